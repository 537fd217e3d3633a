// Stand-in for com.applovin.sdk.AppLovinSdkSettings (AppLovin MAX SDK; not served by any registry here).
package com.applovin.sdk;

import android.util.Log;

public class AppLovinSdkSettings {
    public void setVerboseLogging(boolean verboseLogging) {
        Log.d("AppLovinSdk", "Verbose logging " + verboseLogging);
    }

    public void setUserIdentifier(String userIdentifier) {
        Log.d("AppLovinSdk", "User identifier set");
    }
}
