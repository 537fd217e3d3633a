// Stand-in for com.applovin.mediation.ads.MaxRewardedAd (AppLovin MAX SDK; not served here); the work is in
// com.applovin.impl.FullscreenAd. The placeholder has no video to finish, so the reward is granted once it shows.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.impl.FullscreenAd;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends FullscreenAd {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();
    private MaxRewardedAdListener listener;

    private MaxRewardedAd(String adUnitId, Context context) {
        super(adUnitId, context, MaxAdFormat.REWARDED);
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Context context) {
        MaxRewardedAd ad = instances.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId, context);
            instances.put(adUnitId, ad);
        }
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
        setAdListener(listener);
    }

    public void showAd(String placement, Activity activity) {
        show(placement, activity);
    }

    @Override
    protected void onDisplayed(MaxAd ad) {
        // The reward here carries no label or amount, unlike the SDK's MaxReward, which has
        // getLabel() and getAmount().
        if (listener != null) listener.onUserRewarded(ad, new MaxReward() {
        });
    }

    public void destroy() {
        synchronized (MaxRewardedAd.class) {
            instances.remove(adUnitId);
        }
        listener = null;
        setAdListener(null);
    }
}
