package admost

import ads.BooleanCallback
import ads.applovin.AppLovinInitializer
import android.util.Log
import com.google.android.ump.ConsentInformation

/**
 * The steps the ad setup runs around consent. AppLovin MAX serves the ads: there is no separate AdMost SDK to start,
 * so the splash's "admost_init" step completes at once, and the consent answer is only logged (MAX reads the UMP
 * answer itself).
 */
object AdMostConsent {
    @JvmStatic
    fun requestConsent(onComplete: BooleanCallback) {
        onComplete.onResult(true)
    }

    @JvmStatic
    fun handleConsentInfo(consentInformation: ConsentInformation) {
        Log.d("QW_AdMostConsent", "Consent status: ${consentInformation.consentStatus}, can request ads: ${consentInformation.canRequestAds()}")
    }

    @JvmStatic
    fun isNotConfigured(): Boolean = AppLovinInitializer.isNotConfigured()
}
