/*
 * Holds integer ids for color names as public static fields. They are not final, so any code can
 * reassign them at run time.
 */
package lanvono.res;

public abstract class ColorIds {
    public static int about_libraries_card = 2131099686;
    public static int about_libraries_dividerDark_openSource = 2131099687;
    public static int about_libraries_dividerLight_openSource = 2131099688;
    public static int about_libraries_special_button_openSource = 2131099689;
    public static int about_libraries_text_openSource = 2131099690;
    public static int about_libraries_title_openSource = 2131099691;
    public static int dark_immersive_bars = 2131099753;
    public static int dark_nav_bar = 2131099754;
    public static int description_divider = 2131099755;
    public static int immersive_bars = 2131099845;
    /**
     * The values are not contiguous, so one id cannot be derived from another by adding an offset;
     * for example, nav_bar lies far beyond immersive_bars.
     */
    public static int nav_bar = 2131100633;
    public static int opensource_divider = 2131100637;
}
