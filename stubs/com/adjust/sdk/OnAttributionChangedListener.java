// Stand-in for com.adjust.sdk.OnAttributionChangedListener (Adjust SDK 5; not served here).
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
