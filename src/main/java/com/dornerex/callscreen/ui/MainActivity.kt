/*
 * Runs the home screen: a navigation host plus a slide-out side menu whose items open feature
 * modules, the paywall, rating and sharing. Most menu items go through runMenuAction, which closes
 * the menu, logs an analytics event, makes sure the rewarded ad exists, then shows a rate dialog
 * whose callback shows the main interstitial and only then runs the item's action. The menuOpen
 * flag is shared by the back callback, the home icon and the overlay, and decides whether a tap
 * closes the menu or does something else. rewardedAd is created once and reused through
 * rewardedCallback. onCreate must inflate binding before setupWindow and bindMenuListeners,
 * because both read its views.
 */
package com.dornerex.callscreen.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import ads.AdLoader
import ads.InterstitialLoader
import ads.RemoteConfigHelper
import ads.ShareUtils
import ads.applovin.RewardedLoader
import app.resources.IdRes
import app.resources.LayoutRes
import app.resource.AppContainer
import app.ui.binding2.ActivityMainBinding
import rewarded.DialogHelper
import app.viewids.NetworkUtils
import app.viewids.PremiumManager
import com.dornerex.callscreen.AdsHelper
import com.dornerex.callscreen.ExitNativeAds
import com.dornerex.callscreen.MyApplication
import com.dornerex.callscreen.ui.subscription.SubscriptionActivity
import analytics.AnalyticsProvider
import dialogs.PremiumDialogFragment
import animation.MenuAnimator
import screens.SecondaryScreen
import core.AppContext
import utils.InsetsHelper
import utils.ViewClickUtils
import utils.WindowUtils
import org.greenrobot.edgelight.EdgeLightModule
import org.greenrobot.rate.RateDialogLauncher
import org.greenrobot.ringotone.RingoToneModule
import org.greenrobot.wallpaper.WallpaperModule
import paywall.PaywallLauncher
import routing.Router

class MainActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate; every member that touches views relies on that having run first.
     */
    private lateinit var binding: ActivityMainBinding
    /**
     * Stays null until bindMenuListeners runs; all navigation calls use ?. so they do nothing
     * before then.
     */
    private var navController: NavController? = null
    /**
     * True from showMenu until hideMenu.
     */
    private var menuOpen = false
    /**
     * Set at most once, by loadRewardedAd; while null, rewardedCallback reports not loaded and
     * shows nothing.
     */
    private var rewardedAd: InterstitialLoader.AdController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // setupWindow and bindMenuListeners read views from binding, so they must come after
        // inflate and setContentView.
        setupWindow()
        bindMenuListeners()
        initAds()
    }

    private fun setupWindow() {
        WindowUtils.setLightStatusBar(this, false)
        WindowUtils.setLightNavigationBar(this, false)
        // FLAG_LAYOUT_NO_LIMITS
        @Suppress("DEPRECATION")
        window?.setFlags(512, 512)
        InsetsHelper.setOnApplyInsets(binding.homeMenuContent, ::applyInsets)
    }

    private fun applyInsets(view: View, insets: WindowInsetsCompat) {
        // Pads the view by the system-bar insets and sets its margins from the keyboard insets.
        InsetsHelper.applyPadding(view, InsetsHelper.systemInsets(insets))
        InsetsHelper.applyMargins(view, InsetsHelper.imeInsets(insets))
    }

    private fun bindMenuListeners() {
        // The as cast throws ClassCastException if that id does not hold a NavHostFragment.
        val navHostFragment = supportFragmentManager
            .findFragmentById(IdRes.nav_host_fragment_content_main) as NavHostFragment
        navController = navHostFragment.navController
        // The callback is created enabled and never disabled, so it handles every back press while
        // this activity lives.
        onBackPressedDispatcher.addCallback(backCallback)

        ViewClickUtils.setClickListener(binding.callScreenButton, ::onCallScreenMenuClick)
        ViewClickUtils.setClickListener(binding.appLockerButton, ::onAppLockerMenuClick)
        ViewClickUtils.setClickListener(binding.edgeLightingButton, ::onEdgeLightingMenuClick)
        ViewClickUtils.setClickListener(binding.wallpapersButton, ::onWallpaperMenuClick)
        ViewClickUtils.setClickListener(binding.ringtonesButton, ::onRingtonesMenuClick)
        ViewClickUtils.setClickListener(binding.appLockerButton, ::onAppLockerItemClick)
        ViewClickUtils.setClickListener(binding.settingsButton, ::onSettingsMenuClick)
        ViewClickUtils.setClickListener(binding.rateButton, ::onRateMenuClick)
        ViewClickUtils.setClickListener(binding.shareButton, ::onShareMenuClick)
        ViewClickUtils.setClickListener(binding.homeMenuIcon, ::onHomeMenuClick)
        ViewClickUtils.setClickListener(binding.backIcon, ::onBackButtonClick)
        ViewClickUtils.setClickListener(binding.disableMenuClickView, ::onDisableMenuClick)

        // Connectivity is checked only once here, so the icon does not appear or vanish when the
        // network changes later; INVISIBLE keeps its layout space.
        val subscriptionVisibility = if (NetworkUtils.isConnected(this)) View.VISIBLE
        else View.INVISIBLE
        binding.subscriptionIcon.visibility = subscriptionVisibility
        ViewClickUtils.setClickListener(binding.subscriptionIcon, ::onSubscriptionClick)
    }

    /**
     * Back order: an open menu closes first; otherwise navigateUp runs, and if it returns false or
     * navController is null, the secondary screen opens instead of the default back behaviour.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (menuOpen) {
                hideMenu()
            } else if (navController?.navigateUp() != true) {
                openSecondaryScreen()
            }
        }
    }

    /**
     * Adapts rewardedAd to the AdLoader shape the rewarded dialog expects; despite its name,
     * loadAd shows the ad and runs onReward from its callback.
     */
    private val rewardedCallback = object : AdLoader {
        override fun isLoaded(): Boolean = rewardedAd?.isLoaded() == true

        override fun loadAd(placement: String, onReward: () -> Unit) {
            rewardedAd?.showIfPlacementEnabled(
                placement,
                this@MainActivity,
                "admost_rewarded_enabled",
            ) { onReward() }
        }
    }

    private fun onHomeMenuClick(view: View) {
        if (menuOpen) hideMenu() else showMenu()
    }

    private fun onBackButtonClick(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun openSecondaryScreen() {
        Router.open(this, SecondaryScreen::class.java)
    }

    /**
     * Gives the adapter only while the remote flag is on; otherwise DialogHelper receives null.
     */
    val rewardedCallbackOrNull: AdLoader?
        get() = if (RemoteConfigHelper.isEnabled(
                this,
                "admost_rewarded_enabled"
            )
        ) rewardedCallback else null

    /**
     * The overlay is visible only while the menu is open, so a tap beside the menu closes it.
     */
    private fun onDisableMenuClick(view: View) {
        if (menuOpen) hideMenu()
    }

    /**
     * Users with entitlements get the premium dialog; everyone else goes to the paywall tagged
     * "premium_icon".
     */
    private fun onSubscriptionClick(view: View) {
        if (PremiumManager.hasEntitlements()) {
            PremiumDialogFragment().show(
                supportFragmentManager,
                "premium_icon_subs_control"
            )
        } else {
            startActivity(Intent(createSubscriptionIntent("premium_icon")))
        }
    }

    private fun onCallScreenMenuClick(view: View) {
        runMenuAction("left_menu_call_screen") { launchCallScreen(this) }
    }

    /**
     * Call screen goes through the rewarded-ad dialog rather than opening a module directly.
     */
    private fun launchCallScreen(activity: MainActivity) {
        activity.showRewardedAd("call_screen_left")
    }

    private fun onAppLockerMenuClick(view: View) {
        runMenuAction("left_menu_app_locker") { launchAppLocker(this) }
    }

    private fun onEdgeLightingMenuClick(view: View) {
        runMenuAction("left_menu_edge_lighting") { launchEdgeLighting(this) }
    }

    private fun onWallpaperMenuClick(view: View) {
        runMenuAction("left_menu_wallpaper") { launchWallpaper(this) }
    }

    private fun onRingtonesMenuClick(view: View) {
        runMenuAction("left_menu_ringtones") { launchRingtones(this) }
    }

    private fun onAppLockerItemClick(view: View) {
        runMenuAction("left_menu_app_locker") { launchAppLockerAlt(this) }
    }

    /**
     * Settings and rate bypass runAfterRate, so neither the rate gate nor the interstitial is
     * involved.
     */
    private fun onSettingsMenuClick(view: View) {
        AnalyticsProvider.get(AppContext.context).logEvent("left_menu_settings", null)
        hideMenu()
        navController?.navigate(IdRes.navSettingsFragment)
    }

    private fun onRateMenuClick(view: View) {
        AnalyticsProvider.get(AppContext.context).logEvent("left_menu_rate", null)
        hideMenu()
        RateDialogLauncher.create(this) { _, _, _ -> }.showIfForced(true)
    }

    private fun onShareMenuClick(view: View) {
        // A null event means no analytics event is logged for share.
        runMenuAction(null) { launchShare(this) }
    }

    private fun runMenuAction(event: String?, block: () -> Unit) {
        // The menu starts closing before the rate dialog or interstitial appears.
        hideMenu()
        runAfterRate(event, block)
    }

    /**
     * The action is passed only into the rate dialog's callback and from there into the
     * interstitial's dismiss callback, so it runs only if both of those callbacks fire.
     */
    fun runAfterRate(event: String?, action: () -> Unit) {
        if (event != null) {
            AnalyticsProvider.get(AppContext.context).logEvent(event, null)
        }
        loadRewardedAd()
        RateDialogLauncher.create(this) { _, _, _ -> showMainInterstitial(action) }
            .showIfDue("home_menu_click", 6, 4)
    }

    private fun launchAppLocker(activity: MainActivity) {
        AppContainer.launch(activity)
    }

    private fun launchAppLockerAlt(activity: MainActivity) {
        AppContainer.launch(activity)
    }

    private fun launchEdgeLighting(activity: MainActivity) {
        EdgeLightModule.launchActivity(activity)
    }

    private fun launchWallpaper(activity: MainActivity) {
        WallpaperModule.launch(activity)
    }

    private fun launchRingtones(activity: MainActivity) {
        RingoToneModule.startActivity(activity)
    }

    private fun launchShare(activity: MainActivity) {
        ShareUtils.shareApp(activity)
    }

    /**
     * The null check keeps one rewarded loader per activity instance, and later calls reuse it.
     */
    fun loadRewardedAd() {
        if (rewardedAd != null) return
        rewardedAd = RewardedLoader(
            "admost_rewarded_enabled",
            "applovin_rewarded_id",
        ).setRewardCallback { collected -> logRewardCollected(collected) }
            .setRevenueCallback { revenue -> logRevenue(revenue) }
            .attach(this)
    }

    private fun logRewardCollected(collected: Boolean) {
        Log.d("RewardedTest", "Reward collect status: $collected")
    }

    private fun logRevenue(revenue: Double) {
        MyApplication.logRevenue(revenue)
    }

    /**
     * Online, the dialog also gets a paywall intent for this placement and the entitlement state;
     * offline, it gets only the layout and the ad adapter. In both cases the adapter may be null
     * when the remote flag is off.
     */
    fun showRewardedAd(placement: String) {
        if (NetworkUtils.isConnected(this)) {
            DialogHelper.showWithIntent(
                this,
                createSubscriptionIntent(placement),
                LayoutRes.dialog_rewarded_ad,
                rewardedCallbackOrNull,
                PremiumManager.hasEntitlements(),
            )
        } else {
            DialogHelper.show(
                this,
                LayoutRes.dialog_rewarded_ad,
                rewardedCallbackOrNull
            )
        }
    }

    // Shows either the back arrow or the menu icon, and sets the header title
    fun setToolbar(title: String, showBack: Boolean) {
        // Exactly one of the two icons is visible at a time, and INVISIBLE keeps both in place so
        // the title does not shift.
        if (showBack) {
            binding.backIcon.visibility = View.VISIBLE
            binding.homeMenuIcon.visibility = View.INVISIBLE
        } else {
            binding.backIcon.visibility = View.INVISIBLE
            binding.homeMenuIcon.visibility = View.VISIBLE
        }
        binding.homeTitle.text = title
    }

    private fun showMainInterstitial(onDismiss: () -> Unit) {
        // The placement is gated by the "admost_main_inters_enabled" flag name, and onDismiss runs
        // from the helper's callback.
        AdsHelper.show(
            "main_inters", this,
            "admost_main_inters_enabled",
        ) {
            onDismiss()
        }
    }

    private fun hideMenu() {
        // All four animators are merged into bounce and started together, returning scale to 1.0
        // and slide from -4 to 0.
        menuOpen = false
        val bounce = MenuAnimator.animateScale(binding.mainContent, 1.0f, 1.0f)
        val fade = MenuAnimator.animateFade(binding.mainContent, 0.0f)
        val slide = MenuAnimator.animateSlide(binding.mainContent, -4.0f, 0.0f)
        val menuFade = MenuAnimator.animateMenu(binding.menuScroll, 0.0f)
        bounce.playTogether(menuFade)
        bounce.playTogether(fade)
        bounce.playTogether(slide)
        bounce.start()
        // The overlay hides at once, not when the animation ends.
        binding.disableMenuClickView.visibility = View.INVISIBLE
    }

    private fun showMenu() {
        menuOpen = true
        val screenWidth = getScreenWidth()
        // Float arithmetic: a width of 1080 px gives 1080 * 4 / 7.0 ≈ 617.1, which is passed as
        // the animateFade target for mainContent.
        val translationX = screenWidth * 4 / 7.0f
        val bounce = MenuAnimator.animateMenuScale(this, binding.mainContent, 0.75f, 0.75f)
        val fade = MenuAnimator.animateFade(binding.mainContent, translationX)
        val slide = MenuAnimator.animateSlide(binding.mainContent, 0.0f, -4.0f)
        val menuFade = MenuAnimator.animateMenu(binding.menuScroll, 1.0f)
        bounce.playTogether(menuFade)
        bounce.playTogether(fade)
        bounce.playTogether(slide)
        bounce.start()
        // The overlay shows at once, so taps on the shrunken main content reach onDisableMenuClick
        // instead of its views.
        binding.disableMenuClickView.visibility = View.VISIBLE
    }

    private fun getScreenWidth(): Float =
        resources.displayMetrics.widthPixels.toFloat()

    private fun createSubscriptionIntent(placementId: String): android.content.Intent {
        // The placementId labels the paywall launch, for example "premium_icon" or a rewarded
        // placement such as "call_screen_left".
        return PaywallLauncher.createIntent(this, SubscriptionActivity::class.java, placementId)
    }

    private fun initAds() {
        // Preloads the main native ad and the exit-dialog native ad; the latter is passed the
        // "exit_dialog_native_enabled" flag name.
        AdsHelper.loadNative(this)
        ExitNativeAds.load(this, "exit_dialog_native_enabled")
    }
}
