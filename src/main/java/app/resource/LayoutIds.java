/*
 * Mirrors the app locker's layout resource ids as public static int fields, each set from the
 * R.layout entry of the same name when the class is first initialized. The class is abstract and
 * has only static members, so callers read these fields through the class name. The fields are not
 * final, so they are not compile-time constants: they cannot serve as switch case labels, and any
 * code can reassign them.
 */
package app.resource;

import com.dornerex.callscreen.R;

/** App locker layouts (no table gives them numbers: they take aapt's). */
public abstract class LayoutIds {
    /**
     * Each value is whatever integer the generated R.layout class holds for that entry. A field
     * whose R.layout entry is absent stops compilation.
     */
    public static int mn_app_lc_activity_gesture_unlock = R.layout.mn_app_lc_activity_gesture_unlock;
    public static int mn_app_lc_activity_main = R.layout.mn_app_lc_activity_main;
    public static int mn_app_lc_activity_permission_tutorial = R.layout.mn_app_lc_activity_permission_tutorial;
    public static int mn_app_lc_dialog_delete_intruder = R.layout.mn_app_lc_dialog_delete_intruder;
    public static int mn_app_lc_fragment_app_list = R.layout.mn_app_lc_fragment_app_list;
    public static int mn_app_lc_fragment_background_theme = R.layout.mn_app_lc_fragment_background_theme;
    public static int mn_app_lc_fragment_choose_password_type_dialog = R.layout.mn_app_lc_fragment_choose_password_type_dialog;
    public static int mn_app_lc_fragment_create_password = R.layout.mn_app_lc_fragment_create_password;
    public static int mn_app_lc_fragment_gesture_unlock = R.layout.mn_app_lc_fragment_gesture_unlock;
    public static int mn_app_lc_fragment_home = R.layout.mn_app_lc_fragment_home;
    public static int mn_app_lc_fragment_intruder_dialog = R.layout.mn_app_lc_fragment_intruder_dialog;
    public static int mn_app_lc_fragment_intrusion_alert = R.layout.mn_app_lc_fragment_intrusion_alert;
    public static int mn_app_lc_fragment_lock_theme = R.layout.mn_app_lc_fragment_lock_theme;
    public static int mn_app_lc_fragment_permission_dialog = R.layout.mn_app_lc_fragment_permission_dialog;
    public static int mn_app_lc_fragment_preview_theme = R.layout.mn_app_lc_fragment_preview_theme;
    public static int mn_app_lc_fragment_recovery_secret_answer = R.layout.mn_app_lc_fragment_recovery_secret_answer;
    public static int mn_app_lc_fragment_select_theme = R.layout.mn_app_lc_fragment_select_theme;
    public static int mn_app_lc_fragment_set_secret_answer = R.layout.mn_app_lc_fragment_set_secret_answer;
    public static int mn_app_lc_fragment_settings = R.layout.mn_app_lc_fragment_settings;
    public static int mn_app_lc_item_app_list = R.layout.mn_app_lc_item_app_list;
    public static int mn_app_lc_item_intruder_photo = R.layout.mn_app_lc_item_intruder_photo;
    public static int mn_app_lc_item_select_theme = R.layout.mn_app_lc_item_select_theme;
    public static int mn_app_lc_view_lock_pattern = R.layout.mn_app_lc_view_lock_pattern;
    public static int mn_app_lc_view_lock_pin = R.layout.mn_app_lc_view_lock_pin;
    /**
     * Every field here shares its name with its R.layout entry. Renaming or removing a layout file
     * means changing the matching line, or the build breaks.
     */
    public static int mn_app_lc_view_overlay_password = R.layout.mn_app_lc_view_overlay_password;
}
