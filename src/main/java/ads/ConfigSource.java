package ads;

/**
 * Abstraction over remote config storage.
 */
public interface ConfigSource {
    /**
     * Reads a string value.
     */
    String getString(String key, String defaultValue);

    /**
     * Reads a numeric value and applies defaults when needed.
     */
    long getLong(String key, long defaultValue);

    /**
     * Reads a boolean flag and falls back when the key is missing.
     */
    boolean getBoolean(String key, boolean defaultValue);
}
