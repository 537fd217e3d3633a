/*
 * Exposes the app locker's string resource ids as static int fields, each copied from the matching
 * R.string constant when the class is first loaded. Because the fields are not final, the compiler
 * reads them at each use instead of copying their values into calling code. Callers pass these ids
 * to Android APIs that take a string resource, as the battery permission dialog does for its
 * title, message and buttons.
 */
package app.resource;

import com.dornerex.callscreen.R;

/** App locker strings (no table gives them numbers: they take aapt's). */
public abstract class StringRes {
    public static int mn_app_lc_alert_recovery_code_wrong = R.string.mn_app_lc_alert_recovery_code_wrong;
    /**
     * Used as the positive button label of the battery optimization dialog, whose click opens the
     * system request screen.
     */
    public static int mn_app_lc_allow = R.string.mn_app_lc_allow;
    public static int mn_app_lc_app_name = R.string.mn_app_lc_app_name;
    /**
     * The battery dialog's message; it is shown under the title from the next field.
     */
    public static int mn_app_lc_battery_message = R.string.mn_app_lc_battery_message;
    public static int mn_app_lc_battery_title = R.string.mn_app_lc_battery_title;
    /**
     * Used as the negative button label of the battery dialog, which only closes it.
     */
    public static int mn_app_lc_cancel = R.string.mn_app_lc_cancel;
    public static int mn_app_lc_draw_pattern = R.string.mn_app_lc_draw_pattern;
    public static int mn_app_lc_draw_pattern_again = R.string.mn_app_lc_draw_pattern_again;
    public static int mn_app_lc_enter_passcode = R.string.mn_app_lc_enter_passcode;
    public static int mn_app_lc_find_app_name_turn_on = R.string.mn_app_lc_find_app_name_turn_on;
    public static int mn_app_lc_fingerprint = R.string.mn_app_lc_fingerprint;
    public static int mn_app_lc_intrusion_alert = R.string.mn_app_lc_intrusion_alert;
    public static int mn_app_lc_msg_click_button_create_below = R.string.mn_app_lc_msg_click_button_create_below;
    public static int mn_app_lc_msg_enter_passcode_again = R.string.mn_app_lc_msg_enter_passcode_again;
    public static int mn_app_lc_passcode_unlock_app_name = R.string.mn_app_lc_passcode_unlock_app_name;
    public static int mn_app_lc_password_error_count = R.string.mn_app_lc_password_error_count;
    public static int mn_app_lc_pattern_unlock_app_name = R.string.mn_app_lc_pattern_unlock_app_name;
    public static int mn_app_lc_remaining_attempt = R.string.mn_app_lc_remaining_attempt;
    public static int mn_app_lc_secret_answer = R.string.mn_app_lc_secret_answer;
    public static int mn_app_lc_service_channel = R.string.mn_app_lc_service_channel;
    public static int mn_app_lc_service_text = R.string.mn_app_lc_service_text;
    public static int mn_app_lc_set_password = R.string.mn_app_lc_set_password;
    public static int mn_app_lc_settings = R.string.mn_app_lc_settings;
    public static int mn_app_lc_theme = R.string.mn_app_lc_theme;
    public static int mn_app_lc_txt_background = R.string.mn_app_lc_txt_background;
    public static int mn_app_lc_txt_lock_theme = R.string.mn_app_lc_txt_lock_theme;
    public static int mn_app_lc_txt_system_apps = R.string.mn_app_lc_txt_system_apps;
    public static int mn_app_lc_txt_your_apps = R.string.mn_app_lc_txt_your_apps;
}
