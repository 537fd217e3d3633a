/*
 * Tests the sharing and image helpers. shareFile must give the chooser a content URI from the
 * app's FileProvider with read permission. shareApp must send plain text ending in the store link,
 * with the app name as subject. BitmapUtils must read a JPEG's EXIF orientation and load a bitmap
 * from it. reset clears FileProvider's cached roots, which keeps the expected cache path right
 * when data dirs change between tests.
 */
package ads

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.exifinterface.media.ExifInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ShareUtilsTest {
    @Before
    fun setUp() = AdsTestState.reset()

    @Test
    fun aFileIsSharedThroughItsContentUri() {
        val app = AdsTestState.app
        // The file lies under cacheDir/Shared, which shows up as cache/Shared in the expected URI.
        val file = File(app.cacheDir, "Shared/tone.mp3").apply { parentFile!!.mkdirs(); writeText("ID3") }
        ShareUtils.shareFile(app, file)

        // shareFile gets an application context, so the chooser carries FLAG_ACTIVITY_NEW_TASK,
        // which Android requires for starting an activity outside an activity.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertTrue(chooser.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!
        // The URI is the FileProvider authority, the cache root name and the path below cacheDir.
        assertEquals("content://com.dornerex.callscreen.fileprovider/cache/Shared/tone.mp3", uri.toString())
        // The read grant sits on the inner send intent, so the chosen app can open the URI.
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun theAppIsSharedWithItsStoreLink() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ShareUtils.shareApp(activity)

        // The started intent is the chooser; the send intent is in its EXTRA_INTENT.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("text/plain", send.type)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=com.dornerex.callscreen"))
        assertEquals(AppFolders.getAppName(activity), send.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("CallScreen", AppFolders.getFolderName(activity))
    }

    @Test
    fun aPhotoTakenSidewaysIsReadWithItsExifRotation() {
        val app = AdsTestState.app
        val file = File(app.filesDir, "wallpaper.jpg")
        // A 40x20 JPEG whose EXIF orientation tag is set afterwards, so the rotation can only come
        // from the tag.
        ImageIO.write(BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "jpg", file)
        ExifInterface(file).apply { setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString()) }.saveAttributes()

        val uri = android.net.Uri.fromFile(file)
        // getExifRotation returns the EXIF orientation constant itself, not a number of degrees.
        assertEquals(ExifInterface.ORIENTATION_ROTATE_90, BitmapUtils.getExifRotation(app.contentResolver, uri))
        // Robolectric's MediaStore hands out a fixed 100x100 bitmap, so only that a bitmap comes back can be seen here
        val bitmap: Bitmap? = BitmapUtils.loadRotatedBitmap(app.contentResolver, uri)
        assertTrue(bitmap != null)
    }
}
