/*
 * Draws an animated edge light: a rounded outline of the view, optionally with a notch dipping
 * down from the top edge, stroked with a rotating sweep gradient while everything outside the
 * outline is painted black. The constructors read the settings from styled attributes.
 * onSizeChanged must run before the first onDraw, because it creates the paints, the gradient and
 * both paths that onDraw uses. onDraw ends with invalidate, so it redraws every frame, and the
 * stroke grows in with an overshoot during the second that starts 300 ms after the view last
 * became visible. Geometry setters rebuild the paths at once, and an optional bitmap is drawn
 * centred under the border, desaturated and dimmed.
 */
package org.greenrobot.edgelight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import app.ids.StyleableIds;

import java.util.Arrays;

public class BorderView extends View {

    /**
     * onDraw divides elapsed milliseconds by (21 - cycleSpeed)^1.3, so larger values turn the
     * gradient faster.
     */
    private int cycleSpeed = 10;
    private int borderSize = 20;
    /**
     * Both constructors overwrite these initial values through readAttributes, whose fallbacks
     * differ for some of them (76 and 96 for the radii, 158 for the notch width).
     */
    private int radiusBottom = 100;
    private int radiusTop = 100;
    private boolean notchEnabled = true;
    private boolean imageEnabled = false;

    /**
     * Half the notch width: buildBorderPath doubles it, so 150 gives a 300 px wide notch.
     */
    private int notchWidth = 150;
    private int notchHeight = 80;
    private int notchRadiusTop = 28;
    private int notchRadiusBottom = 50;
    /**
     * Percentage that shapes the notch's lower corners: 100 gives a round corner, 50 a straight
     * diagonal and 0 a curve bowing inward.
     */
    private int notchFullnessBottom = 82;
    private int imageVisibility = 40;
    private int imageDesaturation = 50;
    private int [] gradientColors = {Color.BLUE, Color.RED, Color.GREEN};

    private SweepGradient gradient;
    private Paint strokePaint;
    private Paint fillPaint;
    private Paint imagePaint;

    private Bitmap backgroundImage;

    /**
     * borderPath is the outline that gets stroked; maskPath is an inverse-filled copy that
     * blackens everything outside it.
     */
    private Path borderPath;
    private Path maskPath;

    private int width, height;

    /**
     * System.nanoTime() of the last change to VISIBLE; the grow-in and the gradient rotation are
     * timed from it.
     */
    private long visibleSince = 0;

    private final Matrix rotationMatrix = new Matrix();
    private final OvershootInterpolator interpolator = new OvershootInterpolator();

    private ColorMatrix colorMatrix;
    private ColorMatrix scaleMatrix;

    public Bitmap getBackgroundImage() {
        return backgroundImage;
    }

    public int getBorderSize() {
        return borderSize;
    }

    public int getCycleSpeed() {
        return cycleSpeed;
    }

    public int getImageDesaturation() {
        return imageDesaturation;
    }

    public int getImageVisibility() {
        return imageVisibility;
    }

    public int getNotchFullnessBottom() {
        return notchFullnessBottom;
    }

    public int getNotchHeight() {
        return notchHeight;
    }

    public int getNotchRadiusBottom() {
        return notchRadiusBottom;
    }

    public int getNotchRadiusTop() {
        return notchRadiusTop;
    }

    public int getNotchWidth() {
        return notchWidth;
    }

    public int getRadiusBottom() {
        return radiusBottom;
    }

    public int getRadiusTop() {
        return radiusTop;
    }

    public int[] getGradientColors() {
        return gradientColors;
    }

    public boolean getEnableNotch() {
        return notchEnabled;
    }

    public boolean getEnableImage() {
        return imageEnabled;
    }

