// Stand-in for com.adjust.sdk.OnAttributionReadListener (Adjust SDK 5; not served here).
package com.adjust.sdk;

public interface OnAttributionReadListener {
    void onAttributionRead(AdjustAttribution attribution);
}
