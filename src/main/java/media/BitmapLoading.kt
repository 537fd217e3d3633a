package media

import ads.BitmapUtils
import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri

/** The image at uri with its EXIF rotation applied, or null. */
fun ContentResolver.loadRotatedBitmap(uri: Uri): Bitmap? = BitmapUtils.loadRotatedBitmap(this, uri)
