/*
 * Gives each drawable an integer identifier through one public static int field per drawable, and
 * the values rise from the first field to the last. The class is abstract and has no instance
 * state, so everything is read statically. The fields are not final, so any code that assigns one
 * changes what every later reader gets.
 */
package app.resources;

public abstract class DrawableRes {
    public static int bg_2 = 2131230930;

    public static int bg_btn_cta = 2131230931;

    public static int bg_btn_rewarded_watch_pro = 2131230932;

    public static int bg_exit_btn_leave = 2131230933;

    public static int bg_exit_dialog_bg = 2131230934;

    public static int bg_menu_line = 2131230935;

    public static int bg_menu_purple = 2131230936;

    public static int bg_menu_white = 2131230937;

    public static int bg_native_action = 2131230938;

    public static int bg_native_ad_attribution = 2131230939;

    public static int bg_onb_blur = 2131230940;

    /**
     * bg_onb_blur is 2131230940 and this field is 2131230942, so the ids are not consecutive; look
     * a neighbour up by its field name instead of adding one to this value.
     */
    public static int bg_rewarded_dialog = 2131230942;

    public static int bg_splash_gradient = 2131230944;

    public static int bg_subs_control = 2131230945;

    public static int btn_auto_mirrored_back = 2131230948;

    public static int btn_call_screen_go = 2131230949;

    /**
     * The jump from btn_call_screen_go at 2131230949 to 2131230955 shows that gaps can be larger.
     * A new drawable needs a value that differs from every id already listed.
     */
    public static int btn_payments = 2131230955;

    public static int btn_paywall = 2131230956;

    public static int ic_ad_configuration = 2131231167;

    public static int ic_applocker = 2131231168;

    public static int ic_back = 2131231170;

    public static int ic_call_screen = 2131231179;

    public static int ic_edge_lighting = 2131231182;

    public static int ic_licence_info = 2131231189;

    public static int ic_menu = 2131231194;

    public static int ic_notification = 2131231199;

    public static int ic_notification_menu = 2131231200;

    public static int ic_rate = 2131231203;

    public static int ic_rewarded_close = 2131231204;

    public static int ic_rewarded_pro = 2131231205;

    public static int ic_ringtones = 2131231206;

    public static int ic_round_close_24 = 2131231207;

    public static int ic_settings = 2131231210;

    public static int ic_share = 2131231211;

    public static int ic_wallpaper = 2131231213;

    public static int icn_subscription_control = 2131231214;

    public static int icon_watch = 2131231221;

    public static int img_applocker = 2131231237;

    public static int img_callscree = 2131231238;

    public static int img_edge_lighter = 2131231239;

    public static int img_motion_home = 2131231240;

    public static int img_onb_ringtone = 2131231241;

    public static int img_payments = 2131231242;

    public static int img_rewarded = 2131231243;

    public static int img_ringtones = 2131231244;

    public static int img_wallpaper = 2131231245;

    public static int imgplatform = 2131231246;

    /**
     * onb_bg at 2131231689 sits far above the img_ entries, which end at 2131231246. Where a field
     * sits in the class says nothing about how close its id is to the one before it.
     */
    public static int onb_bg = 2131231689;

    public static int ripple_circular = 2131231732;

    public static int ripple_rect_dark = 2131231733;

    public static int ripple_rect_radius_24 = 2131231734;

    public static int selector_switch_thumb = 2131231736;

    public static int selector_switch_track = 2131231737;
}
