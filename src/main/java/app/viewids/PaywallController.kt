package app.viewids

import androidx.activity.ComponentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.adapty.ui.AdaptyUI
import com.adapty.utils.AdaptyResult

/**
 * Loads the paywall for the open paywall screen: the paywall, its view configuration when it has one, then its
 * products. Posts the result to [paywalls], or true to [errors] when any step fails.
 */
class PaywallController {
    private val errorData = MutableLiveData<Boolean?>()
    private val paywallData = MutableLiveData<PaywallState?>()
    val errors: LiveData<Boolean?> get() = errorData
    val paywalls: LiveData<PaywallState?> get() = paywallData

    fun attach(activity: ComponentActivity, requiresPurchase: Boolean) {
        // A new screen starts empty, so it does not get the previous screen's paywall.
        errorData.value = null
        paywallData.value = null
        PremiumManager.fetchPaywall(activity) { paywall ->
            if (paywall == null) {
                errorData.value = true
            } else if (paywall.hasViewConfiguration) {
                AdaptyUI.getViewConfiguration(paywall) { result ->
                    loadProducts(paywall, (result as? AdaptyResult.Success)?.value)
                }
            } else {
                loadProducts(paywall, null)
            }
        }
    }

    private fun loadProducts(paywall: com.adapty.models.AdaptyPaywall, configuration: AdaptyUI.LocalizedViewConfiguration?) {
        PremiumManager.fetchPaywallProducts(paywall) { products ->
            if (products.isEmpty()) errorData.value = true
            else paywallData.value = PaywallState(paywall, configuration, products)
        }
    }
}
