/*
 * Provides the app's paywall screen on top of PaywallActivity. It supplies no custom content view.
 * When showProducts is called, it builds a simple list: one button per product, then restore and
 * close. Purchases and restores go through Adapty. Each stage is reported to an EventListener,
 * which is created lazily on first use and bound to this activity.
 */
package com.dornerex.callscreen.ui.subscription

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import app.resources.IdRes
import app.resources.LayoutRes
import com.adapty.Adapty
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.utils.AdaptyResult
import com.dornerex.callscreen.R
import paywall.PaywallActivity
import paywall.PaywallActivity.Companion.EventListener

/** The app's paywall: the loading view, then the paywall view, or its own product list when there is none. */
class SubscriptionActivity : PaywallActivity() {
    /**
     * Built on first use, so it is only created once a purchase or restore starts.
     */
    private val events by lazy { EventListener(this) }

    override fun createContentView(): View? = null

    override fun showProducts(products: List<AdaptyPaywallProduct>) {
        // setContentView inflates a fresh layout each time. A second call to showProducts
        // therefore starts with an empty list instead of adding duplicate buttons.
        setContentView(LayoutRes.activity_subscription)
        val list = findViewById<LinearLayout>(IdRes.main)
        products.forEach { product ->
            list.addView(Button(this).apply {
                // The label is the localized title and price joined by a space, for example
                // "Monthly 4,99 €".
                text = "${product.localizedTitle} ${product.price.localizedString}"
                setOnClickListener { purchase(product) }
            })
        }
        list.addView(Button(this).apply {
            setText(R.string.mn_subs_restore)
            setOnClickListener { restore() }
        })
        list.addView(Button(this).apply {
            setText(R.string.mn_subs_close)
            // Close goes through the back dispatcher, so any back callbacks registered by the base
            // class also run.
            setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        })
    }

    /**
     * Reports the product as selected and the purchase as started before calling Adapty. Adapty's
     * result then decides whether onPurchaseFinished (with the returned value) or
     * onPurchaseFailure (with the error) is reported.
     */
    private fun purchase(product: AdaptyPaywallProduct) {
        events.onProductSelected(product, this)
        events.onPurchaseStarted(product, this)
        Adapty.makePurchase(this, product) { result ->
            when (result) {
                is AdaptyResult.Success -> events.onPurchaseFinished(result.value, product, this)
                is AdaptyResult.Error -> events.onPurchaseFailure(result.error, product, this)
            }
        }
    }

    /**
     * Reports the start of the restore, then passes Adapty's result on as success with its value
     * or as failure with its error.
     */
    private fun restore() {
        events.onRestoreStarted(this)
        Adapty.restorePurchases { result ->
            when (result) {
                is AdaptyResult.Success -> events.onRestoreSuccess(result.value, this)
                is AdaptyResult.Error -> events.onRestoreFailure(result.error, this)
            }
        }
    }
}
