/*
 * Loads AppLovin MAX native ads into a view built from a binder layout and hands the result to the
 * shared ads.NativeAdLoader. Each loadAd resolves the unit ID from remote config and picks a
 * layout when none was given. It then creates a fresh MaxNativeAdLoader with a placement derived
 * from the format and requests an ad into a new MaxNativeAdView. The listener keeps only the
 * latest MaxAd, destroying the previous one, and forwards load, failure and click events to the
 * base class; revenue goes to AppLovinInitializer.trackRevenue.
 */
package ads.applovin;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;

import java.lang.ref.WeakReference;

import ads.AdFormat;
import ads.AdHelper;
import ads.BannerStyle;
import ads.RemoteConfigHelper;

public class NativeLoader extends ads.NativeAdLoader {
    private final String placementBase;
    private final String adUnitKey;
    private MaxNativeAdLoader nativeLoader;
    private MaxAd loadedAd;
    private RevenueCallback revenueCallback;
    /**
     * Zero means a layout is chosen on the first load; once chosen, it stays for later loads.
     */
    private int layoutId;
    private final AdFormat nativeType;

    public NativeLoader(String placementBase, String adUnitKey, AdFormat nativeType) {
        // Passing layout 0 defers the layout choice to loadAd.
        this(placementBase, adUnitKey, nativeType, 0);
    }

    public NativeLoader(String placementBase, String adUnitKey, AdFormat nativeType, int layoutId) {
        this.placementBase = placementBase;
        this.adUnitKey = adUnitKey;
        this.layoutId = layoutId;
        this.nativeType = nativeType;
    }

    private MaxNativeAdView createAdView(Activity activity, int layoutId) {
        // Binds title, body, icon, media container, options container and call-to-action to the
        // ViewIds constants within the given layout.
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(layoutId)
                .setTitleTextViewId(ViewIds.ad_headline)
                .setBodyTextViewId(ViewIds.ad_body)
                .setIconImageViewId(ViewIds.ad_app_icon)
                .setMediaContentViewGroupId(ViewIds.media_view_container)
                .setOptionsContentViewGroupId(ViewIds.options_view)
                .setCallToActionButtonId(ViewIds.ad_call_to_action)
                .build();
        return new MaxNativeAdView(binder, activity);
    }

    private String buildPlacement() {
        // Example: a null base with NATIVE_BANNER gives native_banner, and base home with
        // NATIVE_LARGE gives home_large; any other format keeps the base unchanged.
        String placement = placementBase != null ? placementBase : "native";
        if (nativeType == AdFormat.NATIVE_BANNER) placement += "_banner";
        else if (nativeType == AdFormat.NATIVE_LARGE) placement += "_large";
        return placement;
    }

    private void handleRevenue(MaxAd ad) {
        AppLovinInitializer.trackRevenue(ad, revenueCallback);
    }

    public NativeLoader setRevenueCallback(RevenueCallback callback) {
        revenueCallback = callback;
        return this;
    }

    @Override
    protected int resolveLayout(Context context) {
        // Returns the value of AdHelper.getNativeHeight for this loader's format.
        return AdHelper.getNativeHeight(context, nativeType);
    }

    @Override
    protected BannerStyle.Margin getViewBinding() {
        return AdHelper.getAdSize(nativeType);
    }

    @Override
    protected String getAdType() {
        return "native";
    }

    @Override
    protected void loadAd(Activity activity) {
        // Throws IllegalStateException when AppLovinInitializer.init has not stored a key.
        if (AppLovinInitializer.isNotConfigured())
            throw new IllegalStateException("AppLovinUtils is not configured. Configure it at Application.onCreate");

        String adUnitId = RemoteConfigHelper.getString2(activity, adUnitKey).trim();
        // The banner format gets the banner layout; every other format falls back to the large
        // layout.
        if (layoutId == 0) {
            layoutId = com.dornerex.callscreen.R.layout.qw_applovin_native_large;
            if (nativeType == AdFormat.NATIVE_BANNER) {
                layoutId = com.dornerex.callscreen.R.layout.qw_applovin_native_banner;
            }
        }

        // A new loader is created on every call and replaces the field.
        nativeLoader = new MaxNativeAdLoader(adUnitId, activity);
        nativeLoader.setPlacement(buildPlacement());

        // The listener holds the activity only weakly, and uses it only for the name in its log
        // lines.
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        nativeLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                Log.d("QW_AppLovinNativeLoader","onNativeAdLoaded in: " + AdHelper.activityName(activityRef));
                // Destroys the previously held ad, so at most one loaded MaxAd is kept.
                if (loadedAd != null) nativeLoader.destroy(loadedAd);
                loadedAd = ad;
                AppLovinInitializer.logAd(ad);
                NativeLoader.this.notifyAdLoaded(nativeAdView);
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                Log.e("QW_AppLovinNativeLoader","onNativeAdLoadFailed in: " + AdHelper.activityName(activityRef)
                        + ", " + ErrorFormatter.describe(error));
                NativeLoader.this.notifyLoadFailed();
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
                Log.d("QW_AppLovinNativeLoader","onNativeAdClicked in: " + AdHelper.activityName(activityRef));
                NativeLoader.this.notifyAdClicked();
            }

            @Override
            public void onNativeAdExpired(final MaxAd ad) {
                // Expiry is only logged; no base-class hook runs.
                Log.d("QW_AppLovinNativeLoader","onNativeAdExpired in: " + AdHelper.activityName(activityRef));
            }
        });
        nativeLoader.setRevenueListener(ad -> handleRevenue(ad));

        // Starts the request with a newly built view from createAdView.
        nativeLoader.loadAd(createAdView(activity, layoutId));
    }
}
