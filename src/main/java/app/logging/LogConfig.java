/*
 * One shared instance whose getLevel always returns QUIET, held in a static constant.
 */
package app.logging;

/**
 * Holds the default log level.
 */
public final class LogConfig {
    public static final  LogConfig INSTANCE = new LogConfig();

    private LogConfig() {
    }

    private static final Logging.LogLevel defaultLevel = Logging.LogLevel.QUIET;

    public final Logging.LogLevel getLevel() {
        return defaultLevel;
    }
}
