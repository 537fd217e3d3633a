package themes

import ads.AdHelper
import ads.AdLoader
import ads.BannerAd
import ads.RemoteConfigGate
import android.app.Application
import android.content.Intent
import androidx.fragment.app.DialogFragment
import app.ui.ids.ThemesApp

/**
 * Single instance that provides the call-screen themes module's dependencies: the interstitial gate
 * and native slot (configured at start-up), and the rewarded ad, its dialog layout and the paywall
 * intent that the launcher passes each time the screen is opened.
 */
class AppComponents private constructor(
    val interstitialAds: RemoteConfigGate,
    val bannerAd: BannerAd,
) {
    var popupDialog: DialogFragment? = null
    var rewardedAd: AdLoader? = null
    var rewardIcon: Int? = null
    var paywallIntent: Intent? = null

    /** Ads are removed for a premium user (the ads part's "initialized" flag). */
    val isAdsRemoved: Boolean
        get() = AdHelper.isInitialized()

    /** The app's own start screen, opened from the call-ended panel. */
    fun homeIntent(): Intent {
        val app = ThemesApp.getInstance().getApplication()
        return app.packageManager.getLaunchIntentForPackage(app.packageName) ?: Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
    }

    companion object {
        private var components: AppComponents? = null

        val instance: AppComponents
            get() = components ?: throw IllegalStateException("AppComponents is not configured")

        fun configure(application: Application, interstitialAds: RemoteConfigGate, bannerAd: BannerAd) {
            ThemesApp.init(application)
            components = AppComponents(interstitialAds, bannerAd)
        }
    }
}
