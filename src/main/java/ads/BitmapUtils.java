/*
 * Loads an image through a content resolver and returns it upright by reading its EXIF orientation
 * tag and applying the matching rotation and mirroring. loadRotatedBitmap drives the flow: it
 * decodes the full bitmap, asks getExifRotation for the tag, maps the tag to degrees and flip
 * flags, then hands these to rotateAndFlip, which builds the transformed copy.
 */
package ads;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

public abstract class BitmapUtils {

    private static final String LOG_TAG = "QW_BitmapUtils";

    /**
     * Loads the given bitmap and applies any rotation metadata.
     */
    public static Bitmap loadRotatedBitmap(ContentResolver contentResolver, Uri imageUri) throws IOException {
        // Null inputs, a null decode result and out-of-memory all yield null; I/O errors thrown by
        // getBitmap still propagate to the caller.
        if (contentResolver == null || imageUri == null) {
            return null;
        }
        try {
            Bitmap loadedBitmap = MediaStore.Images.Media.getBitmap(contentResolver, imageUri);

            if (loadedBitmap == null) {
                return null;
            }

            int rotation = getExifRotation(contentResolver, imageUri);
            int rotationInDegrees = 0;
            boolean flipX = false;
            boolean flipY = false;

            // Transpose and transverse combine a horizontal mirror with a quarter turn; normal or
            // unknown orientations fall to default and leave the image unchanged.
            switch (rotation) {
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    flipX = true;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotationInDegrees = 180;
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    flipY = true;
                    break;
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    flipX = true;
                    rotationInDegrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotationInDegrees = 90;
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    flipX = true;
                    rotationInDegrees = -90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotationInDegrees = -90;
                    break;
                default:
                    // do nothing
                    break;
            }

            Bitmap result = rotateAndFlip(loadedBitmap, rotationInDegrees, flipX, flipY);

            return result;
        } catch (OutOfMemoryError e) {
            Log.e(LOG_TAG, "getBitmapFromContentUri failed.", e);
            return null;
        }
    }

    /**
     * Reads the EXIF rotation value from the image uri
     */
    public static int getExifRotation(ContentResolver contentResolver, Uri imageUri) {
        // Only content and file URIs are opened. Any other scheme, a null stream or a read error
        // reports 0, which reaches the default branch in loadRotatedBitmap and so applies no
        // transform.
        if (!"content".equals(imageUri.getScheme()) && !"file".equals(imageUri.getScheme())) {
            return 0;
        }

        try (InputStream s = contentResolver.openInputStream(imageUri)) {
            if (s == null) {
                return 0;
            }

            ExifInterface ei = new ExifInterface(s);
            return ei.getAttributeInt("Orientation", ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            Log.e(LOG_TAG, "failed to open file to read rotation meta data: " + imageUri, e);
            return 0;
        }
    }

    /**
     * Applies rotation and flipping transforms to the bitmap
     */
    private static Bitmap rotateAndFlip(Bitmap bitmap, int degrees, boolean flipHorizontal, boolean flipVertical) {
        Matrix matrix = new Matrix();
        // Rotation is applied before the mirror, so for transpose the image is first turned 90
        // degrees and then mirrored horizontally.
        matrix.postRotate(degrees);
        matrix.postScale(flipHorizontal ? -1 : 1, flipVertical ? -1 : 1);

        Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap may return the same instance when the matrix is the identity. The source is
        // recycled only when a new bitmap was made, so the returned bitmap stays valid.
        if (transformed != bitmap) {
            bitmap.recycle();
        }
        return transformed;
    }
}
