package util;

import android.os.Looper;

/** Keeps blocking network calls off the main thread. */
public final class NetworkGuard {

    private NetworkGuard() {
    }

    /** Throws when called on the main thread. */
    public static void check() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Network request on the main thread");
        }
    }
}
