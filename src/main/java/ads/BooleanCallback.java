/*
 * Callback with one boolean result; requestConsent in the consent helper answers true at once.
 */
package ads;

public interface BooleanCallback {
    void onResult(boolean result);
}
