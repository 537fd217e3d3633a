package com.dornerex.callscreen

import android.app.Activity
import ads.AdFormat
import ads.BaseAdManager
import ads.InterstitialLoader
import ads.NativeAdLoader
import ads.applovin.NativeLoader
import app.viewids.PremiumManager
import com.dornerex.callscreen.ui.subscription.SubscriptionActivity
import paywall.PaywallLauncher

// The app's interstitial and native ads: the main screen's, and the gates given to the feature modules.
object AdsHelper : BaseAdManager() {

    override fun buildInterstitial(activity: Activity): InterstitialLoader.AdController? =
        ads.applovin.InterstitialLoader("all_inters_enabled", "applovin_inters_id")
            .setRevenueCallback { revenue -> MyApplication.logRevenue(revenue) }
            .attach(activity)

    override fun buildNative(activity: Activity): NativeAdLoader.Builder =
        NativeLoader("main_native", "applovin_native_banner_id", AdFormat.NATIVE_BANNER)
            .setRevenueCallback { revenue -> MyApplication.logRevenue(revenue) }
            .build(activity)

    // After the Nth interstitial of a session, a user who is not premium sees the paywall; the action goes on when it closes
    override fun createHelper() = RunGate { tag, activity, runnable ->
        if (PremiumManager.hasEntitlements()) runnable?.run()
        else PaywallLauncher.launch(activity, SubscriptionActivity::class.java, tag, runnable)
    }

    fun show(tag: String, activity: Activity, showRCKey: String, onClosed: () -> Unit) =
        showInterstitial(tag, activity, showRCKey) { onClosed() }

    /** Preloads the main interstitial and the native ad. */
    fun loadNative(activity: Activity) {
        getOrCreateInterstitial(activity)
        loadNative(activity, "native_all_enabled")
    }
}
