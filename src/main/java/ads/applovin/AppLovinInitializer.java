/*
 * Sets up the AppLovin MAX SDK once per process and provides the logging and revenue helpers that
 * the ad loaders in this package share. init stores the remote-config key for the SDK key,
 * registers a provider with TutorialProvider and hooks activity lifecycle callbacks. Later, the
 * first created activity (unless it is a splash subclass) or the provider's load calls initSdk.
 * initSdk starts initialization only on its first call and queues callbacks that arrive before it
 * completes, then flushes them from the SDK listener. Loaders call isNotConfigured before use and
 * trackRevenue when the SDK reports paid revenue.
 */
package ads.applovin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.applovin.sdk.AppLovinSdkSettings;

import java.util.ArrayList;
import java.util.List;

import admost.AdMostConfig;
import admost.AdMostConsent;

import ads.AdHelper;
import ads.AdProvider;
import ads.BooleanCallback;
import ads.RemoteConfigHelper;
import ads.TutorialProvider;
import callbacks.AdDebugCallback;
import app.splash.BaseSplashActivity;

public abstract class AppLovinInitializer {
    /**
     * Key passed to RemoteConfigHelper.getString2 to obtain the SDK key; it stays null until init
     * runs, and isNotConfigured checks exactly that.
     */
    private static String sdkKey;
    /**
     * Set on the first initSdk call, before the SDK finishes, so later calls never start a second
     * initialization.
     */
    private static boolean initialized = false;
    private static boolean initCompleted = false;
    /**
     * Callbacks from initSdk calls made after initialization started but before it completed; each
     * is called with true once, and then the list is cleared.
     */
    private static final List<BooleanCallback> pendingCallbacks = new ArrayList<>();
    private static List testDeviceIds;

    /**
     * Provider handed to TutorialProvider; its load starts SDK initialization through initSdk, or
     * joins one already under way.
     */
    private static final AdProvider networkAdapter = new AdProvider() {
        @Override
        public void load(Activity activity, BooleanCallback callback) {
            AppLovinInitializer.initSdk(activity, callback);
        }

        @Override
        public String getName() {
            return "applovin";
        }
    };

    private static final AdDebugCallback debuggerCallback = new AdDebugCallback() {
        public void showDebugger(Context context) {
            AppLovinSdk.getInstance(context).showMediationDebugger();
        }

        @Override
        public void accept(Object o) {
            // Expects a Context; any other object makes the cast throw ClassCastException.
            showDebugger((Context) o);
        }
    };

    /**
     * Must run before any loader is created or initialized, because the loaders throw while sdkKey
     * is null.
     */
    public static void init(Application appContext, String key) {
        sdkKey = key;
        TutorialProvider.register(networkAdapter,
                onComplete -> AdMostConsent.requestConsent(onComplete),
                new AdMostConfig(),
                consentInfo -> AdMostConsent.handleConsentInfo(consentInfo),
                debuggerCallback);
        appContext.registerActivityLifecycleCallbacks(new InitActivityCallbacks());
    }

    public static void initSdk(Activity activity, BooleanCallback callback) {
        // Later calls only deal with the callback: it gets true at once if initialization
        // finished, otherwise it is queued. Example: call A starts init and call B arrives before
        // completion and is queued; on completion A's callback runs, then B's.
        if (initialized) {
            if (callback != null) {
                if (initCompleted) callback.onResult(true);
                else pendingCallbacks.add(callback);
            }
            return;
        }

        // Set before the asynchronous initialize call so overlapping calls take the early-return
        // path.
        initialized = true;

        if (AdHelper.isDebuggable(activity)) AppLovinSdk.getInstance(activity).getSettings().setVerboseLogging(true);

        AppLovinSdkInitializationConfiguration.Builder builder =
                AppLovinSdkInitializationConfiguration.builder(RemoteConfigHelper.getString2(activity, sdkKey).trim(), activity)
                    .setMediationProvider("max");

        // Test device IDs are applied only in debuggable builds and only when the list is non-null
        // and non-empty.
        if (AdHelper.isDebuggable(activity) && testDeviceIds != null && !testDeviceIds.isEmpty()) {
            builder.setTestDeviceAdvertisingIds(testDeviceIds);
        }

        AppLovinSdkInitializationConfiguration initConfig = builder.build();

        AppLovinSdk.getInstance(activity).initialize(initConfig, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                Log.d("QW_Applovin", "Applovin init completed");
                // Marked complete before notifying, so a callback that calls initSdk again is
                // answered immediately instead of being added to the list being iterated.
                initCompleted = true;
                if (callback != null) callback.onResult(true);
                for (BooleanCallback pending : pendingCallbacks) pending.onResult(true);
                pendingCallbacks.clear();

                AppLovinSdkSettings settings = AppLovinSdk.getInstance(activity).getSettings();
                // The Adjust ad ID arrives asynchronously and is then set as the SDK user
                // identifier.
                Adjust.getAdid(adid -> applyUserIdentifier(settings, adid));
            }

            private void applyUserIdentifier(AppLovinSdkSettings settings, String adid) {
                settings.setUserIdentifier(adid);
            }
        });
    }

    /**
     * Registered once by init and removed after the first onActivityCreated, so only the first
     * created activity is checked; the other lifecycle methods do nothing.
     */
    private static class InitActivityCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            // Fails fast if consent setup was not configured before the first activity appears.
            if (AdMostConsent.isNotConfigured())
                throw new IllegalStateException("AdMostUtils is not configured");

            // the splash screen starts the SDK on its own
            if (!BaseSplashActivity.class.isAssignableFrom(activity.getClass())) {
                initSdk(activity, null);
            }

            // Unregisters itself so later activities neither recheck consent nor call initSdk from
            // here.
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    }

    public static boolean isNotConfigured() {
        return sdkKey == null;
    }

    static void logAd(MaxAd ad) {
        Log.d("QW_Applovin", "\n  --"
                + "NetworkName: " + ad.getNetworkName()
                + "\n      NetworkPlacement: " + ad.getNetworkPlacement()
                + "\n      Placement: " + ad.getPlacement()
                + "\n      AdUnitId: " + ad.getAdUnitId()
                + "\n      Revenue: " + ad.getRevenue()
                + "\n      Format: " + ad.getFormat());
    }

    private static void reportRevenue(MaxAd ad) {
        // Reports the ad's revenue to Adjust in USD, with network, ad unit and placement attached.
        AdjustAdRevenue revenue = new AdjustAdRevenue("applovin_max_sdk");
        revenue.setRevenue(ad.getRevenue(), "USD");
        revenue.setAdRevenueNetwork(ad.getNetworkName());
        revenue.setAdRevenueUnit(ad.getAdUnitId());
        revenue.setAdRevenuePlacement(ad.getPlacement());
        Adjust.trackAdRevenue(revenue);
    }

    static void trackRevenue(MaxAd ad, RevenueCallback revenueCallback) {
        // Zero or negative revenue is skipped entirely: neither Adjust nor the callback is
        // notified.
        if(ad.getRevenue() <= 0) {
            Log.d("QW_Applovin","Adjust.trackAdRevenue is not called for revenue: " + ad.getRevenue());
            return;
        }
        reportRevenue(ad);
        // The callback gets the revenue scaled by 1000; for example, a revenue of 0.0025 is passed
        // on as 2.5.
        if (revenueCallback != null) revenueCallback.onRevenue(ad.getRevenue() * 1000);
    }
}
