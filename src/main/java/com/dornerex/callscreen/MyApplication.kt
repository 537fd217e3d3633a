package com.dornerex.callscreen

import android.app.Application
import androidx.work.Configuration
import ads.AdHelper
import ads.RemoteConfigHelper
import ads.TutorialProvider
import ads.applovin.AppLovinInitializer
import adjust.tracking.AdjustModule
import app.AppContextHolder
import app.resource.AppContainer
import app.resources.DrawableRes
import app.resources.RemoteConfigDefaults
import app.resources.StringRes
import app.viewids.PremiumManager
import com.dornerex.callscreen.ui.MainActivity
import org.greenrobot.edgelight.EdgeLightModule
import org.greenrobot.periodicnotification.PeriodicNotificationConfig
import org.greenrobot.ringotone.RingoToneModule
import org.greenrobot.staticnotification.StaticNotificationModule
import org.greenrobot.wallpaper.WallpaperModule
import themes.AppComponents

// Start-up, in the order the parts need: the context holder and the remote config defaults before any
// activity, the ad SDK, the subscription SDK before Adjust, then the feature modules and the notifications.
class MyApplication : Application(), Configuration.Provider {

    // WorkManager's start-up provider (in the manifest) starts it at process start; where that provider hasn't run,
    // it starts on first use with this configuration
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        AppContextHolder.context = this
        RemoteConfigHelper.init(this, RemoteConfigDefaults.INSTANCE.defaults)
        // The SDKs are set up once a process (a test runner makes a new Application for each test): the ad SDK
        // takes one provider, and the subscription SDK must come before Adjust.
        if (TutorialProvider.get() == null) AppLovinInitializer.init(this, "applovin_sdk_key")
        if (!AdjustModule.isInitialized()) {
            PremiumManager.configure(this, StringRes.adapty_public_sdk_key)
            // A premium user sees no ads
            PremiumManager.registerEntitlement(this, StringRes.adapty_access_level_premium) { active ->
                if (active) AdHelper.markInitialized()
            }
            AdjustModule.initialize(this, StringRes.adjust_app_token, MainActivity::class.java, null)
        }

        EdgeLightModule.configure(AdsHelper.showAdFor("edge_lighting_inters_enabled"), AdsHelper.createNativeSlot("edge_lighting_native_enabled"))
        RingoToneModule.configure(AdsHelper.showAdFor("ringtones_inters_enabled"), AdsHelper.createNativeSlot("ringtones_native_enabled"), true)
        WallpaperModule.init(AdsHelper.showAdFor("wallpaper_inters_enabled"), AdsHelper.createNativeSlot("wallpaper_native_enabled"))
        AppContainer.configure(this, AdsHelper.showAdFor("applocker_inters_enabled"), AdsHelper.createNativeSlot("applocker_native_enabled"))
        AppComponents.configure(this, AdsHelper.showAdFor("call_screen_inters_enabled"), AdsHelper.createNativeSlot("call_screen_native_enabled"))

        StaticNotificationModule.configure(this, StringRes.static_notif_title, StringRes.static_notif_text, DrawableRes.ic_notification)
        PeriodicNotificationConfig.initialize(this, StringRes.periodic_notif_title, StringRes.periodic_notif_text, DrawableRes.ic_notification)
    }

    companion object {
        /** Native ad revenue (x1000, as the ad SDK reports it) to the Adjust revenue events of 5 and 100. */
        @JvmStatic
        fun logRevenue(revenue: Double) {
            AdjustModule.trackRevenue(
                AppContextHolder.context, revenue,
                listOf(5 to StringRes.adjust_native_cmp_5, 100 to StringRes.adjust_native_cmp_100)
            )
        }
    }
}
