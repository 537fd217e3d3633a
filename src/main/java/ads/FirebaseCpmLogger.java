/*
 * Sends a Firebase ad_impression analytics event with per-impression revenue in USD derived from a
 * CPM, and writes the same values to the debug log.
 */
package ads;

import android.util.Log;

import androidx.core.os.BundleKt;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import kotlin.TuplesKt;

public final class FirebaseCpmLogger {
    public static final FirebaseCpmLogger INSTANCE = new FirebaseCpmLogger();

    private FirebaseCpmLogger() {
    }

    public static final void logCpm(double cpm) {
        // A zero, negative or NaN CPM sends nothing; for example cpm 2.5 logs value 0.0025 with
        // cpm 2.5.
        if (cpm > 0.0d) {
            // Revenue of a single impression is the CPM divided by 1000.
            double revenue = cpm / 1000;
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("ad_impression", BundleKt.bundleOf(TuplesKt.to("currency", "USD"), TuplesKt.to("value", Double.valueOf(revenue)), TuplesKt.to("cpm", Double.valueOf(cpm))));
            Log.d("QW_FirebaseCpm", "Firebase event logged with revenue: " + revenue + ", cpm: " + cpm);
        }
    }
}
