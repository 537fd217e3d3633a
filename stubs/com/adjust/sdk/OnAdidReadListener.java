// Stand-in for com.adjust.sdk.OnAdidReadListener (Adjust SDK 5; not served here).
package com.adjust.sdk;

public interface OnAdidReadListener {
    void onAdidRead(String adid);
}
