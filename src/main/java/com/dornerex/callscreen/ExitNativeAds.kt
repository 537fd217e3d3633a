/*
 * Provides the exit-dialog ad as a large native ad shown in its own layout, with each reported
 * revenue amount passed on to MyApplication. It offers no interstitial, and MainActivity starts it
 * with load and a config flag name.
 */
package com.dornerex.callscreen

import android.app.Activity
import ads.AdFormat
import ads.BaseAdLoader
import ads.InterstitialLoader
import ads.NativeAdLoader
import ads.applovin.NativeLoader
import app.resources.LayoutRes

object ExitNativeAds : BaseAdLoader() {

    override fun buildNative(activity: Activity): NativeAdLoader.Builder =
        NativeLoader(
            "exit_native",
            "applovin_native_id",
            AdFormat.NATIVE_LARGE,
            LayoutRes.exit_native_ad,
        ).setRevenueCallback { revenue -> logRevenue(revenue) }
            .build(activity)

    /**
     * Returning null means this loader offers no interstitial, only the native ad.
     */
    override fun buildInterstitial(activity: Activity): InterstitialLoader.AdController? = null

    private fun logRevenue(revenue: Double) {
        MyApplication.logRevenue(revenue)
    }
}
