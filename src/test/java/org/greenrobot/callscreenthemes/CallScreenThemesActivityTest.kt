/*
 * Drives CallScreenThemesActivity under Robolectric with the recording Gate and Banner that
 * CallThemesTestSupport configures into AppComponents. The tests check that the home destination
 * and the banner are shown, and then follow the unlock paths of showRewardedAdOrInterstitial: the
 * interstitial gate, a premium unlock with no ad, and the locked-theme dialog with its Get Pro and
 * rewarded-ad buttons. Each test gets a fresh support in setUp. tearDown stops the server and
 * resets AdsTestState after every test.
 */
package org.greenrobot.callscreenthemes

import ads.AdHelper
import ads.AdLoader
import ads.AdsTestState
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import app.resources.IdRes
import app.resources.LayoutRes
import androidx.navigation.fragment.NavHostFragment
import app.ui.ids.ViewIds
import org.greenrobot.callscreenthemes.activity.CallScreenThemesActivity
import org.greenrobot.callscreenthemes.ui.home.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import themes.AppComponents

@RunWith(RobolectricTestRunner::class)
class CallScreenThemesActivityTest {
    private lateinit var support: CallThemesTestSupport

    @Before
    fun setUp() {
        support = CallThemesTestSupport()
    }

    @After
    fun tearDown() {
        support.stop()
        AdsTestState.reset()
    }

    @Test
    fun showsTheHomeInItsNavHostWithTheBannerAndBackAtTheRootFinishes() {
        val activity = Robolectric.buildActivity(CallScreenThemesActivity::class.java).setup().get()
        // The nav host's primary navigation fragment is the destination now shown, which at start
        // is HomeFragment.
        val host = activity.supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment_content_main) as NavHostFragment

        assertTrue(host.childFragmentManager.primaryNavigationFragment is HomeFragment)
        // assertSame checks identity: the banner must be given this activity's bottom_banner
        // layout, not just some LinearLayout.
        assertSame(activity.findViewById<LinearLayout>(ViewIds.bottom_banner), support.banner.shownIn)

        var unlocked = 0
        activity.showRewardedAdOrInterstitial { unlocked++ }
        assertEquals(listOf("call_screen_themes_inters"), support.gate.shown)
        assertEquals(1, unlocked)

        // Back at the root destination finishes the activity instead of popping a fragment.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPremiumUserUnlocksLockedThemesWithoutAds() {
        AdHelper.markInitialized()
        val activity = Robolectric.buildActivity(CallScreenThemesActivity::class.java).setup().get()
        // The loader fails the test if asked for an ad, so the unlock below must run the callback
        // without it and without the gate.
        AppComponents.instance.rewardedAd = object : AdLoader {
            override fun isLoaded() = true
            override fun loadAd(placement: String, onReward: () -> Unit) = fail("no rewarded ad for premium")
        }

        var unlocked = 0
        activity.showRewardedAdOrInterstitial { unlocked++ }
        assertEquals(1, unlocked)
        assertTrue(support.gate.shown.isEmpty())
    }

    @Test
    fun aLockedThemeOffersTheRewardedAdOrGetPro() {
        val controller = Robolectric.buildActivity(CallScreenThemesActivity::class.java).setup()
        val activity = controller.get()
        val paywall = Intent("test.PAYWALL")
        // The loader is replaced after setup. It rewards as soon as an ad is loaded, so a click on
        // the watch button unlocks at once.
        AppComponents.instance.apply {
            rewardIcon = LayoutRes.dialog_rewarded_ad
            paywallIntent = paywall
            rewardedAd = object : AdLoader {
                override fun isLoaded() = true
                override fun loadAd(placement: String, onReward: () -> Unit) = onReward()
            }
        }
        var unlocked = 0

        activity.showRewardedAdOrInterstitial { unlocked++ }
        // Idling commits the dialog fragment's transaction; before that, requireView in dialogView
        // would throw.
        ShadowLooper.idleMainLooper()
        // Get Pro starts the paywall intent and must not unlock, so unlocked stays 0.
        dialogView(activity).findViewById<View>(IdRes.flBtnGetPro).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("test.PAYWALL", shadowOf(activity).nextStartedActivity.action)
        assertEquals(0, unlocked)

        activity.showRewardedAdOrInterstitial { unlocked++ }
        ShadowLooper.idleMainLooper()
        // The watch button calls the loader, which calls onReward immediately: unlocked becomes 1
        // and the interstitial gate is never used.
        dialogView(activity).findViewById<View>(IdRes.flBtnWatchRewardedAd).performClick()
        assertEquals(1, unlocked)
        assertTrue(support.gate.shown.isEmpty())

        // recreated by a rotation, the offer has lost its callbacks: it closes instead of rewarding nobody
        activity.showRewardedAdOrInterstitial { unlocked++ }
        controller.recreate()
        ShadowLooper.idleMainLooper()
        // After the recreation no fragment is left under the dialog's tag.
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("show_reward_ad_info"))
    }

    /**
     * The dialog is found by its tag "show_reward_ad_info"; the cast fails if nothing is shown
     * under that tag.
     */
    private fun dialogView(activity: CallScreenThemesActivity) =
        (activity.supportFragmentManager.findFragmentByTag("show_reward_ad_info") as DialogFragment).requireView()
}
