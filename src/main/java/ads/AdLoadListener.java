/*
 * Single-method callback signalling that an ad has become ready.
 */
package ads;

public interface AdLoadListener {
    void onReady();
}
