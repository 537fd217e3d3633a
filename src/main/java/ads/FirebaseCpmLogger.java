package ads;

import android.util.Log;

import androidx.core.os.BundleKt;

import analytics.AnalyticsAccess;
import firebase.FirebaseHolder;
import tuples.Tuples;

public final class FirebaseCpmLogger {
    public static final FirebaseCpmLogger INSTANCE = new FirebaseCpmLogger();

    private FirebaseCpmLogger() {
    }

    public static final void logCpm(double cpm) {
        if (cpm > 0.0d) {
            // Revenue of a single impression is the CPM divided by 1000.
            double revenue = cpm / 1000;
            AnalyticsAccess.getAnalytics(FirebaseHolder.INSTANCE).logEvent("ad_impression", BundleKt.bundleOf(Tuples.to("currency", "USD"), Tuples.to("value", Double.valueOf(revenue)), Tuples.to("cpm", Double.valueOf(cpm))));
            Log.d("QW_FirebaseCpm", "Firebase event logged with revenue: " + revenue + ", cpm: " + cpm);
        }
    }
}
