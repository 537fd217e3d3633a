/*
 * Chooses the screen that follows the splash and may show a start-up ad first. onBeforeInit
 * inflates the layout and sets it as the content view. onSplashComplete reads a remote flag: when
 * it is on, an app-open loader is given the intent from createNextIntent to show with the ad; when
 * it is off, proceedToNext is called. createNextIntent checks its cases in a fixed order:
 * onboarding, then the paywall, then the main screen.
 */
package com.dornerex.callscreen.ui

import android.content.Intent
import ads.RemoteConfigHelper
import ads.applovin.AppOpenLoader
import app.splash.BaseSplashActivity
import app.ui.binding2.ActivityInitialBinding
import app.viewids.NetworkUtils
import app.viewids.PremiumManager
import com.dornerex.callscreen.MyApplication
import com.dornerex.callscreen.ui.onboarding.OnboardingActivity
import com.dornerex.callscreen.ui.subscription.SubscriptionActivity
import onboarding.OnboardingPrefs
import paywall.PaywallLauncher

// The launcher: the splash, then onboarding, the paywall before the main screen, or the main screen.
class InitialActivity : BaseSplashActivity() {

    private lateinit var binding: ActivityInitialBinding

    override fun onBeforeInit() {
        binding = ActivityInitialBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * The branches are tried top to bottom. Onboarding therefore wins even for a user who already
     * has entitlements, and the main screen is the fallback whenever no earlier case matches.
     */
    override fun createNextIntent(): Intent = when {
        OnboardingPrefs.shouldShow(this) -> Intent(this, OnboardingActivity::class.java)
        // The checks run left to right and stop at the first false one. The remote flag is read
        // only for users without entitlements who are online, and PaywallLauncher gets
        // MainActivity as the screen to open after the paywall.
        !PremiumManager.hasEntitlements() && NetworkUtils.isConnected(this) &&
            RemoteConfigHelper.getBoolean2(this, "paywall_pre_main_enabled") ->
            PaywallLauncher.createNextIntent(this, SubscriptionActivity::class.java, MainActivity::class.java)
        else -> Intent(this, MainActivity::class.java)
    }

    // The start-up ad, then the next screen
    override fun onSplashComplete() {
        // The same key both turns the ad on and is passed to the loader, so both uses stay tied to
        // one remote setting.
        if (RemoteConfigHelper.getBoolean2(this, APP_OPEN_KEY)) {
            // Revenue the loader reports is passed on to MyApplication.logRevenue.
            AppOpenLoader(APP_OPEN_KEY, "applovin_appopen_id")
                .setRevenueCallback { revenue -> MyApplication.logRevenue(revenue) }
                .attach(this)
                .showWithIntent("app_open_start", this, APP_OPEN_KEY, createNextIntent())
        } else {
            proceedToNext()
        }
    }

    private companion object {
        const val APP_OPEN_KEY = "admost_app_open_start_enabled"
    }
}
