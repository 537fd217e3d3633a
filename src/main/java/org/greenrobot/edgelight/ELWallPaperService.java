/*
 * A live wallpaper whose engine draws the edge-lighting border straight onto the wallpaper
 * surface, reading every setting from shared preferences. onSurfaceChanged records size and
 * orientation, creates the paints and registers a preference listener. It then builds the paths
 * and loads the image and gradient, and the listener later rebuilds whichever of these a changed
 * key affects. While visible, drawFrame draws one frame and posts itself again on the engine's
 * Handler; onVisibilityChanged starts or stops that loop. Border width, image dimming and image
 * desaturation blend from their lockscreen values to their unlocked values as the keyguard is
 * dismissed.
 */
package org.greenrobot.edgelight;

import android.app.KeyguardManager;
import android.app.WallpaperColors;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.SweepGradient;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.view.animation.OvershootInterpolator;

import app.ids.ThumbnailRes;

import storage.WallpaperFiles;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import ads.BitmapUtils;
import ads.ShareUtils;

public class ELWallPaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new BorderWallpaperEngine();
    }

    /**
     * One side matches the target and the other overflows: a 1000x1000 image for a 1080x2340
     * surface (ratio 1 > 0.46) becomes 2340x2340. A zero width or height returns the bitmap
     * unchanged.
     */
    private static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (width > 0 && height > 0) {
            float imageRatio = (float)bitmap.getWidth() / bitmap.getHeight();
            float ratio = (float)width / (float)height;
            if (imageRatio > ratio) {
                width = (int)((float)height * imageRatio);
            } else {
                height = (int)((float)width / imageRatio);
            }

            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }

        return bitmap;
    }

    private class BorderWallpaperEngine extends Engine {
        /**
         * drawFrame posts this same runnable again, which forms the frame loop.
         */
        private Runnable drawRunnable = new Runnable() {
            @Override
            public void run() {
                drawFrame();
            }
        };

        /**
         * Bound to the looper of the thread that creates the engine, so every frame runs on that
         * thread.
         */
        private Handler handler = new Handler();

        /**
         * Portrait-oriented size: in landscape these hold the surface size swapped, and drawFrame
         * rotates the canvas to match.
         */
        private int width, height;
        public SharedPreferences prefs;
        /**
         * Kept in a field because SharedPreferences holds registered listeners only weakly; the
         * field also lets onSurfaceChanged and onDestroy unregister it.
         */
        private SharedPreferences.OnSharedPreferenceChangeListener prefListener;
        private SweepGradient gradient;
        private Paint strokePaint;
        private Paint imagePaint;
        private boolean visible;
        private SurfaceHolder surfaceHolder;

        private Path borderPath;
        private Path maskPath;

        private Paint fillPaint;

        private Bitmap backgroundImage;

        private long visibleSince = 0;
        private long unlockTime = 0;
        private boolean keyguardLocked;
        /**
         * True when the engine became visible already unlocked, which skips the unlock blend.
         */
        private boolean fullyVisible;
        private boolean landscape;

        private ColorMatrix colorMatrix;
        private ColorMatrixColorFilter colorFilter;
        private ColorMatrix scaleMatrix;

        /**
         * t = 0 gives a and t = 1 gives b; lerp(20, 40, 0.25) = 25.
         */
        private float lerp(float a, float b, float t) {
            return (b - a) * t + a;
        }

        // 0 while locked, rising to 1 after unlocking (faster if unlocked right after becoming visible)
        private float currentProgress() {
            if (keyguardLocked) return 0;
            if (fullyVisible) return 1f;

            // An unlock within 200 ms of becoming visible blends over 120 ms, otherwise over 500
            // ms; 300 ms after a slow unlock the result is 300 / 500 = 0.6.
            if ((unlockTime - visibleSince) < 200000000) {
                return Math.min(1f, ((System.nanoTime() - unlockTime) / 1000000) / 120f);
            } else {
                return Math.min(1f, ((System.nanoTime() - unlockTime) / 1000000) / 500f);
            }
        }

        /**
         * Parses ints joined by "_", such as "1_2_3", into {1, 2, 3, 1}, repeating the first color
         * to close the sweep. An empty or missing value leaves the current gradient, which stays
         * null until one is stored. A part that is not an int makes parseInt throw. The centre
         * uses the current width and height.
         */
        private void loadGradient() {
            String colors = prefs.getString(PrefKeys.borderGradientColorsKey, "");
            if(!colors.equals("")){
                String[] stringColors =colors.split("_");
                int[] gradientColors = new int[stringColors.length];
                for(int i=0;i< stringColors.length;i++){
                    gradientColors[i]=Integer.parseInt(stringColors[i]);
                }
                int[] gradientColorsFull = Arrays.copyOf(gradientColors, gradientColors.length + 1);
                gradientColorsFull[gradientColorsFull.length - 1] = gradientColorsFull[0];

                gradient = new SweepGradient(width / 2f, height / 2f, gradientColorsFull, null);
            }
        }

        /**
         * Sets unlockTime only on the transition from locked to unlocked, so later calls while
         * unlocked keep the first unlock timestamp.
         */
        private void updateKeyguardState() {
            KeyguardManager keyguardManager = (KeyguardManager)getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);

            if (keyguardManager.inKeyguardRestrictedInputMode()) {
                keyguardLocked = true;
            } else if (keyguardLocked) {
                keyguardLocked = false;
                unlockTime = System.nanoTime();
            }
        }

        public void drawFrame() {
            // Returning here does not repost, so the loop ends until onVisibilityChanged posts it
            // again.
            if (!visible || !surfaceHolder.getSurface().isValid()) {
                return;
            }

            updateKeyguardState();

            Canvas canvas = surfaceHolder.getSurface().lockHardwareCanvas();

            // Drawing stays in portrait space: the rotation and shift move a point (x, y) to (y,
            // width - x), which fills the landscape surface whose width is this.height.
            if (landscape) {
                Matrix matrix = new Matrix();
                matrix.preRotate(-90);
                matrix.postTranslate(0, width);
                canvas.setMatrix(matrix);
            }

            // Milliseconds since visibility minus 300 ms, clamped below to a 0..1 progress for the
            // grow-in.
            int timeSinceVisible = (int) ((System.nanoTime() - (visibleSince + 300000000L)) / 1000000);
            int clampedTime = Math.max(Math.min(timeSinceVisible, 1000), 0);
            float progress = clampedTime / 1000f;
            // Blends from the lockscreen size to the normal size by unlock progress, then scales
            // by the grow-in overshoot; sizes 10 and 30 at progress 0.5 give 20.
            float stroke = lerp(prefs.getInt(PrefKeys.borderSizeLockscreenKey, 20), prefs.getInt(PrefKeys.borderSizeKey, 20), currentProgress()) * new OvershootInterpolator().getInterpolation(progress);

            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

            if (backgroundImage != null && prefs.getBoolean(PrefKeys.enableImageKey, false)) {
                float bgLeft, bgTop;
                Bitmap bg;

                // Locked and unlocked percents become factors and are blended by unlock progress;
                // 60 % desaturation gives saturation 0.4.
                float desaturationL = 1f - ((float)prefs.getInt(PrefKeys.imageDesaturationLockedKey, 50)) / 100f;
                float desaturationU = 1f - ((float)prefs.getInt(PrefKeys.imageDesaturationUnlockedKey, 50)) / 100f;

                float visibilityL = ((float) prefs.getInt(PrefKeys.imageVisibilityLockedKey, 50)) / 100f;
                float visibilityU = ((float) prefs.getInt(PrefKeys.imageVisibilityUnlockedKey, 50)) / 100f;
                float visibility = lerp(visibilityL, visibilityU, currentProgress());

                float desaturation = lerp(desaturationL, desaturationU, currentProgress());

                colorMatrix.setSaturation((float)desaturation);
                scaleMatrix.setScale(visibility, visibility, visibility, 1.0f);
                colorMatrix.postConcat(new ColorMatrix(scaleMatrix));
                imagePaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                // Scaled anew from the loaded image on every frame, then centred with integer
                // offsets.
                bg = scaleBitmap(backgroundImage, width, height);
                bgLeft = (width - bg.getWidth()) / 2;
                bgTop = (height - bg.getHeight()) / 2;
                canvas.drawBitmap(bg, bgLeft, bgTop, imagePaint);
            }

            // A cycle speed of 15 gives a divisor of 6^1.3 ≈ 10.3, about 97 degrees per second.
            float degrees = (float) (timeSinceVisible / Math.pow(21.0f - prefs.getInt(PrefKeys.cycleSpeedKey, 10), 1.3));
            Matrix matrix = new Matrix();
            matrix.preRotate(degrees, width / 2, height / 2);

            if (gradient != null) {
                gradient.setLocalMatrix(matrix);
            }
            // With no gradient loaded the shader is null, and the stroke draws in the paint's
            // plain white.
            if (strokePaint != null) {
                strokePaint.setShader(gradient);
                strokePaint.setStrokeWidth(stroke);
                if (stroke > 0.001f) {
                    // Here maskPath is the stroked outline and borderPath the inverse-filled copy,
                    // the names swapped relative to BorderView.
                    canvas.drawPath(maskPath, strokePaint);
                }
            }

            // Blackens everything outside the outline, hiding the outer half of the stroke.
            canvas.drawPath(borderPath, fillPaint);

            if (surfaceHolder != null) {
                surfaceHolder.getSurface().unlockCanvasAndPost(canvas);
            }

            // Re-queues the next frame right away.
            if (handler != null) {
                handler.post(drawRunnable);
            }
        }

        /**
         * Same outline as BorderView builds, read from preferences with 0 as every default: with
         * nothing stored it is a plain rectangle with sharp corners and no notch. It must run
         * after width, height and landscape are set.
         */
        public void buildPaths() {
            // The notch is only drawn in portrait orientation
            boolean notchEnabled = !landscape && prefs.getBoolean(PrefKeys.enableNotchKey, false);
            float rTop = prefs.getInt(PrefKeys.radiusTopKey, 0);
            float rBottom = prefs.getInt(PrefKeys.radiusBottomKey, 0);
            float nHeight = prefs.getInt(PrefKeys.notchHeightKey, 0);
            // The stored value is half the notch; a stored 158 gives a 316 px notch.
            float nWidth = prefs.getInt(PrefKeys.notchWidthKey, 0) * 2;
            float nRadiusTop = prefs.getInt(PrefKeys.notchRadiusTopKey, 0);
            float nRadiusBottom = prefs.getInt(PrefKeys.notchRadiusBottomKey, 0);
            float bottomFullness = prefs.getInt(PrefKeys.notchFullnessBottomKey, 0) / 100f;

            // Puts the outline one pixel outside each surface edge.
            float w = width + 2;
            float h = height + 2;

            float sTop = w - (rTop + rTop);
            float sSide = notchEnabled ? (sTop - nWidth) / 2f : sTop;
            float bottomDiff = (1f - bottomFullness) * nRadiusBottom;

            maskPath = new Path();
            maskPath.moveTo(w - 1, rTop -1);
            maskPath.rQuadTo(0, -rTop, -rTop, -rTop);

            if (!notchEnabled) {
                maskPath.rLineTo(-sTop, 0);
            } else {
                maskPath.rLineTo(-sSide + nRadiusTop, 0);
                maskPath.rQuadTo(-nRadiusTop, 0, -nRadiusTop, nRadiusTop);
                maskPath.rLineTo(0, nHeight - nRadiusTop - nRadiusBottom);
                maskPath.rQuadTo(-bottomDiff, nRadiusBottom - bottomDiff, -nRadiusBottom, nRadiusBottom);
                maskPath.rLineTo(nRadiusBottom + nRadiusBottom - nWidth, 0);
                maskPath.rQuadTo(-nRadiusBottom + bottomDiff, -bottomDiff, -nRadiusBottom, -nRadiusBottom);
                maskPath.rLineTo(0, -nHeight + nRadiusTop + nRadiusBottom);
                maskPath.rQuadTo(0, -nRadiusTop, -nRadiusTop, -nRadiusTop);
                maskPath.rLineTo(-sSide + nRadiusTop, 0);
            }

            maskPath.rQuadTo(-rTop, 0, -rTop, rTop);

            maskPath.rLineTo(0, h - (rTop +rBottom));
            maskPath.rQuadTo(0, rBottom, rBottom, rBottom);
            maskPath.rLineTo(w - (rBottom + rBottom), 0);
            maskPath.rQuadTo(rBottom, 0, rBottom, -rBottom);
            maskPath.rLineTo(0, -(h - (rTop + rBottom)));
            maskPath.close();

            borderPath = new Path(maskPath);
            borderPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
        }

        /**
         * Resolves the file from WallpaperFiles to a content Uri and decodes it, with
         * BitmapUtils.loadRotatedBitmap on API 28 and later and MediaStore before that. A null Uri
         * or an IOException keeps the previous image.
         */
        public void loadWallpaperImage() {
            WallpaperFiles wf = WallpaperFiles.INSTANCE;
            File f = wf.getFile(getApplicationContext());
            Uri src = ShareUtils.getFileUri(getApplicationContext(), f);
            if (src != null) {
                if (Build.VERSION.SDK_INT >= 28) {
                    try {
                        backgroundImage = BitmapUtils.loadRotatedBitmap(getContentResolver(), src);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        backgroundImage = MediaStore.Images.Media.getBitmap(getContentResolver(), src);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public WallpaperColors onComputeColors() {
            Bitmap wallpaperBitmap = BitmapFactory.decodeResource(getResources(), ThumbnailRes.qw_cmn_adchoices);
            WallpaperColors colors = WallpaperColors.fromBitmap(wallpaperBitmap);
            return colors;
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // drawFrame locks and posts canvases on this holder's surface.
            this.surfaceHolder = surfaceHolder;
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Removes any queued frame and detaches the listener, so neither runs against a
            // destroyed engine.
            handler.removeCallbacks(drawRunnable);
            if (prefs != null && prefListener != null) {
                prefs.unregisterOnSharedPreferenceChangeListener(prefListener);
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);

            // In landscape width and height are swapped, so all geometry stays in portrait terms.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                this.width = height;
                this.height = width;
                this.landscape = true;
            } else {
                this.width = width;
                this.height = height;
                this.landscape = false;
            }

            fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(Color.BLACK);

            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setColor(Color.WHITE);

            imagePaint = new Paint();
            imagePaint.setColor(Color.WHITE);

            colorMatrix = new ColorMatrix();
            scaleMatrix = new ColorMatrix();
            colorMatrix.postConcat(scaleMatrix);
            colorFilter = new ColorMatrixColorFilter(colorMatrix);
            imagePaint.setColorFilter(colorFilter);


            prefs = getSharedPreferences("El_Module", Context.MODE_PRIVATE);
            // Drops the listener from an earlier surface change before making a new one, so only
            // one stays registered.
            if (prefListener != null) {
                prefs.unregisterOnSharedPreferenceChangeListener(prefListener);
            }
            prefListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
                private void resetNewImageFlag() {
                    prefs.edit().putBoolean(PrefKeys.hasNewImageKey, false).apply();
                }

                @Override
                public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                    // Geometry keys rebuild both paths; the lock is the listener object itself.
                    if (key.equals(PrefKeys.enableNotchKey) ||
                            key.equals(PrefKeys.radiusTopKey) ||
                            key.equals(PrefKeys.radiusBottomKey) ||
                            key.equals(PrefKeys.notchWidthKey) ||
                            key.equals(PrefKeys.notchHeightKey) ||
                            key.equals(PrefKeys.notchRadiusTopKey) ||
                            key.equals(PrefKeys.notchRadiusBottomKey) ||
                            key.equals(PrefKeys.notchFullnessBottomKey)) {
                        synchronized (this) {
                            buildPaths();
                        }
                    } else if (key.equals(PrefKeys.hasNewImageKey)) {
                        // A true flag reloads the image now and schedules clearing the flag after
                        // 2 s. Clearing writes false, which fires this listener again but does
                        // nothing.
                        boolean hasNewImage = prefs.getBoolean(PrefKeys.hasNewImageKey, false);
                        if (hasNewImage) {
                            handler.postDelayed(() -> {
                                resetNewImageFlag();
                            }, 2000);
                            loadWallpaperImage();
                        }
                    } else if (key.equals(PrefKeys.borderGradientColorsKey)) {
                        loadGradient();
                    }
                }
            };
            prefs.registerOnSharedPreferenceChangeListener(prefListener);

            // The gradient may still be null here; drawFrame sets the shader again on every frame.
            strokePaint.setShader(gradient);
            // These calls use the width, height and orientation set above, so they must come after
            // them.
            buildPaths();

            loadWallpaperImage();
            loadGradient();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // On showing, restarts the grow-in timer and checks the keyguard, and an already
            // unlocked screen gets unlock progress 1 at once. On hiding, the pending frame is
            // dropped, which ends the loop.
            this.visible = visible;
            if (visible)
            {
                this.visibleSince = System.nanoTime();
                updateKeyguardState();
                fullyVisible = !keyguardLocked;
                if (fullyVisible) {
                    this.unlockTime = 0;
                }
                handler.post(drawRunnable);
            } else {
                handler.removeCallbacks(drawRunnable);
            }
        }
    }
}
