/*
 * Drives one interstitial placement through a load and show cycle built on subclass hooks for
 * init, load, display and release. attach registers a lifecycle tracker, checks canLoad, reads the
 * timeout from remote config and starts the first load. Subclasses report back through onLoaded,
 * onLoadFailed and onAdClosed, which move loadState and wake the listeners that waited during the
 * load. Show requests go through the nested AdController, which gates on remote config flags and
 * the shared trial counter, then displays the ad, defers it until loaded, or runs the close
 * callback at once, while a main-thread timer marks a slow load as TIMEOUT.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

import ads.ActivityLifecycleTracker.ActivityStateListener;

/**
 * Reusable Interstitial ad loader with timeout, auto-reload, and activity lifecycle handling.
 */
public abstract class InterstitialLoader implements ActivityStateListener {
    /**
     * IDLE holds until the first load; FAILED and TIMEOUT both stay until another startLoad, but
     * only FAILED is retried by reloadIfFailed.
     */
    enum LoadState {IDLE, LOADING, LOADED, FAILED, TIMEOUT}

    private static final String LOG_TAG = "QW_BaseIntersLoader";

    /**
     * Listeners that asked while a load was in progress; each gets onReady once when the load ends
     * in any way, and then the set is cleared.
     */
    private final Set<AdLoadListener> pendingListeners = new HashSet<>();
    protected boolean autoReload = true;
    /**
     * Set when a show is requested during a load with autoReload off; onLoaded then shows the ad
     * for pendingTrigger without a further request.
     */
    private boolean showWhenLoaded = false;
    private final String adPlacement;
    private LoadState loadState = LoadState.IDLE;
    protected int timeoutMs = 15000;
    protected String timeoutConfigKey = "inters_tut_timeout";
    protected boolean countDisplays = true;
    private ActivityLifecycleTracker lifecycleTracker;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Runnable onCompleteCallback;
    private Runnable onCloseCallback;
    private Activity currentActivity;
    private String pendingTrigger;
    private long loadStartTime;
    private long loadedTime;
    private boolean useSeparateTrial = false;

    /**
     * Fires on the main looper unless onLoaded or onLoadFailed cancelled it first; a caller left
     * waiting through showWhenLoaded gets its close callback so its flow can continue.
     */
    private final Runnable timeoutRunnable = () -> {
        Log.d(LOG_TAG, "Inters loading timed out. Timeout: " + timeoutMs);
        loadState = LoadState.TIMEOUT;
        notifyPendingListeners();
        if (showWhenLoaded && !AdHelper.isContextFinished(currentActivity)) {
            showWhenLoaded = false;
            runCloseCallback();
        }
    };

    protected InterstitialLoader(String adPlacement) {
        this.adPlacement = adPlacement;
    }

    /**
     * With no tracker registered, the app is assumed to be in the foreground.
     */
    private boolean isAppResumed() {
        return lifecycleTracker != null ? lifecycleTracker.foreground : true;
    }

    private boolean canShowNow() {
        return !isPreloadAllowed() || isAppResumed();
    }

    private void notifyPendingListeners() {
        for (AdLoadListener listener : pendingListeners) {
            listener.onReady();
        }
        pendingListeners.clear();
    }

    private void reloadIfNeeded() {
        if (autoReload) {
            startLoad();
        }
    }

    private void startTimeout() {
        // Cancelling first keeps at most one pending timeout, so a restarted load cannot be cut
        // short by an earlier timer.
        cancelTimeout();
        mainHandler.postDelayed(timeoutRunnable, timeoutMs);
    }

    private void loadTimeoutConfig(Context context) {
        long configTimeout = RemoteConfigHelper.getLong2(context, timeoutConfigKey);
        // Zero or negative config values keep the current timeout; a value of 15 becomes 15000 ms.
        if (configTimeout > 0) {
            timeoutMs = (int) configTimeout * 1000;
        }
    }

    private void startLoad() {
        showWhenLoaded = false;
        loadState = LoadState.LOADING;
        startTimeout();
        Log.d(LOG_TAG, "Loading new ad: " + adPlacement);
        loadStartTime = System.currentTimeMillis();
        loadAd(currentActivity);
    }

