/*
 * Tests permission requests made through TedPermission under Robolectric. A request starts
 * TedPermission's own activity. answerPermissionPage builds that activity from the started intent,
 * grants the permission in the shadow app when the answer is yes, and then feeds the result back,
 * which plays the user's answer. The tests cover three cases: a denial, which shows a dialog with
 * the denied message, skips the callback and logs analytics events; a grant, which runs the
 * callback; and TrackingHelper's notification step, which asks at tutorial_start but not at splash
 * and goes on after a denial.
 */
package ads

import android.Manifest
import android.app.Application
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.resources.RemoteConfigDefaults
import com.google.firebase.analytics.FirebaseAnalytics
import com.gun0912.tedpermission.TedPermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import tracking.TrackingHelper

@RunWith(RobolectricTestRunner::class)
class PermissionHelperTest {
    private val app: Application get() = AdsTestState.app

    @Before
    fun setUp() = AdsTestState.reset()

    /** The permission page TedPermission opened, answered by the user with [granted]. */
    private fun answerPermissionPage(permission: String, granted: Boolean) {
        // nextStartedActivity takes the intent of the page the request opened off the shadow app's
        // queue.
        val page = Robolectric.buildActivity(TedPermissionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The grant is set before the result is delivered, so a permission check made while
        // handling it already sees the permission granted.
        if (granted) shadowOf(app).grantPermissions(permission)
        // The result carries TedPermission's own request code; the arrays pair the permission with
        // the chosen answer.
        page.onRequestPermissionsResult(TedPermissionActivity.REQ_CODE_PERMISSION_REQUEST, arrayOf(permission),
            intArrayOf(if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aDeniedRequestShowsTheDeniedMessageAndSkipsTheAction() {
        var ran = false
        // Both the top-level function and the PermissionHelper method (used in the next test)
        // start the same TedPermission flow.
        requestPermissionsWithCallback(listOf(Manifest.permission.CAMERA), callback = { ran = true })
        answerPermissionPage(Manifest.permission.CAMERA, granted = false)

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(StringIds.qw_cmn_default_permission_denied_msg),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Dismissing the denied dialog with the negative button leaves the action unrun.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(ran)
        val events = FirebaseAnalytics.getInstance(app).loggedEvents.map { it.name }
        // Event names end with the permission's last segment: CAMERA here.
        assertTrue(events.containsAll(listOf("permission_requested_CAMERA", "permission_denied_CAMERA")))
    }

    @Test
    fun aGrantedRequestRunsTheAction() {
        var ran = false
        PermissionHelper.requestPermissionsWithCallback(listOf(Manifest.permission.READ_CONTACTS)) { ran = true }
        answerPermissionPage(Manifest.permission.READ_CONTACTS, granted = true)
        assertTrue(ran)
    }

    @Test
    fun notificationPermissionIsAskedAtItsConfiguredPlaceAndTheStepGoesOnWhenDenied() {
        RemoteConfigHelper.init(app, RemoteConfigDefaults.INSTANCE.defaults)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var listened = false
        // After the denial below, this listener stays unrun.
        TrackingHelper.runWhenReady { listened = true }

        var otherPlace = false
        // splash is not where the notification permission is asked, so the step's action runs at
        // once and no activity starts.
        TrackingHelper.trackStep(activity, "splash") { otherPlace = true }
        assertTrue(otherPlace)
        assertTrue(shadowOf(app).nextStartedActivity == null)

        var stepDone = false
        TrackingHelper.trackStep(activity, "tutorial_start") { stepDone = true }
        // The permission page starts asynchronously. The loop polls up to 50 times, 20 ms apart
        // (about one second), idling the main looper between checks. peekNextStartedActivity
        // leaves the intent queued, so answerPermissionPage can still take it.
        repeat(50) {
            if (shadowOf(app).peekNextStartedActivity() == null) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
        }
        answerPermissionPage(Manifest.permission.POST_NOTIFICATIONS, granted = false)
        assertTrue(stepDone)
        // The step goes on after the denial, but the tracking listener does not run.
        assertFalse(listened)
    }
}
