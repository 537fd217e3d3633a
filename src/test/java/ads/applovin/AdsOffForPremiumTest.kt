/*
 * Checks that a module's ads stop after AdHelper.markInitialized. A bottom native ad already shown
 * is removed and its container hidden. Interstitials shown from a menu call their close callback
 * without starting an ad activity. A new native loader adds no view. setUp resets state,
 * initialises remote config and the AppLovin initializer, and gives a fresh activity a
 * LinearLayout as its content. The anonymous BaseAdManager supplies the loaders, each tied to an
 * enabling key and a unit-id key.
 */
package ads.applovin

import ads.AdFormat
import ads.AdHelper
import ads.AdsTestState
import ads.BannerStyle
import ads.BaseAdManager
import ads.InterstitialLoader
import ads.NativeAdLoader
import ads.RemoteConfigHelper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.resources.RemoteConfigDefaults
import com.dornerex.callscreen.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A module's bottom native ad and its interstitial, before and after the user turns premium. */
@RunWith(RobolectricTestRunner::class)
class AdsOffForPremiumTest {
    private lateinit var activity: AppCompatActivity
    private lateinit var bottom: LinearLayout

    /**
     * Only the interstitial and native builders are overridden; the test reaches the native ad
     * through createNativeSlot.
     */
    private val manager = object : BaseAdManager() {
        override fun buildInterstitial(activity: android.app.Activity): InterstitialLoader.AdController? =
            InterstitialLoader("all_inters_enabled", "applovin_inters_id").attach(activity)

        override fun buildNative(activity: android.app.Activity): NativeAdLoader.Builder =
            NativeLoader("main_native", "applovin_native_banner_id", AdFormat.NATIVE_BANNER).build(activity)
    }

    @Before
    fun setUp() {
        AdsTestState.reset()
        RemoteConfigHelper.init(AdsTestState.app, RemoteConfigDefaults.INSTANCE.defaults)
        AppLovinInitializer.init(AdsTestState.app, "applovin_sdk_key")
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        bottom = LinearLayout(activity)
        activity.setContentView(bottom)
    }

    @Test
    fun theBottomNativeShowsUntilAdsAreRemovedThenNothingLoadsOrShows() {
        val style = BannerStyle.Builder(activity).setBackgroundColor(R.color.cs_primary).enableBorder().build()
        // The slot is switched on by wallpaper_native_enabled and shown in the bottom layout with
        // the built style.
        manager.createNativeSlot("wallpaper_native_enabled").show(activity, bottom, style)
        ShadowLooper.idleMainLooper()
        assertEquals(1, bottom.childCount)
        // One ad view whose headline reads Ad and whose height is AdHelper's height for
        // NATIVE_BANNER.
        assertEquals("Ad", bottom.getChildAt(0).findViewById<TextView>(R.id.ad_headline).text.toString())
        assertEquals(AdHelper.getNativeHeight(activity, AdFormat.NATIVE_BANNER), bottom.getChildAt(0).layoutParams.height)

        AdHelper.markInitialized()
        // markInitialized removes the shown ad and hides its container at once, with no looper
        // idling in between.
        assertEquals(0, bottom.childCount)
        assertEquals(android.view.View.GONE, bottom.visibility)

        var closed = 0
        val inters = InterstitialLoader("all_inters_enabled", "applovin_inters_id").attach(activity)
        ShadowLooper.idleMainLooper()
        // Each of the three shows calls its close callback right away, and no ad activity starts.
        repeat(3) { inters.showFromMenu("menu", activity, "admost_main_inters_enabled") { closed++ } }
        assertEquals(3, closed)
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        val other = LinearLayout(activity)
        // A NATIVE_LARGE loader built after the switch adds nothing to its container.
        NativeLoader("exit_native", "applovin_native_id", AdFormat.NATIVE_LARGE).build(activity).show(other, null)
        ShadowLooper.idleMainLooper()
        assertEquals(0, other.childCount)
    }
}
