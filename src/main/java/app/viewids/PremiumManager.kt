/*
 * Connects the app's premium entitlements to the Adapty SDK. configure must run first, and before
 * AdjustModule is initialized: it registers Adjust listeners, activates Adapty, creates the single
 * instance and sends the Facebook and Firebase identifiers. Callers then register entitlements by
 * string resource. Each refresh fetches the profile, stores every registered key's active flag in
 * EntitlementStore, notifies that key's callback and identifies the profile by device id if it has
 * none. Paywall, product and profile fetches log any error and then hand null or an empty list to
 * their callback.
 */
package app.viewids

import adjust.tracking.AdjustModule
import ads.AdHelper
import ads.RemoteConfigHelper
import admost.AdMostConsent
import admost.sdk.base.AdMost
import analytics.AnalyticsProvider
import android.app.Application
import android.content.Context
import android.os.Build
import android.util.Log
import app.splash.SplashPrefs
import callbacks.AdDebugCallback
import com.adapty.Adapty
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyConfig
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.utils.AdaptyLogLevel
import com.adapty.utils.AdaptyResult
import com.adapty.utils.seconds
import com.adjust.sdk.AdjustAttribution
import com.facebook.appevents.AppEventsLogger
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import platform.AppContext

class PremiumManager private constructor(private val application: Application) {

    /**
     * Persists each entitlement's last known active flag; hasRegisteredEntitlement reads it back.
     */
    private val entitlementStore = EntitlementStore.get(application)
    /**
     * Keyed by the entitlement's resource string, which is also looked up as the Adapty access
     * level name.
     */
    private val entitlements = mutableMapOf<String, EntitlementCallback>()

