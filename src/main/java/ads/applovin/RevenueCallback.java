/*
 * Receives ad revenue from AppLovinInitializer.trackRevenue, already multiplied by 1000.
 */
package ads.applovin;

public interface RevenueCallback {
    void onRevenue(double value);
}
