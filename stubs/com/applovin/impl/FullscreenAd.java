// Part of the AppLovin MAX stand-in: what the interstitial, app-open and rewarded ads share. A load succeeds on the
// main thread (the ad unit id must not be blank); a show opens the placeholder page AppLovinFullscreenActivity and
// calls back onAdDisplayed + revenue when it opens and onAdHidden when it closes, as the SDK does.
package com.applovin.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

public abstract class FullscreenAd {
    protected final Handler main = new Handler(Looper.getMainLooper());
    protected final String adUnitId;
    protected final Context context;
    private final MaxAdFormat format;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean ready;

    protected FullscreenAd(String adUnitId, Context context, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.context = context.getApplicationContext();
        this.format = format;
    }

    protected void setAdListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        main.post(() -> {
            if (listener == null) return;
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                listener.onAdLoadFailed(adUnitId, StandInAd.error(-5603, "Invalid ad unit id"));
                return;
            }
            ready = true;
            listener.onAdLoaded(new StandInAd(format, adUnitId, null));
        });
    }

    protected void show(String placement, Context from) {
        MaxAd ad = new StandInAd(format, adUnitId, placement);
        if (!ready) {
            main.post(() -> {
                if (listener != null) listener.onAdDisplayFailed(ad, StandInAd.error(-24, "Ad is not ready"));
            });
            return;
        }
        ready = false;
        AppLovinFullscreenActivity.show(from != null ? from : context, format.getLabel() + " ad", new AppLovinFullscreenActivity.Session() {
            @Override
            public void onShown() {
                if (listener != null) listener.onAdDisplayed(ad);
                if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
                onDisplayed(ad);
            }

            @Override
            public void onClicked() {
                if (listener != null) listener.onAdClicked(ad);
            }

            @Override
            public void onClosed() {
                if (listener != null) listener.onAdHidden(ad);
            }
        });
    }

    /** Hook for formats that do more once shown (rewarded). */
    protected void onDisplayed(MaxAd ad) {
    }
}
