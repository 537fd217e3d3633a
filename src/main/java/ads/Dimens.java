/*
 * Holds dimension resource ids, not pixel sizes; they must be resolved through Resources before
 * use.
 */
package ads;

import com.dornerex.callscreen.R;

/** Native ad heights (res/values/dimens_ads.xml). */
public abstract class Dimens {
    public static int qw_cmn_native_banner_height = R.dimen.qw_cmn_native_banner_height;
    public static int qw_cmn_native_large_height = R.dimen.qw_cmn_native_large_height;
}
