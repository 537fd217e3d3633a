/*
 * Activity that hosts the call-screen-theme navigation graph, a bottom banner ad, and ad helpers
 * that fragments can call before running an action. onCreate runs the setup steps in a fixed
 * order. The back handler is registered first, setupAds builds the interstitial dialog and then
 * sets up navigation (which assigns navController), and window insets are wired last. The public
 * show methods route through AppComponents' ad objects and take a callback to continue the
 * caller's flow.
 */
package org.greenrobot.callscreenthemes.activity

import ads.AdHelper
import ads.BannerStyle
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.appcompat.app.AppCompatActivity
import databinding.ActivityCallScreenThemesBinding
import dialogs.RewardAdDialog
import ui.InsetsHelper
import ui.WindowUtils
import themes.AppComponents
import app.ui.ids.ColorResources
import app.ui.ids.ViewIds

class CallScreenThemesActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCallScreenThemesBinding
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityCallScreenThemesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The back callback reads navController only when back is pressed, and by then setupAds
        // below has assigned it.
        setupBackPressed()
        // Also calls setupNavigation, so navController and the banner are ready once this returns.
        setupAds()
        setupEdgeToEdge()
    }

    private fun setupAds() {
        AppComponents.instance.interstitialAds.buildDialog(this)
        setupNavigation()
    }

    private fun setupEdgeToEdge() {
        WindowUtils.setStatusBarLight(this, false)
        WindowUtils.setNavigationBarLight(this, false)
        InsetsHelper.setOnApplyInsets(binding.mainLL) { v, insets ->
            applyWindowInsets(v, insets)
        }
    }

    private fun applyWindowInsets(view: View, insets: WindowInsetsCompat) {
        // With edge-to-edge enabled, mainLL gets the system bar insets as padding so its content
        // does not sit under the status or navigation bars.
        val sysBarsInsets = InsetsHelper.systemInsets(insets)

        InsetsHelper.applyPadding(view, sysBarsInsets)
    }

    private fun setupNavigation() {
        val bannerStyle = BannerStyle.Builder(this@CallScreenThemesActivity)
            .enableTitle()
            .enableBorder()
            .setCornerRadius(ColorResources.mn_cst_native_border)
            .build()
        AppComponents.instance.bannerAd.show(
            this@CallScreenThemesActivity,
            binding.bottomBanner,
            bannerStyle
        )

        val fragment =
            supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment_content_main)
        // The container must hold a NavHostFragment, or this cast throws.
        navController = (fragment as NavHostFragment).navController

        // The flag is captured by the listener and toggles across destination changes. It turns
        // true only when it was false and the background timeout check passes, and otherwise
        // resets to false. If the timeout holds on three changes in a row, the banner goes
        // visible, hidden, then visible.
        var bannerShown = false
        navController.addOnDestinationChangedListener { _, _, _ ->
            if (!bannerShown && AdHelper.isBackgroundTimeout()) {
                bannerShown = true
            } else {
                bannerShown = false
            }
            binding.bottomBanner.visibility = if (!bannerShown) View.GONE else View.VISIBLE
        }
    }

    private fun setupBackPressed() {
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // popBackStack returns false when there is nothing left to pop. Only then does
                // back press fall through to the exit popup or finish.
                if (!navController.popBackStack()) {
                    val popupDialog = AppComponents.instance.popupDialog
                    // With no popup configured, back at the start destination closes the activity.
                    // Otherwise each back press alternates between showing and dismissing the
                    // popup.
                    if (popupDialog == null) {
                        finish()
                    } else {
                        if (popupDialog.isAdded) {
                            popupDialog.dismiss()
                        } else {
                            popupDialog.show(supportFragmentManager, "popup_dialog")
                        }
                    }
                }
            }
        })
    }

    fun showInterstitial(cb: () -> Unit) {
        // The callback is handed to the interstitial helper under this placement key.
        AppComponents.instance.interstitialAds.show("call_screen_themes_inters", this) {
            cb.invoke()
        }
    }

    fun showRewardedAd(rewarded: () -> Unit) {
        // If rewardedAd is null, the safe call skips loading and rewarded is never invoked.
        AppComponents.instance.rewardedAd?.loadAd("call_screen_themes_rewarded", rewarded)
    }

    /**
     * Checks run in order: ads removed runs cb at once. A loaded rewarded ad plus a reward icon
     * shows the reward dialog, which calls cb on both reward and dismiss. A loaded rewarded ad
     * without an icon falls back to the interstitial, and so does every other case.
     */
    fun showRewardedAdOrInterstitial(cb: () -> Unit) {
        if (AppComponents.instance.isAdsRemoved) {
            cb()
        } else if (AppComponents.instance.rewardedAd != null && AppComponents.instance.rewardedAd?.isLoaded() == true) {
            AppComponents.instance.rewardIcon?.let { rewardIcon ->
                RewardAdDialog.newInstance(
                    rewardIcon = rewardIcon,
                    onReward = {
                        cb.invoke()
                    },
                    onDismiss = {
                        cb.invoke()
                    }
                ).show(supportFragmentManager, "show_reward_ad_info")
            } ?: showInterstitial { cb.invoke() }
        } else {
            showInterstitial {
                cb.invoke()
            }
        }
    }
}
