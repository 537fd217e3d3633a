// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config; no registry here serves it).
// Values come from the defaults the app sets; a fetch completes at once and activates the values published on the
// "console" (publish(); none unless a test publishes some), which then read with source VALUE_SOURCE_REMOTE.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * This stub lacks the SDK's getDouble and the XML-resource overload of setDefaultsAsync.
 */
public final class FirebaseRemoteConfig {
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    private static FirebaseRemoteConfig instance;
    private static final Map<String, String> published = new HashMap<>();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /** The values the console holds for this app: the next fetch activates them. */
    public static synchronized void publish(Map<String, String> values) {
        published.clear();
        published.putAll(values);
    }

    /**
     * The settings are ignored, so fetch intervals and timeouts have no effect, unlike the SDK.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /**
     * Every value becomes String.valueOf of itself, so a byte[] gives its identity text, whereas
     * the SDK reads byte[] defaults as text.
     */
    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        defaults.clear();
        for (Map.Entry<String, Object> e : defaultsMap.entrySet()) {
            defaults.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        synchronized (this) {
            synchronized (FirebaseRemoteConfig.class) {
                boolean changed = !active.equals(published);
                active.clear();
                active.putAll(published);
                return Tasks.forResult(changed);
            }
        }
    }

    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        if (active.containsKey(key)) return new Value(active.get(key), VALUE_SOURCE_REMOTE);
        if (defaults.containsKey(key)) return new Value(defaults.get(key), VALUE_SOURCE_DEFAULT);
        return new Value("", VALUE_SOURCE_STATIC);
    }

    public boolean getBoolean(String key) {
        return getValue(key).asBoolean();
    }

    public long getLong(String key) {
        return getValue(key).asLong();
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    public synchronized Set<String> getKeysByPrefix(String prefix) {
        Set<String> keys = new TreeSet<>();
        for (String k : defaults.keySet()) if (k.startsWith(prefix == null ? "" : prefix)) keys.add(k);
        for (String k : active.keySet()) if (k.startsWith(prefix == null ? "" : prefix)) keys.add(k);
        return keys;
    }

    public synchronized Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        for (String k : getKeysByPrefix("")) all.put(k, getValue(k));
        return all;
    }

    private static final class Value implements FirebaseRemoteConfigValue {
        private final String value;
        private final int source;

        Value(String value, int source) {
            this.value = value;
            this.source = source;
        }

        @Override
        public String asString() {
            return value;
        }

        @Override
        public long asLong() {
            if (source == VALUE_SOURCE_STATIC) return 0L;
            try {
                return Long.parseLong(value.trim());
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a long.", e);
            }
        }

        @Override
        public boolean asBoolean() {
            if (source == VALUE_SOURCE_STATIC) return false;
            String v = value.trim().toLowerCase();
            if (v.matches("1|true|t|yes|y|on")) return true;
            if (v.matches("0|false|f|no|n|off|")) return false;
            throw new IllegalArgumentException("[Value: " + value + "] cannot be interpreted as a boolean.");
        }

        @Override
        public int getSource() {
            return source;
        }
    }
}
