/*
 * Gives each layout an integer identifier through one public static int field per layout, with
 * values rising in field order.
 */
package app.resources;

public abstract class LayoutRes {
    public static int activity_initial = 2131558429;

    public static int activity_main = 2131558430;

    public static int activity_onboarding = 2131558431;

    public static int activity_subscription = 2131558434;

    /**
     * activity_subscription is 2131558434 and this field is 2131558491, so the ids skip freely.
     */
    public static int dialog_rewarded_ad = 2131558491;

    public static int exit_native_ad = 2131558497;

    public static int fragment_exit_dialog = 2131558512;

    public static int fragment_home = 2131558513;

    public static int fragment_onboarding = 2131558514;

    public static int fragment_settings = 2131558516;

    public static int fragment_subscription_control = 2131558517;
}
