/*
 * Tests how the locker is entered. open() starts it from a bare host activity through
 * AppContainer.launch, checks that the launch targets MainActivity and builds MainActivity from
 * that same intent. Without a stored password the locker lands on password creation and starts
 * AppLockerService. With one, it shows home and asks GestureUnlockActivity for a result with
 * "from_main" set, and that result decides whether the locker stays open.
 */
package org.greenrobot.applocker

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.lock.LockType
import app.resource.AppContainer
import app.resource.ViewIds
import org.greenrobot.applocker.view.MainActivity
import org.greenrobot.applocker.view.gesture.GestureUnlockActivity
import org.greenrobot.applocker.service.AppLockerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LockerEntryTest {
    @Before
    fun setUp() = LockerTestState.reset()

    private fun open(): MainActivity {
        // A plain Activity acts as the caller, so the launch intent can be read from its shadow.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppContainer.launch(host)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        shadowOf(host).nextStartedActivityForResult // the same start, also kept as one "for result"
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also {
            ShadowLooper.idleMainLooper()
        }
    }

    /**
     * The same lookup as LockerUi.destination, written as an extension on MainActivity.
     */
    private fun MainActivity.destination() =
        (supportFragmentManager.findFragmentById(ViewIds.navAppLockerMain) as NavHostFragment)
            .navController.currentDestination?.id

    @Test
    fun firstOpenAsksToCreateAPasswordAndStartsTheService() {
        val activity = open()

        assertEquals(ViewIds.navCreatePasswordFragment, activity.destination())
        assertEquals("Set password", activity.findViewById<android.widget.TextView>(ViewIds.tvMainTitle).text)
        // The settings icon is INVISIBLE, not GONE, while no password exists.
        assertEquals(View.INVISIBLE, activity.findViewById<View>(ViewIds.ivMainSettingsBtn).visibility)
        assertEquals(AppLockerService::class.java.name, shadowOf(LockerTestState.app).nextStartedService.component?.className)
        // no password yet: nothing to ask
        assertEquals(null, shadowOf(activity).nextStartedActivityForResult)

        // Back on the creation screen closes the locker.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withAPasswordTheLockerAsksForItOnEntry() {
        LockerTestState.setPassword(listOf(1, 2, 3, 4), LockType.PIN)
        val activity = open()

        assertEquals(ViewIds.navHomeFragment, activity.destination())
        val ask = shadowOf(activity).nextStartedActivityForResult
        assertEquals(GestureUnlockActivity::class.java.name, ask.intent.component?.className)
        assertTrue(ask.intent.getBooleanExtra("from_main", false))

        // A RESULT_OK result keeps the locker open, does not ask again, and shows the settings
        // icon and the "App Locker" title.
        shadowOf(activity).receiveResult(ask.intent, Activity.RESULT_OK, Intent())
        ShadowLooper.idleMainLooper()
        assertFalse(activity.isFinishing)
        assertEquals(null, shadowOf(activity).nextStartedActivityForResult)
        assertEquals(View.VISIBLE, activity.findViewById<View>(ViewIds.ivMainSettingsBtn).visibility)
        assertEquals("App Locker", activity.findViewById<android.widget.TextView>(ViewIds.tvMainTitle).text)
    }

    @Test
    fun leavingTheLockScreenClosesTheLocker() {
        LockerTestState.setPassword(listOf(1, 2, 3, 4), LockType.PIN)
        // Built from MainActivity's default intent rather than through open(); after a
        // RESULT_CANCELED result, the test expects the next pause and resume to finish the
        // activity.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val ask = shadowOf(controller.get()).nextStartedActivityForResult
        shadowOf(controller.get()).receiveResult(ask.intent, Activity.RESULT_CANCELED, null)
        controller.pause().resume()

        assertTrue(controller.get().isFinishing)
    }
}
