/*
 * Holds log settings: a non-instantiable class with a one-value LogLevel enum.
 */
package app.logging;

/** Log settings. */
public final class Logging {

    private Logging() {
    }

    public enum LogLevel {
        QUIET
    }
}
