// Stand-in for the Adapty Android SDK (io.adapty:android-sdk), which no registry here serves: paywall, products,
// profile and purchase result models, only the members the app reads.
package com.adapty.models

import java.math.BigDecimal

class AdaptyPaywall(
    val placementId: String,
    val name: String,
    val variationId: String,
    internal val viewTexts: Map<String, String>?,
    internal val products: List<AdaptyPaywallProduct>,
) {
    val hasViewConfiguration: Boolean get() = viewTexts != null

    sealed class FetchPolicy {
        class ReturnCacheDataIfNotExpiredElseLoad(val maxAgeMillis: Long) : FetchPolicy()
    }

    override fun toString() = "AdaptyPaywall(placementId=$placementId, name=$name, variationId=$variationId)"
}

class AdaptyPaywallProduct(
    val vendorProductId: String,
    val localizedTitle: String,
    val price: Price,
) {
    class Price(val amount: BigDecimal, val localizedString: String, val currencyCode: String)

    override fun toString() = "AdaptyPaywallProduct(vendorProductId=$vendorProductId)"
}

class AdaptyProfile(
    val profileId: String,
    val customerUserId: String?,
    val accessLevels: Map<String, AccessLevel>,
) {
    class AccessLevel(val id: String, val isActive: Boolean)
}

sealed class AdaptyPurchaseResult {
    class Success(val profile: AdaptyProfile, val purchase: Purchase?) : AdaptyPurchaseResult()
    object UserCanceled : AdaptyPurchaseResult()

    /** Stands in for the store's purchase record (Play Billing's Purchase). */
    class Purchase(val originalJson: String, val signature: String)
}
