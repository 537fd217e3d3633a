/*
 * Adapts an AppLovin MAX rewarded ad to ads.InterstitialLoader and reports whether the user earned
 * the reward. The constructor requires AppLovinInitializer to be configured. initAd obtains the ad
 * for the remote-config unit ID and installs a listener that forwards SDK events to the inherited
 * hooks. A reward flag set in onUserRewarded is read when the ad is hidden, passed to the
 * RewardCallback and onAdClosed, then reset. Revenue is reported through
 * AppLovinInitializer.trackRevenue and AdRevenueTracker.
 */
package ads.applovin;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import ads.RemoteConfigHelper;
import adjust.tracking.AdRevenueTracker;

public class RewardedLoader extends ads.InterstitialLoader {
    private final String adUnitKey;
    /**
     * Returned by isAdEnabled; the two-argument constructor sets it to true.
     */
    private final boolean autoLoad;
    private MaxRewardedAd rewardedAd;
    private RewardCallback rewardCallback;
    private RevenueCallback revenueCallback;

    public RewardedLoader(String name, String adUnitKey) {
        this(name, adUnitKey, true);
    }

    public RewardedLoader(String name, String adUnitKey, boolean autoLoad) {
        super(name);
        this.adUnitKey = adUnitKey;
        this.autoLoad = autoLoad;
        // Turns off the inherited display counting for this loader.
        countDisplays = false;
        // Checked at construction rather than in initAd, so this object can only be created after
        // AppLovinInitializer.init.
        if (AppLovinInitializer.isNotConfigured())
            throw new IllegalStateException("AppLovinUtils is not configured. Configure it at Application.onCreate");
    }

    @Override
    protected boolean isAdEnabled() {
        return autoLoad;
    }

    @Override
    protected void loadAd(Activity activity) {
        // Has no null check, so initAd must have run first or this throws NullPointerException.
        rewardedAd.loadAd();
    }

    @Override
    protected void releaseAd() {
        // Destroys the ad object when one exists.
        if (rewardedAd != null) rewardedAd.destroy();
    }

    @Override
    protected void displayAd(String placement, Activity activity) {
        if (rewardedAd != null) rewardedAd.showAd(placement, activity);
        else onAdDismissed();
    }

    public RewardedLoader setRewardCallback(RewardCallback rewardCallback) {
        this.rewardCallback = rewardCallback;
        return this;
    }

    public RewardedLoader setRevenueCallback(RevenueCallback revenueCallback) {
        this.revenueCallback = revenueCallback;
        return this;
    }

    @Override
    protected String getEventSuffix() {
        return "rewarded";
    }

    @Override
    protected void initAd(Activity activity) {
        String adUnitId = RemoteConfigHelper.getString2(activity, adUnitKey).trim();
        // Obtained through MaxRewardedAd.getInstance rather than constructed, and bound to the
        // application context.
        rewardedAd = MaxRewardedAd.getInstance(adUnitId, activity.getApplicationContext());

        rewardedAd.setListener(new MaxRewardedAdListener() {
                    // Listener-local flag, true between onUserRewarded and the next onAdHidden.
                    private boolean rewarded = false;

                    @Override
                    public void onAdLoaded(@NonNull MaxAd ad) {
                        Log.d("QW_AppLovinRewardedLodr","onAdLoaded in: " + getActivityName());
                        AppLovinInitializer.logAd(ad);
                        onLoaded();
                    }

                    @Override
                    public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
                        Log.e("QW_AppLovinRewardedLodr","onAdLoadFailed in: " + getActivityName()
                                + ", " + ErrorFormatter.describe(error));
                        onLoadFailed();
                    }

                    @Override
                    public void onAdDisplayed(@NonNull MaxAd ad) {
                        Log.d("QW_AppLovinRewardedLodr","onAdDisplayed in: " + getActivityName());
                        logDisplayed();
                    }

                    @Override
                    public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error) {
                        Log.e("QW_AppLovinRewardedLodr","onAdDisplayFailed in: " + getActivityName()
                                + ", " + ErrorFormatter.describe(error));
                        // A display failure is routed to onLoadFailed, and no reward result is
                        // sent.
                        onLoadFailed();
                    }

                    @Override
                    public void onAdHidden(@NonNull MaxAd ad) {
                        Log.d("QW_AppLovinRewardedLodr","onAdHidden in: " + getActivityName());
                        // Example: the user finishes the ad, onUserRewarded sets true, and on hide
                        // both the callback and onAdClosed get true; closing early leaves false
                        // for both.
                        if (rewardCallback != null) rewardCallback.onRewardResult(rewarded);
                        onAdClosed(rewarded);
                        // Reset so the next showing starts unrewarded.
                        rewarded = false;
                    }

                    @Override
                    public void onAdClicked(@NonNull MaxAd ad) {
                        Log.d("QW_AppLovinRewardedLodr","onAdClicked in: " + getActivityName());
                        runCompleteCallback();
                    }

                    @Override
                    public void onUserRewarded(@NonNull final MaxAd ad, @NonNull MaxReward reward) {
                        rewarded = true;
                    }
                }
        );

        Context appContext = activity.getApplicationContext();
        // Revenue goes to Adjust and the optional RevenueCallback, then to
        // AdRevenueTracker.trackInterstitial, the same call the interstitial loaders make.
        rewardedAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(@NonNull MaxAd ad) {
                AppLovinInitializer.trackRevenue(ad, revenueCallback);
                AdRevenueTracker.trackInterstitial(appContext);
            }
        });
    }

}
