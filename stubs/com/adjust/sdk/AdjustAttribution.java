// Stand-in for com.adjust.sdk.AdjustAttribution (Adjust SDK 5; not served here).
package com.adjust.sdk;

public class AdjustAttribution {
    public String trackerToken;
    public String trackerName;
    public String network;
    public String campaign;
    public String adgroup;
    public String creative;

    @Override
    public String toString() {
        // Unlike the SDK's, omits adgroup and creative.
        return "tt:" + trackerToken + " tn:" + trackerName + " net:" + network + " cam:" + campaign;
    }
}
