/*
 * Holds a fetched paywall with its optional localized view configuration and product list; its
 * toString labels the value PaywallData.
 */
package app.viewids

import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.ui.AdaptyUI

data class PaywallState(
    val paywall: AdaptyPaywall,
    val viewConfiguration: AdaptyUI.LocalizedViewConfiguration?,
    val products: List<AdaptyPaywallProduct>
) {
    override fun toString(): String {
        return "PaywallData(paywall=$paywall, viewConfiguration=$viewConfiguration, products=$products)"
    }
}
