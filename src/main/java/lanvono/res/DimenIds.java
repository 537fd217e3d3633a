/*
 * Holds integer ids for dimension names as public static fields that any code may reassign.
 */
package lanvono.res;

public abstract class DimenIds {
    public static int aboutImage_openSource = 2131165265;
    public static int aboutLibraries_card_divider_padding = 2131165266;
    public static int aboutLibraries_card_inner_padding = 2131165267;
    public static int activity_horizontal_margin = 2131165268;
    public static int activity_vertical_margin = 2131165269;
}
