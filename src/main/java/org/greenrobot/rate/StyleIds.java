/*
 * Exposes three rate-dialog theme style ids, taken from the app's resource class, as static fields
 * readable from other packages.
 */
package org.greenrobot.rate;

import com.dornerex.callscreen.R;

public final class StyleIds {
    public static int Theme_RateDialog_Custom = R.style.Theme_RateDialog_Custom;
    public static int Theme_RateBottomSheetDialog_Custom = R.style.Theme_RateBottomSheetDialog_Custom;
    public static int Theme_RateBottomSheetDialog_Light_Custom = R.style.Theme_RateBottomSheetDialog_Light_Custom;
}