    companion object {
        // Null until configure runs; before then, every method that needs it either throws, does
        // nothing or returns false.
        private var instance: PremiumManager? = null
        // In debuggable builds, registered keys found here are reported active without a network
        // call, and any entry at all makes hasEntitlements return true.
        private val trackedKeys = mutableListOf<String>()
        private var session: Session? = null
        val controller = PaywallController()

        fun getSubscriptionModule(): PremiumManager? = instance

        // Uses the first configured locale on API 24 and above and the deprecated single locale
        // below that, giving a tag such as en-US.
        private fun getLocaleTag(context: Context): String {
            val locale = if (Build.VERSION.SDK_INT >= 24) {
                context.resources.configuration.locales[0]
            } else {
                @Suppress("DEPRECATION")
                context.resources.configuration.locale
            }
            return locale.toLanguageTag()
        }

        fun fetchPaywall(context: Context, callback: AdDebugCallback<AdaptyPaywall?>) {
            val placementId = RemoteConfigHelper.getString2(context, "adapty_placement_id")
            val locale = getLocaleTag(context)
            // Serves a cached paywall that is younger than six hours; otherwise it loads one,
            // waiting at most 20 seconds.
            val fetchPolicy = AdaptyPaywall.FetchPolicy.ReturnCacheDataIfNotExpiredElseLoad(TimeUnit.HOURS.toMillis(6))
            Adapty.getPaywall(
                placementId,
                locale,
                fetchPolicy,
                loadTimeout = 20.seconds
            ) { result ->
                when (result) {
                    is AdaptyResult.Success -> {
                        callback.accept(result.value)
                    }

                    is AdaptyResult.Error -> {
                        // Errors are logged and reported as null, so callers must handle a missing
                        // paywall.
                        logError("getPaywall", result.error)
                        callback.accept(null)
                    }
                }
            }
        }

        fun fetchPaywallProducts(paywall: AdaptyPaywall, callback: AdDebugCallback<List<AdaptyPaywallProduct>>) {
            Adapty.getPaywallProducts(paywall) { productsResult ->
                when (productsResult) {
                    is AdaptyResult.Success -> {
                        callback.accept(productsResult.value)
                    }

                    is AdaptyResult.Error -> {
                        logError("getPackages", productsResult.error)
                        // A failure yields an empty list rather than null.
                        callback.accept(emptyList<AdaptyPaywallProduct>())
                    }
                }
            }
        }

        fun logError(method: String, err: AdaptyError?) {
            // A null error logs nothing, so completion callbacks can forward every result here.
            err ?: return
            Log.e(
                "QW_Subscription",
                "$method: ${err.adaptyErrorCode}: ${err.message}",
                err.originalError
            )
        }

        fun hasEntitlements(): Boolean {
            // Throws unless AdMost consent is configured, configure has run and at least one
            // entitlement is registered.
            if (AdMostConsent.isNotConfigured()) throw IllegalStateException("AdMostUtils is not configured")
            val subscriptionModule = getSubscriptionModule() ?: throw IllegalStateException("SubscriptionModule is not configured")
            if (subscriptionModule.entitlements.isEmpty()) throw IllegalStateException("No entitlement is registered to SubscriptionModule")

            // The refresh delivers its result through callbacks, so the return value below may
            // read the store before this refresh's profile arrives.
            subscriptionModule.refreshEntitlements()
            if (trackedKeys.isNotEmpty()) {
                return true
            }
            return subscriptionModule.hasRegisteredEntitlement()
        }

        fun refreshStatus() {
            getSubscriptionModule()?.refreshEntitlements()
        }

        fun registerEntitlement(context: Application, entitlementId: Int, callback: EntitlementCallback) {
            val subscriptionModule = getSubscriptionModule()
                ?: throw IllegalStateException("SubscriptionModule is not configured")
            // The resource id is resolved to its string, which becomes the entitlement key;
            // registering the same string again replaces the earlier callback.
            val id = context.getString(entitlementId)
            subscriptionModule.putEntitlement(id, callback)
            // Refreshing right away lets the new callback receive its status without waiting for
            // refreshStatus.
            subscriptionModule.refreshEntitlements()
        }

        private fun updateAdjustAttribution(attribution: AdjustAttribution) {
            Adapty.updateAttribution(attribution, source = "adjust") { err ->
                logError("updateAdjustAttribution", err)
            }
        }

        private fun updateAdjustDeviceId(deviceId: String) {
            Adapty.setIntegrationIdentifier("adjust_device_id", deviceId) { err ->
                logError("updateAdjustInfo", err)
            }
        }

        fun configure(context: Application, apiKeyResId: Int) {
            // Adjust listeners are attached below, so this module has to be configured before
            // Adjust starts; otherwise configure throws.
            if (AdjustModule.isInitialized()) {
                throw IllegalStateException("Module configuration failure. Configure SubscriptionModule before AdjustModule")
            }

            RemoteConfigHelper.addDefaults(TimeoutConfig.defaults())

            AdjustModule.addAdidListener(::updateAdjustDeviceId)
            AdjustModule.setAttributionListener(::updateAdjustAttribution)

            // Uses verbose SDK logging in debuggable builds and warnings only otherwise.
            Adapty.setLogLevel(if (AdHelper.isDebuggable(context)) AdaptyLogLevel.VERBOSE else AdaptyLogLevel.WARN)
            val builder = AdaptyConfig.Builder(context.getString(apiKeyResId)).build()
            Adapty.activate(context = context.applicationContext, config = builder)
            // The instance is created only after Adapty is active, so registrations that need it
            // come after activation.
            instance = PremiumManager(context)

            setFacebookIntegration(context)
            fetchFirebaseAppInstanceId()
        }

        private fun setFacebookIntegration(context: Context) {
            val anonymousAppDeviceGUID = AppEventsLogger.getAnonymousAppDeviceGUID(context)
            Adapty.setIntegrationIdentifier(
                "facebook_anonymous_id",
                anonymousAppDeviceGUID
            ) { error: AdaptyError? ->
                logError("Adapty.setIntegrationIdentifier", error)
            }
        }

        private fun fetchFirebaseAppInstanceId() {
            AnalyticsProvider.getAnalytics(AppContext)
                .appInstanceId
                .addOnSuccessListener(::firebaseAnalyticsIntegration)
                .addOnFailureListener { exception: Exception ->
                    Log.e("QW_Subscription", "firebaseAnalyticsIntegration failure", exception)
                }
        }

        private fun firebaseAnalyticsIntegration(appInstanceId: String?) {
            // A missing instance id is logged and not sent.
            if (appInstanceId == null) {
                Log.e("QW_Subscription", "firebaseAnalyticsIntegration: appInstanceId is null")
                return
            }
            Adapty.setIntegrationIdentifier(
                "firebase_app_instance_id",
                appInstanceId
            ) { error: AdaptyError? ->
                logError("firebaseAnalyticsIntegration", error)
            }
        }

        fun trackPurchase(context: Context, product: AdaptyPaywallProduct, purchaseResult: AdaptyPurchaseResult.Success, tag: String) {
            // The placement name joins the tag and the app open count; for example, tag paywall
            // with 3 opens gives paywall_3.
            val placementName = "${tag}_${SplashPrefs.getOrCreate(context).getOpenCount()}"
            val purchase = purchaseResult.purchase
            // A null purchase passes a null receipt JSON and signature on to trackIAP.
            val originalJson = purchase?.originalJson
            val signature = purchase?.signature
            // The price is scaled to millionths, so 4.99 becomes 4990000.0.
            val price = product.price.amount.multiply(BigDecimal.valueOf(1_000_000L)).toDouble()
            AdMost.getInstance().trackIAP(originalJson, signature, price, product.price.currencyCode, arrayOf(placementName), false)
        }

        fun fetchProfile(callback: AdDebugCallback<AdaptyProfile?>) {
            Adapty.getProfile { result ->
                when (result) {
                    is AdaptyResult.Success -> {
                        callback.accept(result.value)
                    }

                    is AdaptyResult.Error -> {
                        logError("getCustomerInfo", result.error)
                        callback.accept(null)
                    }
                }
            }
        }

        fun ensureSession(): Session {
            // Created lazily on the first call and reused afterwards.
            if (session == null) {
                session = Session()
            }
            return session!!
        }

        fun hasActiveAccess(profile: AdaptyProfile): Boolean {
            // True when any registered key is an active access level in the profile; false when
            // there is no instance or no entitlement.
            instance?.entitlements?.keys?.forEach { id ->
                if (profile.accessLevels[id]?.isActive == true) {
                    return true
                }
            }
            return false
        }
    }

