package app.resource

import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import ads.BannerAd
import ads.RemoteConfigGate
import org.greenrobot.applocker.view.MainActivity

/**
 * Public API: entry point of the app locker module. The Application configures it, because the
 * service, the boot receiver and the worker use its context without any screen.
 */
class AppContainer private constructor(
    val context: Context,
    val interstitial: RemoteConfigGate,
    val bannerAd: BannerAd,
    /** Height of the bottom native ad in dp; 0 keeps the layout's height. */
    val bannerHeight: Int
) {
    /** Shown on back at the locker's root instead of closing it; null closes it. */
    var suggestionDialog: DialogFragment? = null
        private set

    companion object {
        private var container: AppContainer? = null

        /**
         * Current instance, throws if not configured.
         */
        val instance: AppContainer
            get() = container ?: throw IllegalStateException("AppContainer is not configured")

        /**
         * Configure the module with the application context, the interstitial and the native ad.
         */
        fun configure(
            context: Context,
            interstitial: RemoteConfigGate,
            bannerAd: BannerAd,
            bannerHeight: Int = 0
        ) {
            container = AppContainer(context.applicationContext, interstitial, bannerAd, bannerHeight)
        }

        /**
         * Launch the locker, with an optional dialog shown on back at its root.
         */
        fun launch(context: Context, suggestionDialog: DialogFragment? = null) {
            instance.suggestionDialog = suggestionDialog
            context.startActivity(Intent(context, MainActivity::class.java))
        }

        fun open(context: Context) = launch(context)
    }
}
