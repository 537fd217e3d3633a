/*
 * Holds one process-wide WallpaperModule that gives WallpaperMainActivity its interstitial gate,
 * its native banner and an optional back-press popup. init must run before launch or
 * requireInstance, and both throw IllegalStateException without it. Calling init again replaces
 * the instance and drops any popup that was stored earlier. launch stores the popup first and then
 * starts the activity.
 */
package org.greenrobot.wallpaper

import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import ads.BannerAd
import ads.RemoteConfigGate

/**
* Single instance that provides the related dependencies.
 */
internal class WallpaperModule private constructor(
    val moduleInters: RemoteConfigGate,
    val moduleNative: BannerAd
) {

    /**
     * Only launch writes this; the main activity reads it when back is pressed with nothing left
     * to pop.
     */
    var popupDialog: DialogFragment? = null
        private set

    companion object {
        private var instance: WallpaperModule? = null

        // initialization entry
        fun init(moduleInters: RemoteConfigGate, moduleNative: BannerAd) {
            instance = WallpaperModule(moduleInters = moduleInters, moduleNative = moduleNative)
        }

        // Get the instance
        fun requireInstance() = instance ?: throw IllegalStateException("WallpaperModule is not configured")

        fun launch(context: Context, popupDialog: DialogFragment? /* null disable the popup dialog when pressing back */ = null) {
            requireInstance().popupDialog = popupDialog
            context.startActivity(Intent(context, WallpaperMainActivity::class.java))
        }
    }
}
