/*
 * Tests the rate dialog launcher against remote config and the dialog's own buttons. startApp
 * publishes remote values, initializes RemoteConfigHelper with the app's defaults and builds an
 * activity. Each launcher gets a callback that records (shown, closed, rate) triples. dueCalls
 * models repeated menu clicks and counts which calls show the dialog. The other tests force the
 * dialog, walk through the rating paths, and check the stored previous rate and what a later
 * unforced show does.
 */
package org.greenrobot.rate

import ads.AdsTestState
import ads.RemoteConfigHelper
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.drawables.ViewIds
import app.resources.RemoteConfigDefaults
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RateDialogTest {
    private lateinit var activity: AppCompatActivity
    /**
     * Each callback as (shown, closed, rate), in call order.
     */
    private val results = mutableListOf<Triple<Boolean, Boolean, Int>>()

    @Before
    fun setUp() {
        AdsTestState.reset()
        // Cleared so that each test starts counting calls from zero.
        TagCounter.clearCounts()
    }

    private fun startApp(remote: Map<String, String> = emptyMap()) {
        FirebaseRemoteConfig.publish(remote)
        RemoteConfigHelper.init(AdsTestState.app, RemoteConfigDefaults.INSTANCE.defaults)
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Lets main-thread work queued during startup run before the test uses the activity.
        ShadowLooper.idleMainLooper()
    }

    /**
     * A fresh launcher for each call; only the results list carries over between them.
     */
    private fun launcher() = RateDialogLauncher.create(activity) { shown, closed, rate -> results += Triple(shown, closed, rate) }

    private fun dialog(): DialogFragment? {
        // Fragment transactions commit asynchronously, so pending ones run before the dialog is
        // looked up by its tag.
        activity.supportFragmentManager.executePendingTransactions()
        return activity.supportFragmentManager.findFragmentByTag("rate_dialog") as DialogFragment?
    }

    /**
     * Makes calls 1 through calls, each a showIfDue with 6 and 4, and keeps the numbers of calls
     * that showed the dialog. It dismisses the dialog at once, so the next call starts with none
     * open.
     */
    private fun dueCalls(calls: Int): List<Int> = (1..calls).filter {
        launcher().showIfDue("home_menu_click", 6, 4)
        dialog()?.also { it.dismissNow() } != null
    }

    private fun click(id: Int) = dialog()!!.requireView().findViewById<View>(id).performClick()

    private fun text(id: Int) = dialog()!!.requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun dueAtTheInitialDelayThenEveryPeriodAndCountsRestartEachStart() {
        startApp()
        // With the defaults, the dialog shows at call 4 and again six calls later at call 10; the
        // first callback reports not shown, not closed, rate 0.
        assertEquals(listOf(4, 10), dueCalls(10))
        assertEquals(Triple(false, false, 0), results.first())

        // Clearing the counts brings the first showing back to call 4.
        TagCounter.clearCounts()
        assertEquals(listOf(4), dueCalls(4))
    }

    @Test
    fun remoteConfigSetsPeriodAndDelay() {
        startApp(mapOf("rate_period" to "2", "rate_initial_delay" to "1"))
        // Remote period 2 and delay 1 replace the passed 6 and 4, giving calls 1, 3 and 5.
        assertEquals(listOf(1, 3, 5), dueCalls(5))
    }

    @Test
    fun aRateAtTheMinimumGoesToTheStoreThenThanksAndIsNotAskedAgain() {
        startApp()
        // A forced show opens the dialog without regard to the call count.
        launcher().showIfForced(true)
        click(ViewIds.ivRatePointIcon5)
        // Choosing 5 turns the main button into the store link.
        assertEquals("Go to Play Store", text(ViewIds.tvRateNow))

        click(ViewIds.tvRateNow)
        // The rate is stored when the button is pressed, before the store result comes back.
        assertEquals(5, RatePreferences.getPreviousRate(activity))
        val store = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_VIEW, store.intent.action)
        // The store intent carries this package as its id query parameter.
        assertEquals(activity.packageName, store.intent.data!!.getQueryParameter("id"))

        // Even a cancelled store result moves the dialog on to its thanks view.
        shadowOf(activity).receiveResult(store.intent, AppCompatActivity.RESULT_CANCELED, null)
        assertEquals(View.VISIBLE, dialog()!!.requireView().findViewById<View>(ViewIds.llRateThanksWrapper).visibility)
        click(ViewIds.tvRateDone)
        assertNull(dialog())
        assertEquals(Triple(true, false, 5), results.last())

        // Once a 5 is stored, an unforced show opens nothing and reports not shown.
        launcher().showIfForced(false)
        assertNull(dialog())
        assertEquals(Triple(false, false, 0), results.last())
    }

    @Test
    fun aRateBelowTheMinimumOnlyClosesAndTheCloseButtonReportsClosed() {
        startApp()
        launcher().showIfForced(true)
        click(ViewIds.ivRatePointIcon2)
        assertEquals("Send", text(ViewIds.tvRateNow))
        assertEquals("How would you rate your experience?", text(ViewIds.tvRateMessage))
        click(ViewIds.tvRateNow)
        assertNull(dialog())
        assertEquals(Triple(true, false, 2), results.last())
        // A rate of 2 is reported but not stored, so the previous rate stays 0 and a later
        // unforced show still opens the dialog.
        assertEquals(0, RatePreferences.getPreviousRate(activity))

        launcher().showIfForced(false)
        assertNotNull(dialog())
        click(ViewIds.ivRatePointIcon3)
        // Closing after choosing 3 reports closed, together with the chosen 3.
        click(ViewIds.btn_close)
        assertNull(dialog())
        assertEquals(Triple(true, true, 3), results.last())
    }
}