    /**
     * On success the close callback stays stored for onAdDismissed to run; when canShow refuses,
     * the callback runs at once.
     */
    private boolean showAd(String origin, Activity activity) {
        if (canShow()) {
            displayAd(origin, activity);
            if (countDisplays)
                AdCounters.incrementDisplayedCount();
            return true;
        }
        Log.d(LOG_TAG, "Not showing Interstitial:" + adPlacement + ", launcher with extra or not enabled");
        runCloseCallback();
        return false;
    }

    protected boolean isAdEnabled() {
        return true;
    }

    /**
     * Returns a new controller even when loading was refused, so show calls made in the IDLE state
     * still reach their close callbacks.
     */
    public final AdController attach(Activity activity) {
        lifecycleTracker = new ActivityLifecycleTracker(activity, this);
        currentActivity = activity;

        if (this.canLoad(currentActivity)) {
            Log.d(LOG_TAG, "Initializing: " + adPlacement + " in " + activity.getClass().getSimpleName());
            initAd(activity);

            loadTimeoutConfig(currentActivity);

            startLoad();
        } else {
            Log.d(LOG_TAG, "Not loading: " + adPlacement + ": launcher with extra or not enabled");
        }

        return new AdController();
    }

    private void cancelTimeout() {
        mainHandler.removeCallbacks(timeoutRunnable);
    }

    private void runCloseCallback() {
        // The callback is cleared after it runs, so a stored callback fires at most once,
        // whichever of timeout, failure or dismissal comes first.
        if (onCloseCallback != null) {
            onCloseCallback.run();
            onCloseCallback = null;
        }
    }

    protected final void runCompleteCallback() {
        if (onCompleteCallback != null) {
            onCompleteCallback.run();
        }
    }

    /**
     * Records the background time before closing, so isBackgroundTimeout measures from the
     * dismissal.
     */
    protected final void onAdDismissed() {
        AdHelper.recordBackgroundTime();
        runCloseCallback();
        reloadIfNeeded();
    }

    protected final void onAdClosed(boolean dismissed) {
        if (dismissed) {
            onAdDismissed();
        } else {
            reloadIfNeeded();
        }
    }

    protected final void logDisplayed() {
        AdHelper.logAdEvent(currentActivity, "Ad_Displayed_" + getEventSuffix(), loadedTime);
    }

    /**
     * A failure reported after the ad had already loaded is handled like a dismissal: the close
     * callback runs and a reload starts if autoReload is on.
     */
    protected final void onLoadFailed() {

        if (loadState == LoadState.LOADED) {
            onAdDismissed();
        } else {
            AdHelper.logAdEvent(currentActivity, "Ad_Error_" + getEventSuffix(), loadStartTime);
            cancelTimeout();
            loadState = LoadState.FAILED;
            // Only a caller deferred through showWhenLoaded is closed here, because tryShowAd
            // already closed callers that asked while autoReload was on.
            if (showWhenLoaded && !AdHelper.isContextFinished(currentActivity)) {
                runCloseCallback();
            }
            notifyPendingListeners();
        }
    }

    protected abstract void loadAd(Activity activity);

    protected abstract void releaseAd();

    protected abstract void displayAd(String origin, Activity activity);

    protected abstract String getEventSuffix();

    protected abstract void initAd(Activity activity);

    /**
     * Handle returned by attach that exposes the show entry points; its methods read and change
     * the enclosing loader's state directly.
     */
    public class AdController {
        private void reloadIfFailed() {
            if (loadState == LoadState.FAILED && autoReload) {
                Log.d(LOG_TAG, "Reloading failed ad: " + adPlacement);
                startLoad();
            }
        }

