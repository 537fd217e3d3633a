// Stand-in for com.applovin.mediation.MaxError (AppLovin MAX SDK; not served here).
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
