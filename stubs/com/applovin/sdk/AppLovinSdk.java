// Stand-in for com.applovin.sdk.AppLovinSdk (AppLovin MAX SDK; no registry here serves it). Initialization completes
// on the main thread; the mediation debugger is a plain full-screen page.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.adview.AppLovinFullscreenActivity;

/**
 * This stub lacks the SDK's isInitialized(), and its flag only feeds the debugger page's text.
 */
public class AppLovinSdk {
    private static AppLovinSdk instance;

    private Context context;
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private boolean initialized;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private AppLovinSdk(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk(context);
        else instance.context = context.getApplicationContext();
        return instance;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public void initialize(AppLovinSdkInitializationConfiguration config, SdkInitializationListener listener) {
        Log.d("AppLovinSdk", "Initializing with SDK key " + config.getSdkKey() + ", mediation " + config.getMediationProvider());
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            // The configuration handed back is empty, whereas the SDK's reports values such as
            // getCountryCode().
            if (listener != null) listener.onSdkInitialized(new AppLovinSdkConfiguration() {
            });
        });
    }

    public void showMediationDebugger() {
        AppLovinFullscreenActivity.show(context, "Mediation Debugger: SDK " + (initialized ? "initialized" : "not initialized"), null);
    }
}
