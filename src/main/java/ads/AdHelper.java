/*
 * Static helpers used by the ad loaders: pixel conversion, sizing by ad format, lifecycle checks
 * for activities and fragments, analytics logging with a clamped duration, and handling of intent
 * extras. Several methods simply forward to the shared static state in AdCounters. The launcher
 * override flag stays set for the rest of the process once enabled, and a debuggable build counts
 * as an override too.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;

public abstract class AdHelper {

    public static void resetTrialCounter() {
        AdCounters.resetTrialCounter();
    }

    /**
     * Converts density-independent pixels with the display metrics and rounds to the nearest
     * pixel; for example, 16 dp at density 2.0 gives 32.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static BannerStyle.Margin getAdSize(AdFormat format) {
        if (format == AdFormat.NATIVE_LARGE) {
            return BannerStyle.Margin.getPresetSmall();
        }
        return BannerStyle.Margin.getPresetNone();
    }

    /**
     * Returns an empty string when the referenced activity is no longer reachable.
     */
    public static String activityName(WeakReference activityRef) {
        Activity activity = (Activity) activityRef.get();

        if (activity == null) {
            return "";
        }

        return activity.getClass().getSimpleName();
    }

    public static boolean isDebuggable(Context context) {
        return (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
    }

    /**
     * A null context counts as finished and an activity counts when destroyed or finishing; any
     * other context, such as an application context, is treated as usable.
     */
    public static boolean isContextFinished(Context context) {
        if (context == null) {
            return true;
        } else if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isDestroyed() || activity.isFinishing();
        } else {
            return false;
        }
    }

    public static boolean shouldSkipAd(Activity activity) {
        return false;
    }

    public static void logAdEvent(final Context context, final String event, final long loadStartTimeMs) {
        long elapsedMs = System.currentTimeMillis() - loadStartTimeMs;
        long two_min_in_ms = 2 * 60 * 1000;
        // Clamps the elapsed time to 0..120000 ms, so a start time in the future logs 0 and a
        // three-minute wait logs 120000.
        long validatedElapsedMs = Math.min(Math.max(elapsedMs, 0), two_min_in_ms);
        Bundle bundle = new Bundle();
        bundle.putLong("time2", validatedElapsedMs);
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
    }

    /**
     * Any single condition is enough to make the fragment unusable: being removed, detached or not
     * added, or having no activity or no view.
     */
    public static boolean isFragmentUnusable(Fragment fragment) {
        return (fragment.isRemoving() || fragment.getActivity() == null || fragment.isDetached() || !fragment.isAdded() || fragment.getView() == null);
    }

    public static boolean isInitialized() {
        return AdCounters.isInitialized();
    }

    /**
     * Returns -1 for formats other than native banner and native large; the dimension is truncated
     * to int rather than rounded.
     */
    public static int getNativeHeight(Context context, AdFormat AdFormat) {
        float height;
        if (AdFormat.NATIVE_BANNER.equals(AdFormat)) {
            height = context.getResources().getDimension(Dimens.qw_cmn_native_banner_height);
        } else if (AdFormat.NATIVE_LARGE.equals(AdFormat)) {
            height = context.getResources().getDimension(Dimens.qw_cmn_native_large_height);
        } else {
            return -1;
        }
        return (int) height;
    }

    private static boolean launcherOverride;

    public static void recordBackgroundTime() {
        AdCounters.recordBackgroundTime();
    }

    public static void enableLauncherOverride() {
        launcherOverride = true;
    }

    public static boolean isLauncherOverride(Context context) {
        return launcherOverride || isDebuggable(context);
    }

    /**
     * Adds the activity's own launch extras onto the given intent and leaves it unchanged when
     * either intent or the extras bundle is null.
     */
    public static Intent copyExtras(Activity activity, Intent intent) {
        Intent activityIntent = activity.getIntent();
        if (activityIntent != null && intent != null) {
            Bundle bundle = activityIntent.getExtras();
            if (bundle != null) {
                intent.putExtras(bundle);
            }
        }
        return intent;
    }

    public static void markLauncherIntent(Intent intent) {
        if (intent != null) {
            intent.putExtra("launcher_intent_extra", true);
        }
    }

    public static void markInitialized() {
        AdCounters.markInitialized();
    }

    public static boolean isBackgroundTimeout() {
        return AdCounters.isBackgroundTimeout();
    }

    public static void markAdReady() {
        AdCounters.markAdReady();
    }
}
