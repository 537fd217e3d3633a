// Stand-in for admost.sdk.base.AdMost (AdMost mediation SDK; no registry serves it): in-app purchases it is told of
// are recorded (trackedPurchases), not sent.
package admost.sdk.base;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AdMost {
    private static AdMost instance;
    private final List<String> purchases = new ArrayList<>();

    public static synchronized AdMost getInstance() {
        if (instance == null) instance = new AdMost();
        return instance;
    }

    public synchronized void trackIAP(String originalJson, String signature, double priceMicros, String currency,
                                      String[] tags, boolean isSandbox) {
        String tag = tags == null || tags.length == 0 ? "" : tags[0];
        purchases.add(tag + ":" + priceMicros + " " + currency);
        Log.d("AdMost", "IAP tracked: " + tag + ", " + priceMicros + " " + currency + (isSandbox ? " (sandbox)" : ""));
    }

    /** The purchases tracked so far ("tag:priceMicros currency"), oldest first. */
    public synchronized List<String> trackedPurchases() {
        return new ArrayList<>(purchases);
    }
}
