/*
 * Tests the interstitial gate that BaseAdManager.showAdFor hands a module. Each action builds the
 * gate's dialog, idles the looper and shows the ad with a callback that counts closes. When an ad
 * opens, the AppLovin fullscreen activity is built from the started intent, and close() ends it so
 * the callback runs. createHelper is replaced by a RunGate that records each tag and runs its
 * action at once, so gated lists the follow-up gates that fired. startApp publishes remote values
 * before init, so a test can change the cap or turn a placement off.
 */
package ads.applovin

import ads.AdsTestState
import ads.BaseAdManager
import ads.InterstitialLoader
import ads.NativeAdLoader
import ads.RemoteConfigHelper
import android.app.Activity
import app.resources.RemoteConfigDefaults
import com.applovin.adview.AppLovinFullscreenActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The main screen's interstitial, as the app's ad manager gives it to a feature module (showAdFor). */
@RunWith(RobolectricTestRunner::class)
class InterstitialTest {
    private lateinit var activity: Activity
    private val gated = mutableListOf<String>()
    private var closed = 0

    private val manager = object : BaseAdManager() {
        override fun buildInterstitial(activity: Activity): InterstitialLoader.AdController? =
            InterstitialLoader("all_inters_enabled", "applovin_inters_id").attach(activity)

        override fun buildNative(activity: Activity): NativeAdLoader.Builder =
            NativeLoader("main_native", "applovin_native_banner_id", ads.AdFormat.NATIVE_BANNER).build(activity)

        // Records the gate's tag and runs the action immediately.
        override fun createHelper() = RunGate { tag, _, runnable -> gated += tag; runnable?.run() }
    }

    private fun startApp(remote: Map<String, String> = emptyMap()) {
        AdsTestState.reset()
        // reset itself publishes an empty map, so the test's values are published after it to stay
        // in force.
        FirebaseRemoteConfig.publish(remote)
        RemoteConfigHelper.init(AdsTestState.app, RemoteConfigDefaults.INSTANCE.defaults)
        AppLovinInitializer.init(AdsTestState.app, "applovin_sdk_key")
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
    }

    /** A module's action behind the interstitial gate; returns the ad page when one opened. */
    private fun action(): ActivityController<AppLovinFullscreenActivity>? {
        val gate = manager.showAdFor("wallpaper_inters_enabled")
        gate.buildDialog(activity)
        ShadowLooper.idleMainLooper()
        gate.show("wallpaper_list", activity, Runnable { closed++ })
        // With no started activity there is no ad, and the callback has already run.
        val intent = shadowOf(activity).nextStartedActivity ?: return null
        return Robolectric.buildActivity(AppLovinFullscreenActivity::class.java, intent).setup()
    }

    private fun close(page: ActivityController<AppLovinFullscreenActivity>) {
        // finish, then pause, stop and destroy, end the page the way closing it would; idling then
        // lets the close callback run.
        page.get().finish()
        page.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }

    @Before
    fun setUp() = startApp()

    @After
    fun tearDown() = AdsTestState.cleanUp()

    @Test
    fun everyThirdActionShowsTheAdAndTheActionGoesOnWhenItCloses() {
        assertNull(action())
        assertNull(action())
        // The first two actions show no ad and run the callback directly.
        assertEquals(2, closed)
        val page = action()!!
        // While the ad page is open the callback has not run; it runs on close.
        assertEquals(2, closed)
        close(page)
        assertEquals(3, closed)
        // paywall_display_inters_count = 1: the first interstitial is followed by the paywall gate
        assertEquals(listOf("paywall_after_nth_inters"), gated)
        // The cycle repeats: two actions without an ad, then one with an ad. gated is unchanged,
        // so the paywall gate followed only the first interstitial.
        assertNull(action())
        assertNull(action())
        close(action()!!)
        assertEquals(listOf("paywall_after_nth_inters"), gated)
    }

    @Test
    fun noAdOnceTheCapIsReached() {
        // With a cap of 1, the three actions after the first ad show none, even the third that
        // would be due: 2 + 1 + 3 = 6 closes.
        startApp(mapOf("max_inters_display" to "1"))
        repeat(2) { action() }
        close(action()!!)
        repeat(3) { assertNull(action()) }
        assertEquals(6, closed)
    }

    @Test
    fun noAdWhenThePlacementIsOffRemotely() {
        // The placement flag is off, so none of the three actions shows an ad, yet each runs its
        // callback.
        startApp(mapOf("wallpaper_inters_enabled" to "false"))
        repeat(3) { assertNull(action()) }
        assertEquals(3, closed)
    }
}
