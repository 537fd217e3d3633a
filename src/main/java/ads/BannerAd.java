/*
 * Abstract banner that renders into a given LinearLayout using a BannerStyle.
 */
package ads;

import android.app.Activity;
import android.widget.LinearLayout;

public abstract class BannerAd {
    public abstract void show(Activity activity, LinearLayout linearLayout, BannerStyle bannerStyle);
}
