package org.greenrobot.edgelight

import android.content.Context
import android.content.Intent

import androidx.fragment.app.DialogFragment

import ads.BannerAd
import ads.RemoteConfigGate

/**
 * Public API: Entry point for Edge Light module.
 */
class EdgeLightModule private constructor(
    val interstitialModule: RemoteConfigGate,
    val nativeModule: BannerAd
) {
    private var dialog: DialogFragment? = null

    companion object {
        private var instance: EdgeLightModule? = null

        /**
         * Configure the module with Interstitial and Native modules.
         */
        fun configure(
            moduleInters: RemoteConfigGate,
            moduleNative: BannerAd
        ) {
            instance = EdgeLightModule(moduleInters, moduleNative)
        }

        /**
         * Get current instance, throw if not initialized.
         */
        fun requireInstance(): EdgeLightModule =
            instance ?: throw IllegalStateException("EdgeLightModule is not configured")

        /**
         * Launch EdgeLightActivity with optional dialog.
         */
        fun launchActivity(
            context: Context,
            dialog: DialogFragment? = null
        ) {
            requireInstance().dialog = dialog
            context.startActivity(Intent(context, EdgeLightActivity::class.java))
        }
    }

    fun getDialog(): DialogFragment? = dialog
}
