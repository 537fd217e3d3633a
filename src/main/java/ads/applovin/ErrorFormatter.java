/*
 * Turns a MAX error into one log line with its code and message, and into fixed text when the
 * error is null.
 */
package ads.applovin;

import com.applovin.mediation.MaxError;

/** Log text of a MAX error. */
final class ErrorFormatter {
    private ErrorFormatter() {
    }

    static String describe(MaxError error) {
        if (error == null) return "error: null";
        return "error code: " + error.getCode() + ", message: " + error.getMessage();
    }
}
