/*
 * Builds a map from remote config key names to default values once, when the class is initialized,
 * and serves it through the single INSTANCE. The static initializer pairs each key with an
 * Integer, Boolean or String and passes all the pairs to mapOf. getDefaults then returns that same
 * map object on every call.
 */
package app.resources;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/** Default values for the remote config keys. */
public final class RemoteConfigDefaults {
    /**
     * INSTANCE is declared before the static block, so it is created first. The constructor is
     * empty, and outside code can only reach getDefaults through INSTANCE. By then class
     * initialization has finished and defaults is already set.
     */
    public static final RemoteConfigDefaults INSTANCE = new RemoteConfigDefaults();
    private static final Map<String, Object> defaults;

    private RemoteConfigDefaults() {
    }

    public final Map<String, Object> getDefaults() {
        return defaults;
    }

    static {
        Pair intersFrequency = TuplesKt.to("common_inters_frequency", 3);
        // One boxed 1 serves both paywall_display_inters_count and periodic_notif_days. The single
        // Boolean below serves every flag, so all boolean keys default to true.
        Integer one = 1;
        Pair paywallIntersCount = TuplesKt.to("paywall_display_inters_count", one);
        Pair rateMinForStore = TuplesKt.to("rate_min_for_store_redirect", 4);
        Boolean enabled = Boolean.TRUE;
        // mapOf takes the pairs in order. Here all 38 keys are distinct, so none overwrites
        // another, but if a key were repeated, only the value from its last pair would remain.
        defaults = MapsKt.mapOf(intersFrequency, paywallIntersCount, rateMinForStore,
                TuplesKt.to("periodic_notif_enabled", enabled), TuplesKt.to("periodic_notif_days", one),
                TuplesKt.to("periodic_notif_title", ""), TuplesKt.to("periodic_notif_text", ""),
                TuplesKt.to("static_notif_on", enabled),
                TuplesKt.to("exit_dialog_enabled", enabled), TuplesKt.to("exit_dialog_native_enabled", enabled),
                TuplesKt.to("onboarding_skipped_pages", ""), TuplesKt.to("onboarding_show_frequency", "always"),
                TuplesKt.to("subscription_enabled", enabled), TuplesKt.to("paywall_pre_main_enabled", enabled),
                TuplesKt.to("adapty_placement_id", "placement"),
                TuplesKt.to("admost_app_id", "YOUR_ADMOST_APP_ID"),
                TuplesKt.to("applovin_sdk_key", "YOUR_APPLOVIN_SDK_KEY"),
                TuplesKt.to("applovin_appopen_id", "YOUR_APPLOVIN_APPOPEN_ID"),
                TuplesKt.to("applovin_inters_id", "YOUR_APPLOVIN_INTERS_ID"),
                TuplesKt.to("applovin_native_banner_id", "YOUR_APPLOVIN_NATIVE_BANNER_ID"),
                TuplesKt.to("applovin_native_id", "YOUR_APPLOVIN_NATIVE_ID"),
                TuplesKt.to("applovin_rewarded_id", "YOUR_APPLOVIN_REWARDED_ID"),
                TuplesKt.to("admost_main_inters_enabled", enabled),
                TuplesKt.to("admost_app_open_start_enabled", enabled),
                TuplesKt.to("admost_inters_start_enabled", enabled),
                TuplesKt.to("admost_tut_inters_enabled", enabled), TuplesKt.to("all_inters_enabled", enabled),
                TuplesKt.to("admost_rewarded_enabled", enabled), TuplesKt.to("call_screen_inters_enabled", enabled),
                TuplesKt.to("call_screen_native_enabled", enabled), TuplesKt.to("ringtones_inters_enabled", enabled),
                TuplesKt.to("ringtones_native_enabled", enabled),
                TuplesKt.to("edge_lighting_inters_enabled", enabled),
                TuplesKt.to("edge_lighting_native_enabled", enabled),
                TuplesKt.to("applocker_inters_enabled", enabled),
                TuplesKt.to("applocker_native_enabled", enabled), TuplesKt.to("wallpaper_inters_enabled", enabled),
                TuplesKt.to("wallpaper_native_enabled", enabled));
    }
}
