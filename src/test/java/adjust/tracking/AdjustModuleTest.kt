/*
 * Checks, under Robolectric, the Adjust events the tracking module fires: on the first activity
 * start, for ad revenue reported as CPM, for each interstitial shown, and after time in the
 * foreground. setUp resets the shared ad state and registers module defaults that name the event
 * tokens. It then initialises remote config, and after that the module, with a listener that keeps
 * the reported device id. The test sees only events tracked after the test instance was built, and
 * each later check drops the events already asserted.
 */
package adjust.tracking

import ads.AdsTestState
import ads.RemoteConfigHelper
import android.app.Activity
import app.resources.RemoteConfigDefaults
import com.adjust.sdk.Adjust
import com.dornerex.callscreen.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AdjustModuleTest {
    private val app get() = AdsTestState.app
    private var adid: String? = null
    /**
     * Counted when the test instance is built, before setUp runs, so newEvents sees only the
     * events this test causes.
     */
    private val eventsBefore = Adjust.trackedEvents().size

    private fun newEvents() = Adjust.trackedEvents().drop(eventsBefore).map { it.eventToken to it.revenue }

    @Before
    fun setUp() {
        AdsTestState.reset()
        // A time limit of 1 makes the app-time token due after one second in the foreground, which
        // the last step waits for. The after-interstitial tokens form a comma-separated list:
        // int1, then int2.
        RemoteConfigHelper.addDefaults(mapOf(
            "adjust_cumulative_0_1" to "cum01", "adjust_after_inters_tokens" to "int1, int2",
            "adjust_user_at_home_token" to "home", "adjust_home_first_token" to "homeFirst",
            "adjust_app_time_token" to "time", "adjust_app_time_limit" to 1L))
        RemoteConfigHelper.init(app, RemoteConfigDefaults.INSTANCE.defaults)
        AdjustModule.addAdidListener { adid = it }
        AdjustModule.initialize(app, R.string.adjust_app_token, Activity::class.java, null)
    }

    @Test
    fun revenueHomeAppTimeAndAfterInterstitialEventsAreTracked() {
        Robolectric.buildActivity(Activity::class.java).setup()
        ShadowLooper.idleMainLooper()
        // By now the adid listener has received a 32-character id.
        assertEquals(32, adid!!.length)
        // The first activity start fires the at-home token and the home-first token, both without
        // revenue.
        assertEquals(listOf("home" to 0.0, "homeFirst" to 0.0), newEvents())

        // CPM 120 (USD 0.12 a piece): both CPM tokens, then the cumulative threshold 0.1, once
        AdjustModule.trackRevenue(app, 120.0, listOf(5 to R.string.adjust_native_cmp_5, 100 to R.string.adjust_native_cmp_100))
        // At CPM 1 this impression adds USD 0.001, for a total of 0.121. That is below the CPM 5
        // threshold, and the 0.1 cumulative threshold has already fired, so it adds no event; the
        // list of three below bears this out.
        AdjustModule.trackRevenue(app, 1.0, listOf(5 to R.string.adjust_native_cmp_5))
        // drop(2) skips the two home events asserted above.
        val revenue = newEvents().drop(2)
        assertEquals(listOf("YOUR_ADJUST_CPM_5_TOKEN", "YOUR_ADJUST_CPM_100_TOKEN", "cum01"), revenue.map { it.first })
        // cum01 carries the cumulative revenue when the threshold was crossed: 120 / 1000 = 0.12.
        assertEquals(0.12, revenue[2].second!!, 1e-6)

        // the n-th interstitial fires the n-th token, with the cumulative revenue
        repeat(3) { AdRevenueTracker.trackInterstitial(app) }
        // Three interstitials but only two tokens, so the third adds nothing. drop(5) skips the
        // two home events and the three revenue events.
        assertEquals(listOf("int1", "int2"), newEvents().drop(5).map { it.first })

        // one second in the foreground: the app-time token, once
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // drop(7) skips everything asserted so far, including int1 and int2.
        assertEquals(listOf("time"), newEvents().drop(7).map { it.first })
    }
}
