package app.logging;

/** Abstraction over log output. */
public interface LogWriter {
    void log(String priority, String message);
}
