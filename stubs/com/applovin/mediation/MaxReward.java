// Stand-in for com.applovin.mediation.MaxReward (AppLovin MAX SDK; not served here).
package com.applovin.mediation;

public interface MaxReward {
}
