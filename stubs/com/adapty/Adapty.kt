// Stand-in for the Adapty Android SDK (io.adapty:android-sdk), which no registry here serves. Only the members
// the app calls. There is no Adapty backend and no store here:
// - paywalls come from a local data file (system property "adapty.data", default stubs/adapty/paywalls.json),
//   keyed by placement id;
// - the profile has no paid access level: every access level is inactive. A purchase charges nothing and a
//   restore finds nothing, so both end with the profile as it is (no active level). Only test code may grant
//   an access level (src/test: com.adapty.AdaptyStandIn).
// Results arrive on the main thread, after the call returns, as the SDK's do.
package com.adapty

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.adapty.errors.AdaptyError
import com.adapty.errors.AdaptyErrorCode
import com.adapty.models.AdaptyConfig
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.utils.AdaptyLogLevel
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ErrorCallback
import com.adapty.utils.ResultCallback
import com.adapty.utils.TimeInterval
import java.io.File
import java.math.BigDecimal
import java.util.UUID
import org.json.JSONObject

object Adapty {
    private val main = Handler(Looper.getMainLooper())
    private var config: AdaptyConfig? = null
    private var logLevel = AdaptyLogLevel.WARN
    private var profileId = ""
    private var customerUserId: String? = null
    internal val integrationIds = mutableMapOf<String, String>()
    internal val activeAccessLevels = mutableSetOf<String>()

    fun activate(context: Context, config: AdaptyConfig) {
        this.config = config
        profileId = UUID.randomUUID().toString()
    }

    fun setLogLevel(level: AdaptyLogLevel) {
        logLevel = level
    }

    fun getPaywall(
        placementId: String,
        locale: String? = null,
        fetchPolicy: AdaptyPaywall.FetchPolicy? = null,
        loadTimeout: TimeInterval? = null,
        callback: ResultCallback<AdaptyPaywall>,
    ) = answer(callback) {
        val data = File(System.getProperty("adapty.data") ?: "stubs/adapty/paywalls.json")
        val placement = if (data.isFile) JSONObject(data.readText()).optJSONObject(placementId) else null
        placement ?: throw AdaptyError(message = "no paywall for placement $placementId", adaptyErrorCode = AdaptyErrorCode.SERVER_ERROR)
        val products = placement.getJSONArray("products")
        AdaptyPaywall(
            placementId,
            placement.getString("name"),
            placement.getString("variation_id"),
            placement.optJSONObject("view")?.let { view -> view.keys().asSequence().associateWith { view.getString(it) } },
            List(products.length()) { i ->
                val p = products.getJSONObject(i)
                AdaptyPaywallProduct(
                    p.getString("vendor_product_id"),
                    p.getString("title"),
                    AdaptyPaywallProduct.Price(BigDecimal(p.getString("price")), p.getString("localized_price"), p.getString("currency_code")),
                )
            },
        )
    }

    fun getPaywallProducts(paywall: AdaptyPaywall, callback: ResultCallback<List<AdaptyPaywallProduct>>) = answer(callback) {
        paywall.products.ifEmpty { throw AdaptyError(message = "no products", adaptyErrorCode = AdaptyErrorCode.NO_PRODUCT_IDS_FOUND) }
    }

    fun getProfile(callback: ResultCallback<AdaptyProfile>) = answer(callback) { profile() }

    fun identify(customerUserId: String, callback: ErrorCallback) = answer({ callback.onResult((it as? AdaptyResult.Error)?.error) }) {
        this.customerUserId = customerUserId
    }

    fun updateAttribution(attribution: Any, source: String, callback: ErrorCallback) =
        answer({ callback.onResult((it as? AdaptyResult.Error)?.error) }) { integrationIds["attribution_$source"] = attribution.toString() }

    fun setIntegrationIdentifier(key: String, value: String, callback: ErrorCallback) =
        answer({ callback.onResult((it as? AdaptyResult.Error)?.error) }) { integrationIds[key] = value }

    /** No store here: nothing is charged and the profile comes back as it is. */
    fun makePurchase(activity: Activity, product: AdaptyPaywallProduct, callback: ResultCallback<AdaptyPurchaseResult>) =
        answer(callback) { AdaptyPurchaseResult.Success(profile(), null) }

    /** No store here: there is nothing to restore, so the profile comes back as it is. */
    fun restorePurchases(callback: ResultCallback<AdaptyProfile>) = answer(callback) { profile() }

    private fun profile() = AdaptyProfile(
        profileId,
        customerUserId,
        activeAccessLevels.associateWith { AdaptyProfile.AccessLevel(it, isActive = true) },
    )

    private fun <T> answer(callback: ResultCallback<T>, work: () -> T) {
        val result: AdaptyResult<T> = try {
            if (config == null) throw AdaptyError(message = "Adapty was not activated", adaptyErrorCode = AdaptyErrorCode.ADAPTY_NOT_INITIALIZED)
            AdaptyResult.Success(work())
        } catch (e: AdaptyError) {
            AdaptyResult.Error(e)
        }
        main.post { callback.onResult(result) }
    }
}