    public BorderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(attrs, 0);
    }

    public BorderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs, defStyle);
    }

    /**
     * Uses defStyle as the default style attribute and no default style resource; any attribute
     * missing from the XML falls back to the literal given here.
     */
    private void readAttributes(AttributeSet attrs, int defStyle) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, StyleableIds.BorderViewStyle, defStyle, 0);

        cycleSpeed = array.getInt(StyleableIds.BorderViewStyle_speedOfCycle, 10);

        borderSize = array.getInt(StyleableIds.BorderViewStyle_sizeOfBorder, 20);
        radiusBottom = array.getInt(StyleableIds.BorderViewStyle_bottomRadius, 76);
        radiusTop = array.getInt(StyleableIds.BorderViewStyle_topRadius, 96);

        notchEnabled = array.getBoolean(StyleableIds.BorderViewStyle_notchEnable, true);
        imageEnabled = array.getBoolean(StyleableIds.BorderViewStyle_imageEnable, false);

        notchWidth = array.getInt(StyleableIds.BorderViewStyle_widthOfNotch, 158);
        notchHeight = array.getInt(StyleableIds.BorderViewStyle_heightOfNotch, 80);
        notchRadiusTop = array.getInt(StyleableIds.BorderViewStyle_topRadiusNotch, 28);
        notchRadiusBottom = array.getInt(StyleableIds.BorderViewStyle_bottomRadiusNotch, 50);
        notchFullnessBottom = array.getInt(StyleableIds.BorderViewStyle_bottomFullnessNotch, 82);

        imageVisibility = array.getInt(StyleableIds.BorderViewStyle_visibilityOfImage, 40);
        imageDesaturation = array.getInt(StyleableIds.BorderViewStyle_desaturationOfImage, 50);

        // Returns the TypedArray for reuse; it must not be read after this call.
        array.recycle();
    }

    // Outline of the screen with rounded corners and an optional notch cut in at the top
    private void buildBorderPath() {
        float rTop = radiusTop;
        float rBottom = radiusBottom;
        float nHeight = notchHeight;
        float nWidth = notchWidth * 2;
        float nRadiusTop = notchRadiusTop;
        float nRadiusBottom = notchRadiusBottom;
        float fullness = notchFullnessBottom / 100f;

        // The extra 2 px put the outline one pixel outside the view on each side: the top edge
        // lies at y = -1, the left at x = -1, the right at width + 1 and the bottom at height + 1.
        float w = width + 2;
        float h = height + 2;

        // Example with width 1080, radiusTop 96 and notchWidth 158: w = 1082, sTop = 1082 - 192 =
        // 890, nWidth = 316, so each flat top segment beside the notch is (890 - 316) / 2 = 287.
        float sTop = w - (rTop + rTop);
        float sSide = notchEnabled ? (sTop - nWidth) / 2f : sTop;
        // With notchRadiusBottom 50 and fullness 82 this is 0.18 * 50 = 9.
        float bottomDiff = (1f - fullness) * nRadiusBottom;

        borderPath = new Path();
        borderPath.moveTo(w - 1, rTop -1);

        borderPath.rQuadTo(0, -rTop, -rTop, -rTop);

        if (notchEnabled) {
            // The notch's horizontal moves add up to 2 * sSide + nWidth = sTop, so the path
            // reaches the top-left corner exactly where the plain edge would.
            borderPath.rLineTo(-sSide + nRadiusTop, 0);
            borderPath.rQuadTo(-nRadiusTop, 0, -nRadiusTop, nRadiusTop);
            // Straight inner side; with height 80 and radii 28 and 50 it is 80 - 28 - 50 = 2 px.
            borderPath.rLineTo(0, nHeight - nRadiusTop - nRadiusBottom);
            // The control point is (-bottomDiff, nRadiusBottom - bottomDiff). At fullness 100 it
            // sits at (0, 50) for a round corner, at 50 it lies on the chord for a straight
            // diagonal, and at 0 it moves to (-50, 0), so the curve bows inward.
            borderPath.rQuadTo(-bottomDiff, nRadiusBottom - bottomDiff, -nRadiusBottom, nRadiusBottom);
            // Flat notch floor: with the defaults it is 316 - 100 = 216.
            borderPath.rLineTo(nRadiusBottom + nRadiusBottom - nWidth, 0);
            borderPath.rQuadTo(-nRadiusBottom + bottomDiff, -bottomDiff, -nRadiusBottom, -nRadiusBottom);
            borderPath.rLineTo(0, -nHeight + nRadiusTop + nRadiusBottom);
            borderPath.rQuadTo(0, -nRadiusTop, -nRadiusTop, -nRadiusTop);
            borderPath.rLineTo(-sSide + nRadiusTop, 0);
        } else {
            borderPath.rLineTo(-sTop, 0);

        }

        borderPath.rQuadTo(-rTop, 0, -rTop, rTop);


        borderPath.rLineTo(0, h - (rTop + rBottom));
        borderPath.rQuadTo(0, rBottom, rBottom, rBottom);
        borderPath.rLineTo(w - (rBottom + rBottom), 0);
        borderPath.rQuadTo(rBottom, 0, rBottom, -rBottom);
        // Climbs back to y = rTop - 1, the start point, so close() adds no visible segment.
        borderPath.rLineTo(0, -(h - (rTop + rBottom)));
        borderPath.close();

        maskPath = new Path(borderPath);
        maskPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
    }

    /**
     * Keeps the aspect ratio and keeps one side at the requested size. Example: 4000x3000 into
     * 1080x2340 compares 1.33 > 0.46, so the result is 3120x2340 and is drawn centred with 1020 px
     * off each side. With width or height 0 the bitmap is returned unchanged.
     */
    private static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (width > 0 && height > 0) {
            float imageRatio = (float) bitmap.getWidth() / bitmap.getHeight();
            float ratio = width / (float) height;
            if (imageRatio > ratio) {
                width = (int) (height * imageRatio);
            } else {
                height = (int) (width / imageRatio);
            }
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }

        return bitmap;
    }

    /**
     * Repeating the first color closes the ring without a seam: {BLUE, RED, GREEN} becomes {BLUE,
     * RED, GREEN, BLUE}, with stops at 0, 1/3, 2/3 and 1 because positions are null. SweepGradient
     * needs two colors, so callers must pass at least one.
     */
    private void updateGradient() {
        int[] colors = Arrays.copyOf(gradientColors, gradientColors.length + 1);
        colors[colors.length - 1] = colors[0];

        gradient = new SweepGradient(width / 2f, height / 2f, colors, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Milliseconds since visibility minus a 300 ms delay: 800 ms after showing this is 500,
        // and it is negative during the first 300 ms.
        int timeSinceVisible = (int) ((System.nanoTime() - (visibleSince + 300000000L)) / 1000000);
        int clampedTime = Math.max(Math.min(timeSinceVisible, 1000), 0);
        float progress = clampedTime / 1000f;
        // The overshoot interpolator goes above 1 before ending at exactly 1, so the stroke
        // briefly exceeds borderSize and then settles at it.
        float stroke = borderSize * interpolator.getInterpolation(progress);

        canvas.drawColor(Color.BLACK, PorterDuff.Mode.CLEAR);

        if (backgroundImage != null && imageEnabled) {
            // A 3120 px wide image on a 1080 px view starts at (1080 - 3120) / 2 = -1020, so it is
            // cropped equally on both sides.
            float left = (width - backgroundImage.getWidth()) / 2;
            float top = (height - backgroundImage.getHeight()) / 2;

            float desaturation = 1f - ((float)imageDesaturation) / 100f;
            float visibility = ((float)imageVisibility) / 100f;

            // setSaturation and setScale each reset their matrix first, so this rebuild starts
            // fresh every frame. The scale multiplies R, G and B by visibility and leaves alpha
            // unchanged.
            colorMatrix.setSaturation((float)desaturation);
            scaleMatrix.setScale(visibility, visibility, visibility, 1.0f);
            colorMatrix.postConcat(new ColorMatrix(scaleMatrix));
            imagePaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));

            canvas.drawBitmap(backgroundImage, left, top, imagePaint);
        }
        // The gradient keeps rotating; a higher cycle speed turns it faster
        float degrees = (float) (timeSinceVisible / Math.pow(21.0f - cycleSpeed, 1.3));
        rotationMatrix.reset();
        rotationMatrix.preRotate(degrees, width / 2, height / 2);
        gradient.setLocalMatrix(rotationMatrix);

        strokePaint.setStrokeWidth(stroke);
        strokePaint.setShader(gradient);
        // A Paint stroke width of 0 means a one-pixel hairline, so near-zero widths are skipped
        // rather than drawn.
        if (stroke > 0.001f) {
            canvas.drawPath(borderPath, strokePaint);
        }

        // The stroke is centred on the outline, so this black fill hides its outer half.
        canvas.drawPath(maskPath, fillPaint);

        invalidate();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);

        this.width = width;
        this.height = height;

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.WHITE);
        updateGradient();

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.BLACK);

        scaleMatrix = new ColorMatrix();
        colorMatrix = new ColorMatrix();
        colorMatrix.postConcat(scaleMatrix);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);

        imagePaint = new Paint();
        imagePaint.setColor(Color.WHITE);
        imagePaint.setColorFilter(filter);

        buildBorderPath();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        if (visibility == View.VISIBLE) {
            visibleSince = System.nanoTime();
        }
    }

    /**
     * Scaled once to cover the current size. If called before layout (size 0), the bitmap keeps
     * its own size, and it is not rescaled on later size changes.
     */
    public void setBackgroundImage(Bitmap backgroundImage) {
        if (backgroundImage != null) {
            this.backgroundImage = scaleBitmap(backgroundImage, getWidth(), getHeight());
        } else {
            this.backgroundImage = null;
        }
        invalidate();
    }

    /**
     * No invalidate is needed: onDraw reads this field every frame.
     */
    public void setBorderSize(int borderSize) {
        this.borderSize = borderSize;
    }

    public void setCycleSpeed(int cycleSpeed) {
        this.cycleSpeed = cycleSpeed;
    }

    public void setEnableImage(boolean enableImage) {
        this.imageEnabled = enableImage;
    }

    public void setEnableNotch(boolean enableNotch) {
        // Before the first size change the path is built for a 0 x 0 view, and onSizeChanged
        // rebuilds it.
        this.notchEnabled = enableNotch;
        buildBorderPath();
    }

    public void setGradientColors(int[] colors) {
        // Stores the array itself, so later edits to it show only after the next gradient rebuild.
        this.gradientColors = colors;
        updateGradient();
    }

    public void setImageDesaturation(int imageDesaturation) {
        this.imageDesaturation = imageDesaturation;
    }

    public void setImageVisibility(int imageVisibility) {
        this.imageVisibility = imageVisibility;
    }

    public void setNotchFullnessBottom(int notchFullnessBottom) {
        this.notchFullnessBottom = notchFullnessBottom;
        buildBorderPath();
    }

    public void setNotchHeight(int notchHeight) {
        this.notchHeight = notchHeight;
        buildBorderPath();
    }

    public void setNotchRadiusBottom(int notchRadiusBottom) {
        this.notchRadiusBottom = notchRadiusBottom;
        buildBorderPath();
    }

    public void setNotchRadiusTop(int notchRadiusTop) {
        this.notchRadiusTop = notchRadiusTop;
        buildBorderPath();
    }

    public void setNotchWidth(int notchWidth) {
        this.notchWidth = notchWidth;
        buildBorderPath();
    }

    public void setRadiusBottom(int radiusBottom) {
        this.radiusBottom = radiusBottom;
        buildBorderPath();
    }

    public void setRadiusTop(int radiusTop) {
        this.radiusTop = radiusTop;
        buildBorderPath();
    }
}
