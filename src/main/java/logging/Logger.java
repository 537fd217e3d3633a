package logging;

import android.util.Log;

/** The app's logger: one instance, writing to the Android log under one tag. */
public final class Logger {

    private static final String TAG = "Logger";
    private static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    public static Logger getLogger() {
        return INSTANCE;
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void i(String message) {
        Log.i(TAG, message);
    }

    public void warning(String message) {
        Log.w(TAG, message);
    }
}