        /**
         * Returns true only when the ad was displayed at once; a deferred show and every refusal
         * return false. Each call replaces the current activity and the stored close callback.
         */
        private boolean tryShowAd(String origin, Activity activity, Runnable onClose) {
            currentActivity = activity;
            onCloseCallback = onClose;
            boolean shown = false;
            if (loadState == LoadState.LOADED && canShowNow()) {
                return showAd(origin, activity);
            } else if (loadState == LoadState.LOADING) {
                // With autoReload on, the caller is closed at once instead of waiting; with it
                // off, the show is queued for onLoaded.
                if (autoReload) { //preload is enabled
                    Log.d(LOG_TAG, "Cannot show ad. It is still loading");
                    runCloseCallback();
                } else {
                    showWhenLoaded = true;
                    pendingTrigger = origin;
                }
            } else {
                Log.d(LOG_TAG, "Cannot show ad. Loader state: " + loadState.name() + ", App state: " + (isAppResumed() ? "Resume" : "Pause"));
                runCloseCallback();
                reloadIfFailed();
            }

            return shown;
        }

        /**
         * The activity is finished even when the app is in the background and the new one was not
         * started; an activity that is unreachable or already finished is left alone.
         */
        private void openActivity(WeakReference activityRef, Intent intent) {
            Activity activity = (Activity) activityRef.get();
            if (!AdHelper.isContextFinished(activity)) {
                if (isAppResumed()) {
                    activity.startActivity(intent);
                } else {
                    Log.d(LOG_TAG, "Not opening activity because app not in resume state: " + intent.getComponent().getShortClassName());
                }
                activity.finish();
            }
        }

        /**
         * With a frequency of 3 and shared counting, the counter goes 1, 2, 3 on successive calls,
         * so only the third call (3 % 3 == 0) tries to show. With useSeparateTrial the value
         * before the increment is used, so the very first call (0) shows. A configured value of 0
         * or less keeps the default of 3.
         */
        private void frequencyCheckedShow(String origin, Activity activity, Runnable onClose) {
            long ticketUnit = 3;
            long commonTicketUnit = RemoteConfigHelper.getLong2(currentActivity, "common_inters_frequency");
            if (commonTicketUnit > 0) {
                ticketUnit = commonTicketUnit;
            }

            long ticketResult;
            if (useSeparateTrial) {
                ticketResult = AdCounters.getTrialCounter();
                AdCounters.incrementTrialCounter();
            } else {
                ticketResult = AdCounters.incrementTrialCounter();
            }

            ticketResult %= ticketUnit;

            String debug = null;

            if (ticketResult != 0) {
                debug = "inters display skipped for trial/frequency: " + ticketResult + "/" + ticketUnit;
            } else {
                long maxDisplayCount = RemoteConfigHelper.getLong2(currentActivity, "max_inters_display");
                // Even when the frequency check passes, the ad is skipped once displayedCount
                // reaches max_inters_display.
                if (AdCounters.getDisplayedCount() >= maxDisplayCount) {
                    debug = "inters display skipped as " + maxDisplayCount + " inters displayed already";
                }
            }

            if (debug == null) {
                // A failed show gives back the trial: with a counter at 3 and no ad loaded, it
                // drops to 2, and the next call reaches 3 again and retries.
                if (!tryShowAd(origin, activity, onClose)) AdCounters.decrementTrialCounter();
            } else {
                Log.d(LOG_TAG, debug);
                if (onClose != null) {
                    onClose.run();
                }
            }
        }

        public AdController addListener(AdLoadListener listener) {
            // Listeners added while not loading are still answered asynchronously on the main
            // handler, whether or not an ad is loaded.
            if (LoadState.LOADING.equals(loadState)) {
                pendingListeners.add(listener);
            } else {
                mainHandler.post(listener::onReady);
            }
            return this;
        }

        public AdController createController(AdLoadListener listener) {
            return addListener(listener);
        }

        /**
         * Also retries a FAILED load when autoReload is on; the returned value reflects the state
         * before that retry.
         */
        public boolean isLoaded() {
            boolean loaded = loadState == LoadState.LOADED;
            reloadIfFailed();
            return loaded;
        }

        public void setActivity(Activity activity) {
            currentActivity = activity;
        }

