/*
 * Exposes the call-screen themes' drawable resource ids as static int fields, each read from the
 * matching R.drawable constant when the class is first loaded. Because the fields are not final,
 * the compiler reads them at each use instead of copying their values into calling code. Some ids
 * come in pairs, such as the ellipse and like icons with their active variants.
 */
package app.ui.ids;

import com.dornerex.callscreen.R;

/** The call-screen themes' drawables (no table gave them numbers: they are read from R). */
public abstract class DrawableIds {
    public static int mn_cst_caller_1 = R.drawable.mn_cst_caller_1;
    public static int mn_cst_caller_2 = R.drawable.mn_cst_caller_2;
    public static int mn_cst_caller_3 = R.drawable.mn_cst_caller_3;
    public static int mn_cst_caller_4 = R.drawable.mn_cst_caller_4;
    public static int mn_cst_ellipse = R.drawable.mn_cst_ellipse;
    public static int mn_cst_ellipse_active = R.drawable.mn_cst_ellipse_active;
    public static int mn_cst_ic_contact = R.drawable.mn_cst_ic_contact;
    public static int mn_cst_ic_done = R.drawable.mn_cst_ic_done;
    public static int mn_cst_ic_like_active = R.drawable.mn_cst_ic_like_active;
    public static int mn_cst_ic_like_inactive = R.drawable.mn_cst_ic_like_inactive;
    public static int mn_cst_next_theme = R.drawable.mn_cst_next_theme;
    public static int mn_cst_previous_theme = R.drawable.mn_cst_previous_theme;
    public static int mn_cst_theme_thumb = R.drawable.mn_cst_theme_thumb;
}
