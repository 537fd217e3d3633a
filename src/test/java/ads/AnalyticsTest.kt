/*
 * Checks that AnalyticsProvider hands back the Firebase Analytics instance. It also checks that a
 * CPM logged through FirebaseCpmLogger becomes an ad_impression event whose value is the
 * per-impression revenue in USD: 2500 / 1000 = 2.5.
 */
package ads

import analytics.AnalyticsProvider
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    @Test
    fun revenueOfAnImpressionIsLoggedAsAdImpression() {
        AdsTestState.reset()
        val analytics = AnalyticsProvider.get(core.AppContext)
        assertSame(FirebaseAnalytics.getInstance(AdsTestState.app), analytics)

        FirebaseCpmLogger.logCpm(2500.0)
        // A CPM of zero logs nothing, since the last event afterwards still carries 2.5.
        FirebaseCpmLogger.logCpm(0.0)

        val event = analytics.loggedEvents.last()
        assertEquals("ad_impression", event.name)
        assertEquals(2.5, event.params!!.getDouble("value"), 1e-9)
        assertEquals("USD", event.params!!.getString("currency"))
    }
}
