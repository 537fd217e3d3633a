// Part of the AppLovin MAX stand-in (see stubs/com/applovin/sdk/AppLovinSdk.java): the placeholder ad of a load.
// Each placeholder reports a small fixed revenue (REVENUE, in USD), so the app's revenue tracking runs.
package com.applovin.impl;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;

public class StandInAd implements MaxAd {
    public static final double REVENUE = 0.01;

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
    @Override public double getRevenue() { return REVENUE; }

    public static MaxError error(int code, String message) {
        return new MaxError() {
            @Override public int getCode() { return code; }
            @Override public String getMessage() { return message; }
        };
    }
}
