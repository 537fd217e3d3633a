package app.ui.ids;

import com.dornerex.callscreen.R;

/** The call-screen themes' layouts (no table gave them numbers: they are read from R). */
public abstract class LayoutResources {
    public static int mn_cst_activity_call = R.layout.mn_cst_activity_call;
    public static int mn_cst_activity_call_screen_themes = R.layout.mn_cst_activity_call_screen_themes;
    public static int mn_cst_fragment_home = R.layout.mn_cst_fragment_home;
    public static int mn_cst_fragment_preview = R.layout.mn_cst_fragment_preview;
    public static int mn_cst_item_background = R.layout.mn_cst_item_background;
    public static int mn_cst_item_category = R.layout.mn_cst_item_category;
}
