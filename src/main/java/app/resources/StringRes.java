/*
 * Gives each string an integer identifier through one public static int field per string, and the
 * values rise from the first field to the last. Only the identifier is stored here. The text
 * behind each field, including the keys and app ids the names refer to, is not in this class and
 * must be fetched through whatever resolves the identifier.
 */
package app.resources;

public abstract class StringRes {
    public static int ad_configuration = 2132017245;

    public static int adapty_access_level_premium = 2132017246;

    public static int adapty_public_sdk_key = 2132017247;

    public static int adjust_app_token = 2132017248;

    public static int adjust_native_cmp_100 = 2132017249;

    public static int adjust_native_cmp_5 = 2132017250;

    public static int admob_app_id = 2132017251;

    public static int app_name = 2132017257;

    public static int applocker = 2132017259;

    public static int call_screen = 2132017294;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2132017309;

    public static int edge_lighter = 2132017354;

    public static int facebook_app_id = 2132017419;

    public static int facebook_client_token = 2132017420;

    public static int gcm_defaultSenderId = 2132017430;

    public static int google_api_key = 2132017431;

    public static int google_app_id = 2132017432;

    public static int google_crash_reporting_api_key = 2132017433;

    public static int google_storage_bucket = 2132017434;

    public static int loading = 2132017465;

    public static int menu_call_screen_message = 2132017612;

    public static int menu_edge_lighting_message = 2132017613;

    public static int menu_wallpaper_message = 2132017614;

    public static int onb_call_screen_themes_message = 2132017863;

    public static int onb_call_screen_themes_title = 2132017864;

    public static int onb_edge_lighting_message = 2132017865;

    public static int onb_edge_lighting_title = 2132017866;

    public static int onb_ringtones_message = 2132017867;

    public static int onb_ringtones_title = 2132017868;

    public static int payments_and_subscription = 2132017874;

    /**
     * periodic_notif_text and periodic_notif_title share their names with keys in the remote
     * config defaults map. Nothing in either class links the two, so each is looked up separately.
     */
    public static int periodic_notif_text = 2132017875;

    public static int periodic_notif_title = 2132017876;

    public static int premium_subscriber = 2132017877;

    public static int premium_subscriber_msg = 2132017878;

    public static int project_id = 2132017879;

    public static int rewarded_description = 2132017899;

    public static int rewarded_pro = 2132017900;

    public static int rewarded_watch = 2132017901;

    public static int ringtones = 2132017916;

    public static int settings = 2132017932;

    public static int share = 2132017933;

    public static int start_now = 2132017940;

    public static int static_notif_text = 2132017944;

    public static int static_notif_title = 2132017945;

    public static int subscription_control = 2132017947;

    /**
     * txt_notification at 2132018080 comes well after subscription_control at 2132017947. The ids
     * are not dense, so no field's value can be worked out from its neighbours.
     */
    public static int txt_notification = 2132018080;

    public static int wallpapers = 2132018088;
}
