// Part of the AppLovin MAX stand-in (see stubs/com/applovin/sdk/AppLovinSdk.java): the placeholder ad of a load.
// A placeholder earns nothing, so its revenue is 0.
package com.applovin.impl;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;

public class StandInAd implements MaxAd {
    private final MaxAdFormat format;
    private final String adUnitId;
    private final String placement;

    public StandInAd(MaxAdFormat format, String adUnitId, String placement) {
        this.format = format;
        this.adUnitId = adUnitId;
        this.placement = placement;
    }

    @Override public MaxAdFormat getFormat() { return format; }
    @Override public String getAdUnitId() { return adUnitId; }
    @Override public String getNetworkName() { return "AppLovin"; }
    @Override public String getNetworkPlacement() { return adUnitId; }
    @Override public String getPlacement() { return placement; }
    @Override public double getRevenue() { return 0d; }

    public static MaxError error(int code, String message) {
        return new MaxError() {
            @Override public int getCode() { return code; }
            @Override public String getMessage() { return message; }
        };
    }
}
