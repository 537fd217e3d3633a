// Stand-in for the Adapty UI SDK (io.adapty:android-ui), which no registry here serves: the paywall view. It shows
// the view configuration's title, a button per product (a tap selects and buys it), restore and close, and reports
// each step to the event listener as the SDK's view does; purchase and restore go through com.adapty.Adapty.
package com.adapty.ui

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.adapty.Adapty
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.ui.listeners.AdaptyUiDefaultEventListener
import com.adapty.utils.AdaptyResult

class AdaptyPaywallView(private val activity: Activity) : LinearLayout(activity) {
    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        setBackgroundColor(Color.rgb(0x1A, 0x23, 0x7E))
    }

    fun showPaywall(
        viewConfiguration: AdaptyUI.LocalizedViewConfiguration,
        products: List<AdaptyPaywallProduct>,
        listener: AdaptyUiDefaultEventListener,
    ) {
        val texts = viewConfiguration.texts
        addView(TextView(activity).apply { text = texts["title"]; setTextColor(Color.WHITE); textSize = 22f })
        products.forEach { product ->
            addView(Button(activity).apply {
                text = "${product.localizedTitle} ${product.price.localizedString}"
                setOnClickListener { purchase(product, listener) }
            })
        }
        addView(Button(activity).apply {
            text = texts["restore"]
            setOnClickListener {
                listener.onRestoreStarted(activity)
                Adapty.restorePurchases { result ->
                    when (result) {
                        is AdaptyResult.Success -> listener.onRestoreSuccess(result.value, activity)
                        is AdaptyResult.Error -> listener.onRestoreFailure(result.error, activity)
                    }
                }
            }
        })
        addView(Button(activity).apply {
            text = texts["close"]
            setOnClickListener { listener.onActionPerformed(AdaptyUI.Action.Close, activity) }
        })
    }

    private fun purchase(product: AdaptyPaywallProduct, listener: AdaptyUiDefaultEventListener) {
        listener.onProductSelected(product, activity)
        listener.onPurchaseStarted(product, activity)
        Adapty.makePurchase(activity, product) { result ->
            when (result) {
                is AdaptyResult.Success -> listener.onPurchaseFinished(result.value, product, activity)
                is AdaptyResult.Error -> listener.onPurchaseFailure(result.error, product, activity)
            }
        }
    }
}
