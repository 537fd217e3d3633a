// Stand-in for com.applovin.mediation.ads.MaxInterstitialAd (AppLovin MAX SDK; not served here); the work is in
// com.applovin.impl.FullscreenAd.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.impl.FullscreenAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends FullscreenAd {
    public MaxInterstitialAd(String adUnitId, Context context) {
        super(adUnitId, context, MaxAdFormat.INTERSTITIAL);
    }

    public void setListener(MaxAdListener listener) {
        setAdListener(listener);
    }

    public void showAd(String placement, Activity activity) {
        show(placement, activity);
    }
}
