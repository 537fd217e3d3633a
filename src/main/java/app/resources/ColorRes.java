/*
 * Gives each color name an integer identifier through one public static int field per color, so
 * callers refer to a color by field name rather than by a raw number.
 */
package app.resources;

public abstract class ColorRes {
    /**
     * The fields are not final, so their values are not compile-time constants and cannot serve as
     * switch case labels.
     */
    public static int black = 2131099721;

    public static int exit_background_color = 2131099802;

    public static int exit_border = 2131099803;

    public static int exit_leave_btn_text_color = 2131099804;

    public static int exit_leave_btn_tint = 2131099805;

    public static int exit_msg_text_color = 2131099806;

    public static int exit_stay_btn_text_color = 2131099807;

    public static int native_border = 2131100632;

    public static int purple_500 = 2131100647;

    public static int purple_700 = 2131100648;

    public static int selector_tut_start_text_color = 2131100659;

    public static int splash_text_blue = 2131100660;

    public static int teal_200 = 2131100667;

    public static int teal_700 = 2131100668;

    public static int white = 2131100688;
}
