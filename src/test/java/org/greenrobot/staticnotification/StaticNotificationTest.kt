/*
 * Checks the ongoing notification that StaticNotificationModule posts: posting once
 * TrackingHelper's check runs, its channel, flags and texts, the daily refresh worker, the
 * settings switch that turns it off and on, and what happens without the permission or when remote
 * config turns it off. Each test resets the shared AdsTestState, sets up WorkManager and a
 * launcher, then starts the app through NotificationTestSupport with the module configured from
 * the given string and drawable resources. Posted notifications are looked up with
 * NotificationTestSupport's notification helper. Background work is driven with runWorker, and
 * waitFor is used where posting happens later.
 */
package org.greenrobot.staticnotification

import ads.AdsTestState
import android.app.Notification
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.work.WorkInfo
import app.resources.DrawableRes
import app.resources.IdRes
import app.resources.StringRes
import com.dornerex.callscreen.Screens
import com.dornerex.callscreen.ui.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.gun0912.tedpermission.TedPermissionActivity
import notifications.NotificationTestSupport
import notifications.NotificationTestSupport.ensureLauncher
import notifications.NotificationTestSupport.grantNotifications
import notifications.NotificationTestSupport.initWorkManager
import notifications.NotificationTestSupport.notification
import notifications.NotificationTestSupport.runWorker
import notifications.NotificationTestSupport.state
import notifications.NotificationTestSupport.waitFor
import notifypermission.TrackingHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class StaticNotificationTest {
    /**
     * A getter, so each use reads AdsTestState.app as it is at that moment, including after a
     * reset partway through a test.
     */
    private val app get() = AdsTestState.app

    @Before
    fun setUp() {
        AdsTestState.reset()
        initWorkManager(app)
        ensureLauncher(app)
    }

    /**
     * remote supplies remote-config values for this start. The lambda configures the module with
     * the title, text and icon that the assertions read back.
     */
    private fun startApp(remote: Map<String, String> = emptyMap()): AppCompatActivity =
        NotificationTestSupport.startApp(app, remote) { StaticNotificationModule.configure(app, StringRes.static_notif_title, StringRes.static_notif_text, DrawableRes.ic_notification) }

    @Test
    fun onByDefaultItIsPostedWhenThePermissionListenerFiresAndRefreshedDaily() {
        grantNotifications(app)
        val activity = startApp()
        // The tracking check at a named place is what posts the notification here, so the test
        // waits for it instead of reading it at once.
        TrackingHelper.checkAtPlace(activity, "tutorial_start", null)
        waitFor { notification(app, 20) != null }

        val posted = notification(app, 20)!!
        assertEquals("app_easy_access_notification", posted.channelId)
        // FLAG_ONGOING_EVENT must be set. The unique work named DailyUpdateUniqueWork must also be
        // queued for the daily refresh.
        assertTrue(posted.flags and Notification.FLAG_ONGOING_EVENT != 0)
        assertEquals(app.getString(StringRes.static_notif_title), posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(app.getString(StringRes.static_notif_text), posted.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(WorkInfo.State.ENQUEUED, state(app, "DailyUpdateUniqueWork"))

        // The content intent's saved Intent is handed to the module as a tap would hand it. The
        // last logged analytics event must then be static_notification_click.
        StaticNotificationModule.handleIntent(shadowOf(posted.contentIntent).savedIntent)
        assertEquals("static_notification_click", FirebaseAnalytics.getInstance(app).loggedEvents.last().name)
    }

    @Test
    fun theSettingsSwitchTurnsItOffAndOnAndTheDailyWorkerFollowsIt() {
        grantNotifications(app)
        val activity = startApp()
        val switch = SwitchCompat(activity)
        // The switch must show the on state, which is the default once the permission is granted.
        StaticNotificationModule.bindSwitch(switch)
        assertTrue(switch.isChecked)

        // Turning the switch off removes the notification, and running the daily worker must not
        // bring it back. Turning it on posts it again at once, with no worker run.
        switch.isChecked = false
        assertNull(notification(app, 20))
        runWorker(app, DailyNotifUpdateWorker::class.java)
        assertNull(notification(app, 20))

        switch.isChecked = true
        assertEquals(app.getString(StringRes.static_notif_text), notification(app, 20)!!.extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun offWithoutThePermissionOrWhenRemoteConfigTurnsItOff() {
        // No grantNotifications here, so the module reports off and the worker posts nothing.
        startApp()
        assertFalse(StaticNotificationModule.isStatusOn(app))
        runWorker(app, DailyNotifUpdateWorker::class.java)
        assertNull(notification(app, 20))

        // After a reset, a start with static_notif_on set to "false" is off even with the
        // permission granted.
        AdsTestState.reset()
        grantNotifications(app)
        startApp(mapOf("static_notif_on" to "false"))
        assertFalse(StaticNotificationModule.isStatusOn(app))
    }

    private fun openSettings(): SwitchCompat {
        startApp()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(IdRes.menu_btn_settings).performClick()
        // Idles so the settings screen can open. The switch is then found in MainActivity's view
        // tree.
        Screens.idle(600)
        return main.findViewById(IdRes.staticSwitch)
    }

    @Test
    fun theDailyRefreshOnItsWorkerThreadWithSettingsOpenPostsTheNotification() {
        grantNotifications(app)
        // A single-thread executor runs the worker off the main thread while the settings screen
        // is open. After the notification appears, idling the main looper lets the switch show the
        // on state.
        initWorkManager(app, Executors.newSingleThreadExecutor())
        val switch = openSettings()
        runWorker(app, DailyNotifUpdateWorker::class.java)
        waitFor { notification(app, 20) != null }
        ShadowLooper.idleMainLooper()
        assertTrue(switch.isChecked)
    }

    @Test
    fun aDeniedPermissionLeavesTheSettingsSwitchOff() {
        val switch = openSettings()
        // The click starts the permission page, which is built from the started intent and
        // answered with a denial. The dialog that follows is dismissed with its negative button,
        // and the switch must stay off with nothing posted.
        switch.performClick()
        val page = Robolectric.buildActivity(TedPermissionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        Screens.answerPermissions(page, false)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(switch.isChecked)
        assertNull(notification(app, 20))
    }
}
