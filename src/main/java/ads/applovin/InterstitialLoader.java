/*
 * Adapts an AppLovin MAX interstitial ad to the shared ads.InterstitialLoader lifecycle. initAd
 * resolves the unit ID from remote config, creates the ad and attaches a listener that turns SDK
 * events into the inherited onLoaded, onLoadFailed, logDisplayed, onAdDismissed and
 * runCompleteCallback calls. loadAd and displayAd forward to the ad once it exists. Paid revenue
 * is reported through AppLovinInitializer.trackRevenue and AdRevenueTracker.
 */
package ads.applovin;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import ads.RemoteConfigHelper;
import adjust.tracking.AdRevenueTracker;

public class InterstitialLoader extends ads.InterstitialLoader {
    private final String adUnitKey;
    private RevenueCallback revenueCallback;
    private MaxInterstitialAd interstitialAd;

    public InterstitialLoader(String activityName, String adUnitKey) {
        super(activityName);
        // Unlike the app-open loader, this constructor leaves the inherited reload and timeout
        // settings as they are.
        this.adUnitKey = adUnitKey;
    }

    @Override
    protected void loadAd(Activity activity) {
        // Does nothing until initAd has created the ad.
        if (interstitialAd != null) interstitialAd.loadAd();
    }

    @Override
    protected void releaseAd() {
    }

    @Override
    protected void displayAd(String placement, Activity activity) {
        // Shows the ad with the given placement over the passed activity; without an ad, the
        // dismissal path runs at once.
        if (interstitialAd != null) interstitialAd.showAd(placement, activity);
        else onAdDismissed();
    }

    public InterstitialLoader setRevenueCallback(RevenueCallback callback) {
        revenueCallback = callback;
        return this;
    }

    @Override
    protected String getEventSuffix() {
        return "inters";
    }

    @Override
    protected void initAd(Activity activity) {
        // Throws IllegalStateException when AppLovinInitializer.init has not stored a key, so init
        // must run in Application.onCreate first.
        if (AppLovinInitializer.isNotConfigured())
            throw new IllegalStateException("AppLovinUtils is not configured. Configure it at Application.onCreate");

        String adUnitId = RemoteConfigHelper.getString2(activity, adUnitKey).trim();
        // The unit ID is the trimmed remote-config value for adUnitKey, and the ad holds the
        // application context rather than the activity.
        interstitialAd = new MaxInterstitialAd(adUnitId, activity.getApplicationContext());

        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(@NonNull MaxAd ad) {
                Log.d("QW_AppLovinIntersLoader","onAdLoaded in: " + getActivityName());
                AppLovinInitializer.logAd(ad);
                onLoaded();
            }

            @Override
            public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
                Log.e("QW_AppLovinIntersLoader","onAdLoadFailed in: " + getActivityName()
                        + ", " + ErrorFormatter.describe(error));
                onLoadFailed();
            }

            @Override
            public void onAdDisplayed(@NonNull MaxAd ad) {
                Log.d("QW_AppLovinIntersLoader","onAdDisplayed in: " + getActivityName());
                logDisplayed();
            }

            @Override
            public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error) {
                Log.e("QW_AppLovinIntersLoader","onAdDisplayFailed in: " + getActivityName()
                        + ", " + ErrorFormatter.describe(error));
                // A display failure is reported through onLoadFailed, the same hook as a load
                // failure.
                onLoadFailed();
            }

            @Override
            public void onAdHidden(@NonNull MaxAd ad) {
                Log.d("QW_AppLovinIntersLoader","onAdHidden in: " + getActivityName());
                onAdDismissed();
            }

            @Override
            public void onAdClicked(@NonNull MaxAd ad) {
                Log.d("QW_AppLovinIntersLoader","onAdClicked in: " + getActivityName());
                // A click runs the inherited completion callback.
                runCompleteCallback();
            }
        });

        Context appContext = activity.getApplicationContext();
        // Revenue goes first to Adjust and the optional RevenueCallback, then to AdRevenueTracker.
        interstitialAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(@NonNull MaxAd ad) {
                AppLovinInitializer.trackRevenue(ad, revenueCallback);
                AdRevenueTracker.trackInterstitial(appContext);
            }
        });
    }
}
