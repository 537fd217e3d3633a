// Stand-in for com.adjust.sdk.Adjust (Adjust SDK 5; no registry here serves it). It sends nothing: the events and ad
// revenues it is given are recorded in order (trackedEvents / trackedAdRevenues). After initSdk the device gets an
// adid made here (the server would assign one) and an organic attribution; the getters answer on the main thread once
// the SDK is initialized, as the SDK's do.
package com.adjust.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class Adjust {
    private static final String TAG = "Adjust";
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final List<Runnable> waiting = new ArrayList<>();
    private static final List<AdjustEvent> events = new ArrayList<>();
    private static final List<AdjustAdRevenue> adRevenues = new ArrayList<>();
    private static AdjustConfig config;
    private static String adid;
    private static AdjustAttribution attribution;

    private Adjust() {
    }

    public static synchronized void initSdk(AdjustConfig adjustConfig) {
        config = adjustConfig;
        adid = adjustConfig.context.getSharedPreferences("adjust_stand_in", Context.MODE_PRIVATE).getString("adid", null);
        if (adid == null) {
            adid = UUID.randomUUID().toString().replace("-", "");
            adjustConfig.context.getSharedPreferences("adjust_stand_in", Context.MODE_PRIVATE).edit().putString("adid", adid).apply();
        }
        attribution = new AdjustAttribution();
        attribution.trackerName = "Organic";
        attribution.network = "Organic";
        Log.d(TAG, "SDK initialized, environment " + adjustConfig.environment + ", app token " + adjustConfig.appToken);
        AdjustAttribution changed = attribution;
        if (adjustConfig.attributionChangedListener != null) {
            main.post(() -> adjustConfig.attributionChangedListener.onAttributionChanged(changed));
        }
        for (Runnable r : waiting) main.post(r);
        waiting.clear();
    }

    public static void setPushToken(String token, Context context) {
        Log.d(TAG, "Push token " + (token == null ? "cleared" : "set"));
    }

    public static synchronized void getAdid(OnAdidReadListener listener) {
        whenInitialized(() -> listener.onAdidRead(adid));
    }

    public static synchronized void getAttribution(OnAttributionReadListener listener) {
        whenInitialized(() -> listener.onAttributionRead(attribution));
    }

    public static synchronized void trackEvent(AdjustEvent event) {
        events.add(event);
        Log.d(TAG, "Event " + event.eventToken + ", revenue " + event.revenue + " " + event.currency);
    }

    public static synchronized void trackAdRevenue(AdjustAdRevenue revenue) {
        adRevenues.add(revenue);
        Log.d(TAG, "Ad revenue " + revenue.source + ": " + revenue.revenue + " " + revenue.currency);
    }

    /** The events tracked so far, oldest first. */
    public static synchronized List<AdjustEvent> trackedEvents() {
        return new ArrayList<>(events);
    }

    /** The ad revenues tracked so far, oldest first. */
    public static synchronized List<AdjustAdRevenue> trackedAdRevenues() {
        return new ArrayList<>(adRevenues);
    }

    private static void whenInitialized(Runnable r) {
        if (config != null) main.post(r);
        else waiting.add(r);
    }
}
