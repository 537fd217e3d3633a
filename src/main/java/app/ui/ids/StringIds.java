/*
 * Exposes the call-screen themes' string resource ids as static int fields, each read from the
 * matching R.string constant when the class is first loaded. Because the fields are not final,
 * each use reads the current field value and does not rely on a copied constant.
 */
package app.ui.ids;

import com.dornerex.callscreen.R;

/** The call-screen themes' strings (no table gave them numbers: they are read from R). */
public abstract class StringIds {
    public static int mn_cst_all_themes = R.string.mn_cst_all_themes;
    public static int mn_cst_apply_theme = R.string.mn_cst_apply_theme;
    public static int mn_cst_cancel_theme = R.string.mn_cst_cancel_theme;
    public static int mn_cst_gallery = R.string.mn_cst_gallery;
    public static int mn_cst_permission_read_contact = R.string.mn_cst_permission_read_contact;
    public static int mn_cst_permission_set_theme = R.string.mn_cst_permission_set_theme;
    public static int mn_cst_project_id_key = R.string.mn_cst_project_id_key;
    public static int mn_cst_some_error = R.string.mn_cst_some_error;
    public static int mn_cst_theme_is_canceled = R.string.mn_cst_theme_is_canceled;
    public static int mn_cst_theme_is_set = R.string.mn_cst_theme_is_set;
}
