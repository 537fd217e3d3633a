/*
 * Re-exports drawable ids as static fields: twenty-four thumbnails named in three groups of eight,
 * from el_tmb_2col_1 to el_tmb_4col_8, plus one more.
 */
package app.ids;

import com.dornerex.callscreen.R;

/** Edge-light drawables: the preset thumbnails, and qw_cmn_adchoices (its number from app.res.DrawableIds). */
public abstract class ThumbnailRes {
    /**
     * The fields are not final, so Java reads them at run time rather than inlining their values
     * into callers.
     */
    public static int el_tmb_2col_1 = R.drawable.el_tmb_2col_1;
    public static int el_tmb_2col_2 = R.drawable.el_tmb_2col_2;
    public static int el_tmb_2col_3 = R.drawable.el_tmb_2col_3;
    public static int el_tmb_2col_4 = R.drawable.el_tmb_2col_4;
    public static int el_tmb_2col_5 = R.drawable.el_tmb_2col_5;
    public static int el_tmb_2col_6 = R.drawable.el_tmb_2col_6;
    public static int el_tmb_2col_7 = R.drawable.el_tmb_2col_7;
    public static int el_tmb_2col_8 = R.drawable.el_tmb_2col_8;
    /**
     * The 3col group starts here; like the other two groups, it has members 1 through 8 with no
     * gaps.
     */
    public static int el_tmb_3col_1 = R.drawable.el_tmb_3col_1;
    public static int el_tmb_3col_2 = R.drawable.el_tmb_3col_2;
    public static int el_tmb_3col_3 = R.drawable.el_tmb_3col_3;
    public static int el_tmb_3col_4 = R.drawable.el_tmb_3col_4;
    public static int el_tmb_3col_5 = R.drawable.el_tmb_3col_5;
    public static int el_tmb_3col_6 = R.drawable.el_tmb_3col_6;
    public static int el_tmb_3col_7 = R.drawable.el_tmb_3col_7;
    public static int el_tmb_3col_8 = R.drawable.el_tmb_3col_8;
    public static int el_tmb_4col_1 = R.drawable.el_tmb_4col_1;
    public static int el_tmb_4col_2 = R.drawable.el_tmb_4col_2;
    public static int el_tmb_4col_3 = R.drawable.el_tmb_4col_3;
    public static int el_tmb_4col_4 = R.drawable.el_tmb_4col_4;
    public static int el_tmb_4col_5 = R.drawable.el_tmb_4col_5;
    public static int el_tmb_4col_6 = R.drawable.el_tmb_4col_6;
    public static int el_tmb_4col_7 = R.drawable.el_tmb_4col_7;
    public static int el_tmb_4col_8 = R.drawable.el_tmb_4col_8;
    /**
     * This is the only field set from a literal rather than from R.drawable, so it keeps this
     * number whatever R.drawable holds.
     */
    public static int qw_cmn_adchoices = 2131231692;
}
