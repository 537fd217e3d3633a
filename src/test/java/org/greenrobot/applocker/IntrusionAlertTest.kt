/*
 * Checks the intrusion alert screen. Photo rows are inserted into the Robolectric MediaStore, and
 * the locker is opened past its unlock request to settings and then to the alert screen. The test
 * waits for the grid to show the intruder photos and then turns on the snapshot switch through the
 * camera permission activity. Finally it opens a preview and deletes the intruder photos, checking
 * that only rows under the intruder directory are shown and removed. The grid fills and empties
 * only after the test polls, so waitFor is used instead of a single looper idle.
 */
package org.greenrobot.applocker

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.pm.PackageManager
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.lock.AppLockPrefs
import app.lock.IntruderPhotos
import app.lock.LockType
import app.resource.ViewIds
import com.gun0912.tedpermission.TedPermissionActivity
import org.greenrobot.applocker.view.MainActivity
import org.greenrobot.applocker.view.intrusion.ImagePreviewDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class IntrusionAlertTest {
    private val app get() = LockerTestState.app

    @Before
    fun setUp() {
        LockerTestState.reset()
        // A stored PIN makes MainActivity ask for an unlock, which the test answers with
        // RESULT_OK.
        LockerTestState.setPassword(listOf(1, 2, 3, 4), LockType.PIN)
    }

    /** A photo as the lock screen saves it (MediaStore, under [dir]). */
    private fun photo(name: String, dir: String) {
        // Only a MediaStore row with name, type and RELATIVE_PATH is inserted; no image bytes are
        // written.
        app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            put(MediaStore.MediaColumns.RELATIVE_PATH, dir)
        })
    }

    /**
     * Polls for up to 5000 ms of wall time, sleeping 20 ms and idling the main looper each round
     * so results posted to the main thread reach the views. The condition is checked first, so one
     * that is already true returns at once, and the assertion fails with the given label after the
     * deadline.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun theSwitchAsksForTheCameraAndThePhotosCanBeSeenAndDeleted() {
        photo("intruder-1", IntruderPhotos.getIntruderDirectory(app))
        photo("intruder-2", IntruderPhotos.getIntruderDirectory(app))
        // "Pictures/" is outside the intruder directory, so this row must not appear in the grid
        // (2 of 3 rows) and must survive the deletion.
        photo("holiday", "Pictures/")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        LockerUi.click(activity.window.decorView, ViewIds.ivMainSettingsBtn)
        LockerUi.click(LockerUi.fragment(activity, ViewIds.navAppLockerMain).requireView(), ViewIds.tvBtnAlertInstr)
        assertEquals("Intrusion alert", activity.findViewById<android.widget.TextView>(ViewIds.tvMainTitle).text)
        val screen = LockerUi.fragment(activity, ViewIds.navAppLockerMain)
        val grid = screen.requireView().findViewById<RecyclerView>(ViewIds.rvIntruderPhotos)
        waitFor("the photos") { grid.childCount == 2 }

        val switch = screen.requireView().findViewById<SwitchCompat>(ViewIds.swSecuritySnapshot)
        val now = SystemClock.uptimeMillis()
        // A single ACTION_UP reaches the switch's click handling; instead of the switch turning
        // on, the application starts the permission activity, which is built here from that
        // started intent.
        switch.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
        val page = Robolectric.buildActivity(TedPermissionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Grants the camera in the shadow, then hands the grant to the permission activity as the
        // system would; only after the looper idles do the switch and the preference turn on.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        page.onRequestPermissionsResult(TedPermissionActivity.REQ_CODE_PERMISSION_REQUEST,
            arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        ShadowLooper.idleMainLooper()
        assertTrue(switch.isChecked)
        assertTrue(AppLockPrefs.isIntruderPhotoEnabled(app))

        // Tapping the first cell shows ImagePreviewDialogFragment in the screen's child manager,
        // tagged with its class name.
        grid.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        assertNotNull(screen.childFragmentManager.findFragmentByTag(ImagePreviewDialogFragment::class.java.name))

        LockerUi.click(screen.requireView(), ViewIds.ivBtnDeleteIntruderPhotos)
        // Delete asks for confirmation in a dialog, so the confirm view is searched in the window
        // of the latest shown dialog.
        LockerUi.click(ShadowDialog.getLatestDialog().window!!.decorView, ViewIds.tvDeleteIntruderConfirm)
        waitFor("the deletion") { grid.childCount == 0 }
        assertEquals(0, IntruderPhotos.listIntruderPhotos(app).size)
        // The query counts every row left: 3 inserted minus 2 intruder photos leaves 1.
        app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use {
            assertEquals(1, it.count) // other photos stay
        }
    }
}
