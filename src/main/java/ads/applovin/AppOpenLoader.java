/*
 * Adapts an AppLovin MAX app-open ad to the shared ads.InterstitialLoader lifecycle. initAd builds
 * the ad for the unit ID read from remote config. It wires a listener so SDK events drive the
 * inherited onLoaded, onLoadFailed, logDisplayed, onAdDismissed and runCompleteCallback hooks.
 * loadAd and displayAd then forward to that ad, and paid revenue goes to
 * AppLovinInitializer.trackRevenue and AdRevenueTracker.
 */
package ads.applovin;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;

import ads.RemoteConfigHelper;
import adjust.tracking.AdRevenueTracker;

public class AppOpenLoader extends ads.InterstitialLoader {
    private final String adUnitKey;
    private RevenueCallback revenueCallback;
    private MaxAppOpenAd appOpenAd;

    public AppOpenLoader(String activityName, String adUnitkey) {
        super(activityName);
        this.adUnitKey = adUnitkey;
        // Sets inherited settings: no automatic reload, a 30000 ms (30 s) timeout and a timeout
        // config key.
        autoReload = false;
        timeoutMs = 30000;
        timeoutConfigKey = "appopen_splash_timeout";
    }

    private void handleRevenue(Context appContext, MaxAd ad) {
        AppLovinInitializer.trackRevenue(ad, revenueCallback);
        AdRevenueTracker.trackInterstitial(appContext);
    }

    @Override
    protected void loadAd(Activity activity) {
        // Does nothing until initAd has created the ad.
        if (appOpenAd != null) appOpenAd.loadAd();
    }

    @Override
    protected void releaseAd() {
    }

    @Override
    protected void displayAd(String placement, Activity activity) {
        // Without an ad, the inherited dismissal path runs right away, so the show call still
        // ends.
        if (appOpenAd != null) appOpenAd.showAd(placement);
        else onAdDismissed();
    }

    public AppOpenLoader setRevenueCallback(RevenueCallback callback) {
        revenueCallback = callback;
        return this;
    }

    @Override
    protected String getEventSuffix() {
        return "app_open";
    }

    @Override
    protected void initAd(Activity activity) {
        // Throws IllegalStateException when AppLovinInitializer.init has not stored a key.
        if (AppLovinInitializer.isNotConfigured())
            throw new IllegalStateException("AppLovinUtils is not configured. Configure it at Application.onCreate");

        String adUnitId = RemoteConfigHelper.getString2(activity, adUnitKey).trim();
        // Bound to the application context, so the ad object does not hold the activity.
        appOpenAd = new MaxAppOpenAd(adUnitId, activity.getApplicationContext());
        appOpenAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(@NonNull MaxAd ad) {
                Log.d("QW_AppLovinAppOpnLoader","onAdLoaded in: " + getActivityName());
                AppLovinInitializer.logAd(ad);
                onLoaded();
            }

            @Override
            public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
                Log.e("QW_AppLovinAppOpnLoader","onAdLoadFailed in: " + getActivityName()
                        + ", " + ErrorFormatter.describe(error));
                onLoadFailed();
            }

            @Override
            public void onAdDisplayed(@NonNull MaxAd ad) {
                Log.d("QW_AppLovinAppOpnLoader","onAdDisplayed in: " + getActivityName());
                logDisplayed();
            }

            @Override
            public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error) {
                Log.e("QW_AppLovinAppOpnLoader","onAdDisplayFailed in: " + getActivityName()
                        + ", " + ErrorFormatter.describe(error));
                // A display failure goes through the same onLoadFailed hook as a load failure.
                onLoadFailed();
            }

            @Override
            public void onAdHidden(@NonNull MaxAd ad) {
                Log.d("QW_AppLovinAppOpnLoader","onAdHidden in: " + getActivityName());
                onAdDismissed();
            }

            @Override
            public void onAdClicked(@NonNull MaxAd ad) {
                Log.d("QW_AppLovinAppOpnLoader","onAdClicked in: " + getActivityName());
                // A click triggers the inherited completion callback.
                runCompleteCallback();
            }
        });

        Context appContext = activity.getApplicationContext();
        // The application context is captured once, so the revenue lambda does not reference the
        // activity.
        appOpenAd.setRevenueListener(ad -> handleRevenue(appContext, ad));
    }
}
