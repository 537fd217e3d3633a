/*
 * Checks the periodic reminder through the shared notification test helpers. Before each test it
 * resets the ads test state, starts WorkManager and makes sure a launcher activity exists.
 * startApp applies the given remote-config values and initializes PeriodicNotificationConfig with
 * the title, text and icon resources. One test follows the reminder from a granted permission at a
 * tracked place to the enqueued unique work, a worker run, the posted notification and its tap.
 * The other checks that remote values override the texts and that switching the reminder off
 * cancels the work.
 */
package org.greenrobot.periodicnotification

import ads.AdsTestState
import android.app.Notification
import androidx.appcompat.app.AppCompatActivity
import androidx.work.WorkInfo
import app.resources.DrawableRes
import app.resources.StringRes
import com.google.firebase.analytics.FirebaseAnalytics
import notifications.NotificationChannelSetup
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PeriodicNotificationTest {
    /**
     * Read through a getter each time rather than captured once, so it follows AdsTestState after
     * each reset.
     */
    private val app get() = AdsTestState.app
    /**
     * Unique work name that state() looks the reminder up by.
     */
    private val work = "PeriodicNotificationUniqueWork"

    @Before
    fun setUp() {
        AdsTestState.reset()
        initWorkManager(app)
        ensureLauncher(app)
    }

    private fun startApp(remote: Map<String, String> = emptyMap()): AppCompatActivity =
        NotificationTestSupport.startApp(app, remote) { PeriodicNotificationConfig.initialize(app, StringRes.periodic_notif_title, StringRes.periodic_notif_text, DrawableRes.ic_notification) }

    @Test
    fun grantedAtItsPlaceTheReminderIsScheduledAndItsWorkerPostsIt() {
        grantNotifications(app)
        val activity = startApp()
        // With notifications granted, checking at the tutorial start place enqueues the reminder
        // work.
        TrackingHelper.checkAtPlace(activity, "tutorial_start", null)
        waitFor { state(app, work) == WorkInfo.State.ENQUEUED }

        runWorker(app, PeriodicNotificationWorker::class.java)
        val posted = notification(app, 19)!!
        assertEquals("app_reminder_notification", posted.channelId)
        assertEquals(app.getString(StringRes.periodic_notif_title), posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(app.getString(StringRes.periodic_notif_text), posted.extras.getString(Notification.EXTRA_TEXT))

        val tap = shadowOf(posted.contentIntent).savedIntent
        // Tapping the notification opens the app's launcher activity.
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, tap.component)
        // Passing the tap intent back logs the click, which must be the last analytics event.
        PeriodicNotificationConfig.handleNotificationClick(tap)
        assertEquals("periodic_notification_click", FirebaseAnalytics.getInstance(app).loggedEvents.last().name)
    }

    @Test
    fun remoteTextIsUsedAndSwitchingItOffCancelsTheReminder() {
        // The remote title has surrounding spaces and a backslash-n pair. It is expected trimmed,
        // with the pair turned into a real line break; with no text key given, the resource text
        // is used.
        startApp(mapOf("periodic_notif_title" to "  Come back\\nsoon ", "periodic_notif_days" to "3"))
        PeriodicNotificationScheduler.schedule(app)
        assertEquals(WorkInfo.State.ENQUEUED, state(app, work))
        assertEquals("Come back\nsoon", NotificationChannelSetup.title(app))
        assertEquals(app.getString(StringRes.periodic_notif_text), NotificationChannelSetup.text(app))

        // Reset between the two starts, so the second start sees only the new remote value.
        AdsTestState.reset()
        startApp(mapOf("periodic_notif_enabled" to "false"))
        PeriodicNotificationScheduler.schedule(app)
        // With periodic_notif_enabled set to false, scheduling cancels the work that is already
        // enqueued.
        assertTrue(state(app, work) == WorkInfo.State.CANCELLED)
    }
}