        public void showWithIntent(String origin, Activity activity, String adPlacement, Intent intent) {
            WeakReference activityRef = new WeakReference(activity);
            Runnable runnable = () -> openActivity(activityRef, intent);
            if (RemoteConfigHelper.getBoolean2(activity, adPlacement)) {
                tryShowAd(origin, activity, runnable);
            } else {
                runnable.run();
            }
        }

        public void showFromMenu(String origin, Activity activity, String adPlacement, Runnable onClose) {
            FirebaseAnalytics.getInstance(activity).logEvent("menu_click_with_inters_support", null);

            if (RemoteConfigHelper.getBoolean2(activity, adPlacement)) {
                frequencyCheckedShow(origin, activity, onClose);
            } else {
                if (onClose != null) onClose.run();
            }
        }

        public void showIfPlacementEnabled(String origin, Activity activity, String adPlacement, Runnable onClose) {
            if (RemoteConfigHelper.getBoolean2(activity, adPlacement)) {
                tryShowAd(origin, activity, onClose);
            } else {
                if (onClose != null) onClose.run();
            }
        }

        /**
         * Bypasses the frequency check and then resets the shared trial counter to 0, so frequency
         * counting starts over after a forced show.
         */
        public void showForced(String origin, Activity activity, Runnable onClose) {
            tryShowAd(origin, activity, onClose);
            AdHelper.resetTrialCounter();
        }

        public void showForcedIfEnabled(String origin, Activity activity, String adPlacement, Runnable onClose) {
            if (RemoteConfigHelper.getBoolean2(activity, adPlacement)) {
                showForced(origin, activity, onClose);
            } else {
                if (onClose != null) onClose.run();
            }
        }
    }

    protected final void onLoaded() {
        AdHelper.logAdEvent(currentActivity, "Ad_Loaded_" + getEventSuffix(), loadStartTime);
        loadedTime = System.currentTimeMillis();
        cancelTimeout();
        loadState = LoadState.LOADED;
        // A deferred request shows only if the app can show right now; otherwise its caller is
        // closed instead of waiting.
        if (showWhenLoaded && !AdHelper.isContextFinished(currentActivity)) {
            if (canShowNow()) {
                showAd(pendingTrigger, currentActivity);
            } else {
                runCloseCallback();
            }
        }
        notifyPendingListeners();
    }

    @Override
    final public void onResume(Activity activity) {

    }

    @Override
    final public void onPause(Activity activity) {

    }

    @Override
    final public void onDestroyed(Activity activity) {
        // Release happens only for the tracked activity and only when autoReload is off.
        if (activity != currentActivity || this.autoReload) {
            return;
        }

        Log.d(LOG_TAG, "In " + activity.getClass().getSimpleName() + ": Ad Activity is destroyed");
        releaseAd();
        if (lifecycleTracker != null) {
            lifecycleTracker.unregister(activity);
            lifecycleTracker = null;
        }
    }

    public boolean canLoad(Activity activity) {
        if (AdHelper.isDebuggable(activity)) {
            // Debuggable builds rely on the configured flag. Release builds also load when the
            // value did not come from the remote source, meaning a default or static value is in
            // effect.
            return !isBlocked(activity) && RemoteConfigHelper.getBoolean2(activity, adPlacement);
        }
        return !isBlocked(activity) && (RemoteConfigHelper.getConfig().getValue(adPlacement).getSource() != FirebaseRemoteConfig.VALUE_SOURCE_REMOTE || RemoteConfigHelper.getConfig().getBoolean(adPlacement));
    }

    public boolean canShow() {
        // Consults the placement flag only while not initialized or while isAdEnabled is false;
        // otherwise it refuses.
        if (!AdHelper.isInitialized() || !isAdEnabled()) {
            return RemoteConfigHelper.getBoolean2(currentActivity, adPlacement);
        }
        return false;
    }

    public boolean isBlocked(Activity activity) {
        return (AdHelper.isInitialized() && isAdEnabled()) || AdHelper.shouldSkipAd(activity);
    }

    protected boolean isPreloadAllowed() {
        return true;
    }

    protected final String getActivityName() {
        return currentActivity == null ? "" : currentActivity.getClass().getSimpleName();
    }
}
