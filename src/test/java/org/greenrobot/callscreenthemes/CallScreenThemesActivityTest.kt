package org.greenrobot.callscreenthemes

import android.widget.LinearLayout
import androidx.navigation.fragment.NavHostFragment
import app.ui.ids.ViewIds
import org.greenrobot.callscreenthemes.activity.CallScreenThemesActivity
import org.greenrobot.callscreenthemes.ui.home.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CallScreenThemesActivityTest {
    private lateinit var support: CallThemesTestSupport

    @Before
    fun setUp() {
        support = CallThemesTestSupport()
    }

    @After
    fun tearDown() = support.stop()

    @Test
    fun showsTheHomeInItsNavHostWithTheBannerAndBackAtTheRootFinishes() {
        val activity = Robolectric.buildActivity(CallScreenThemesActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment_content_main) as NavHostFragment

        assertTrue(host.childFragmentManager.primaryNavigationFragment is HomeFragment)
        assertSame(activity.findViewById<LinearLayout>(ViewIds.bottom_banner), support.banner.shownIn)

        var unlocked = 0
        activity.showRewardedAdOrInterstitial { unlocked++ }
        assertEquals(listOf("call_screen_themes_inters"), support.gate.shown)
        assertEquals(1, unlocked)

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
