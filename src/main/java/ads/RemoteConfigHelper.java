/*
 * Builds one Firebase Remote Config wrapper the first time any activity is created, merging local
 * defaults from several sources, and offers typed lookups that choose between the local default
 * and the fetched value. init stores the app defaults and installs an activity watcher,
 * addDefaults queues module maps, and the first onActivityCreated merges them and starts a fetch.
 * When the fetch completes, queued whenReady callbacks run with the success flag. Every getter
 * throws IllegalStateException until that first activity has been created.
 */
package ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RemoteConfigHelper {
    /**
     * App-level defaults from init; merged last, so they override every other source.
     */
    private static Map defaults;
    private static RemoteConfigHelper instance;
    /**
     * Union of all default maps, filled once in initialize; the getters use it both to decide
     * whether a local value applies and to supply it.
     */
    private static Map mergedDefaults;
    private final com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig;
    /**
     * Module maps from addDefaults; only maps added before the first activity is created get
     * merged.
     */
    private static final List defaultSources = new ArrayList();
    /**
     * Callbacks waiting for the first fetch; they run once and the list is then cleared.
     */
    private static final List pendingCallbacks = new ArrayList();
    /**
     * Becomes true once the first fetch finishes, whether or not it succeeded.
     */
    private static boolean fetched = false;
    private static boolean fetchSucceeded = false;

    private static class ActivityCreationWatcher implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            RemoteConfigHelper.initialize(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }
    }

    private RemoteConfigHelper(Activity activity) {
        final long startTime = System.currentTimeMillis();
        this.remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        // Fetched values are reused for up to 3600 s before a new fetch is made, and a fetch gives
        // up after 10 s.
        this.remoteConfig.setConfigSettingsAsync(new com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600L).setFetchTimeoutInSeconds(10L).build());
        // Defaults are set before fetching so keys have in-app values while the fetch is pending.
        this.remoteConfig.setDefaultsAsync(mergedDefaults);
        // The application context is captured so the completion listener holds no reference to the
        // activity.
        final Context applicationContext = activity.getApplicationContext();
        this.remoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener() {
            @Override
            public final void onComplete(Task task) {
                RemoteConfigHelper.onFetchComplete(applicationContext, startTime, task);
            }
        });
    }

    /**
     * Runs the callback at once with the stored result if the fetch has finished, otherwise queues
     * it for onFetchComplete.
     */
    public static void whenReady(BooleanCallback callback) {
        if (fetched) {
            callback.onResult(fetchSucceeded);
        } else {
            pendingCallbacks.add(callback);
        }
    }

    public static void addDefaults(Map moduleDefaults) {
        defaultSources.add(moduleDefaults);
    }

    /**
     * Must run before the first activity is created, because initialize reads defaults.size() and
     * needs this map to be non-null by then.
     */
    public static void init(Application application, Map appDefaults) {
        defaults = appDefaults;
        application.registerActivityLifecycleCallbacks(new ActivityCreationWatcher());
    }

    public static boolean getBoolean2(Context context, String key) {
        if (instance == null) {
            throw new IllegalStateException("FirebaseRCHelper is not configured");
        }
        // Trace: in a debug build with the key in mergedDefaults the condition is false and the
        // local default is returned; in a release build, a key whose source is not static, or any
        // key absent from the defaults, reads the remote value.
        int source = instance.remoteConfig.getValue(key).getSource();
        // The static source is the built-in default; outside debug builds any other source wins over the local defaults.
        if (!AdHelper.isDebuggable(context) && source != com.google.firebase.remoteconfig.FirebaseRemoteConfig.VALUE_SOURCE_STATIC || !mergedDefaults.containsKey(key)) {
            boolean remoteValue = instance.remoteConfig.getBoolean(key);
            // When TutorialProvider exists, a stored preference under the same key overrides the
            // remote value, which is then only the fallback.
            return TutorialProvider.getInstance() != null ? TutorialProvider.getInstance().getPreferences().getBoolean(key, remoteValue) : remoteValue;
        }
        // The default must be a Boolean, or the cast throws ClassCastException.
        return (Boolean) mergedDefaults.get(key);
    }

    public static com.google.firebase.remoteconfig.FirebaseRemoteConfig getConfig() {
        if (instance == null) {
            throw new IllegalStateException("FirebaseRCHelper is not configured");
        }
        return instance.remoteConfig;
    }

    /**
     * Returns Firebase's keys for the prefix directly, without adding keys from the local
     * defaults.
     */
    public static Set<String> getKeys(Context context, String prefix) {
        if (instance == null) {
            throw new IllegalStateException("FirebaseRCHelper is not configured");
        }
        return getConfig().getKeysByPrefix(prefix);
    }

    /**
     * getBoolean, isEnabled, getLong and getString delegate to the numbered variants and share
     * their default-versus-remote rule.
     */
    public static boolean getBoolean(Context context, String key) {
        return getBoolean2(context, key);
    }

    public static boolean isEnabled(Context context, String key) {
        return getBoolean2(context, key);
    }

    public static long getLong(Context context, String key) {
        return getLong2(context, key);
    }

    public static String getString(Context context, String key) {
        return getString2(context, key);
    }

    public static long getLong2(Context context, String key) {
        if (instance == null) {
            throw new IllegalStateException("FirebaseRCHelper is not configured");
        }
        int source = instance.remoteConfig.getValue(key).getSource();
        if (!AdHelper.isDebuggable(context) && source != com.google.firebase.remoteconfig.FirebaseRemoteConfig.VALUE_SOURCE_STATIC || !mergedDefaults.containsKey(key)) {
            long remoteValue = instance.remoteConfig.getLong(key);
            if (TutorialProvider.getInstance() != null) {
                return TutorialProvider.getInstance().getPreferences().getLong(key, remoteValue);
            }
            return remoteValue;
        }
        // Any Number default is accepted and narrowed with longValue, so a default of 2.9 returns
        // 2.
        return ((Number) mergedDefaults.get(key)).longValue();
    }

    public static String getString2(Context context, String key) {
        return getStringFrom(context, key, false);
    }

    public static String getStringFrom(Context context, String key, boolean ignoreDebug) {
        if (instance == null) {
            throw new IllegalStateException("FirebaseRCHelper is not configured");
        }
        int source = instance.remoteConfig.getValue(key).getSource();
        // Same choice as getBoolean2, written inversely; ignoreDebug true makes debug builds
        // behave like release, so only a static source selects the local default.
        if ((!ignoreDebug && AdHelper.isDebuggable(context) || source == com.google.firebase.remoteconfig.FirebaseRemoteConfig.VALUE_SOURCE_STATIC) && mergedDefaults.containsKey(key)) {
            String defaultValue = (String) mergedDefaults.get(key);
            // A null default is returned as an empty string.
            return defaultValue == null ? "" : defaultValue;
        }
        String remoteValue = instance.remoteConfig.getString(key);
        return TutorialProvider.getInstance() != null ? TutorialProvider.getInstance().getPreferences().getString(key, remoteValue) : remoteValue;
    }

    private static void initialize(Activity activity) {
        // Only the first created activity builds the instance; later calls do nothing.
        if (instance == null) {
            Map baseDefaults = ConfigDefaults.getDefaults();
            // Merge order sets precedence: base defaults, then module maps in the order they were
            // added, then app defaults, with each later putAll overwriting earlier keys.
            mergedDefaults = new HashMap(baseDefaults.size() + defaults.size());
            mergedDefaults.putAll(baseDefaults);
            Iterator it = defaultSources.iterator();
            while (it.hasNext()) {
                mergedDefaults.putAll((Map) it.next());
            }
            mergedDefaults.putAll(defaults);
            instance = new RemoteConfigHelper(activity);
        }
    }

    private static void onFetchComplete(Context context, long startTime, Task task) {
        // Passes the start time captured in the constructor along with the load event.
        AdHelper.logAdEvent(context, "remote_config_loaded", startTime);
        // The flags are set before draining, so a callback that calls whenReady from inside the
        // loop runs immediately instead of being added to a list that is then cleared.
        fetched = true;
        fetchSucceeded = task.isSuccessful();
        if (fetchSucceeded) {
            Log.d("QW_RemoteConfig", "Config params updated successfully");
            if (AdHelper.isDebuggable(context)) {
                // Only debug builds print all fetched values against the merged defaults.
                new RemoteConfigLogger(com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getAll(), mergedDefaults).print();
            }
        } else {
            Log.e("QW_RemoteConfig", "Config params fetch failed");
        }
        Iterator it = pendingCallbacks.iterator();
        while (it.hasNext()) {
            ((BooleanCallback) it.next()).onResult(fetchSucceeded);
        }
        pendingCallbacks.clear();
    }
}