    private fun putEntitlement(key: String, callback: EntitlementCallback) {
        entitlements[key] = callback
    }

    private fun hasRegisteredEntitlement(): Boolean {
        return entitlements.keys.any(entitlementStore::isEntitled)
    }

    private fun refreshEntitlements() {
        // Debuggable builds skip the profile fetch and only notify keys in trackedKeys, always
        // with true; the store is not updated.
        if (AdHelper.isDebuggable(application)) {
            entitlements.forEach { (key, callback) ->
                if (trackedKeys.contains(key)) {
                    callback.onStatusChanged(true)
                }
            }
            return
        }
        fetchProfile { profile ->
            profile ?: return@fetchProfile
            entitlements.forEach { (key, callback) ->
                val active = profile.accessLevels[key]?.isActive == true
                Log.d("QW_Subscription", "refreshEntitlementStatus: $key status: $active")
                // Each key is stored and then announced, so a later hasEntitlements reads the same
                // value the callback received.
                entitlementStore.setEntitled(key, active)
                callback.onStatusChanged(active)
            }
            // Runs after every successful fetch, so a profile without a customer user id is
            // identified on each refresh until it has one.
            syncCustomerUserId(profile)
        }
    }

    /** Identifies the profile with the device id when it has no customer user id. */
    private fun syncCustomerUserId(profile: AdaptyProfile) {
        val customerId = profile.customerUserId
        // Null and blank both count as missing; DeviceIdManager returns the same persisted id each
        // time, so repeated identify calls use one id.
        if (customerId == null || customerId.isBlank()) {
            val deviceId = DeviceIdManager.getDeviceId(application)
            Adapty.identify(deviceId) { err ->
                logError("updateAdaptyCustomerUserId", err)
                // Logged whether or not identify failed.
                Log.d("QW_Subscription", "updateAdaptyCustomerUserId:deviceId: $deviceId")
            }
        }
    }

}
