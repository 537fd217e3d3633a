// Stand-in for com.applovin.mediation.ads.MaxAppOpenAd (AppLovin MAX SDK; not served here); the work is in
// com.applovin.impl.FullscreenAd.
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.impl.FullscreenAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;

public class MaxAppOpenAd extends FullscreenAd {
    public MaxAppOpenAd(String adUnitId, Context context) {
        super(adUnitId, context, MaxAdFormat.APP_OPEN);
    }

    public void setListener(MaxAdListener listener) {
        setAdListener(listener);
    }

    public void showAd(String placement) {
        show(placement, null);
    }
}
