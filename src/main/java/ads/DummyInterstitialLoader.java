/*
 * Interstitial loader that never really loads or shows anything: canLoad always returns false, a
 * load request reports loaded at once, and a display request immediately reports dismissal, so
 * callers waiting on either event continue without an ad.
 */
package ads;

import android.app.Activity;

public class DummyInterstitialLoader extends InterstitialLoader {
    public DummyInterstitialLoader() {
        super("_dummy_inters_loader_always_disabled");
    }

    @Override // ads.InterstitialLoader
    protected String getEventSuffix() {
        return "dummy_inters";
    }

    @Override // ads.InterstitialLoader
    protected void initAd(Activity activity) {
    }

    @Override // ads.InterstitialLoader
    protected void loadAd(Activity activity) {
        onLoaded();
    }

    @Override // ads.InterstitialLoader
    protected void releaseAd() {
    }

    @Override // ads.InterstitialLoader
    public boolean canLoad(Activity activity) {
        return false;
    }

    @Override // ads.InterstitialLoader
    protected void displayAd(String origin, Activity activity) {
        onAdDismissed();
    }
}
