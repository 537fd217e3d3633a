// Stand-in for the Adapty UI SDK (io.adapty:android-ui), which no registry here serves: the default event listener,
// with the SDK's default reactions (close and a finished purchase go back; the rest do nothing).
package com.adapty.ui.listeners

import android.app.Activity
import android.content.Context
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.ui.AdaptyUI

open class AdaptyUiDefaultEventListener {
    open fun onActionPerformed(action: AdaptyUI.Action, context: Context) {
        if (action == AdaptyUI.Action.Close) (context as? Activity)?.onBackPressed()
    }

    open fun onLoadingProductsFailure(error: AdaptyError, context: Context): Boolean = false

    open fun onProductSelected(product: AdaptyPaywallProduct, context: Context) {}

    open fun onPurchaseStarted(product: AdaptyPaywallProduct, context: Context) {}

    open fun onPurchaseFinished(purchaseResult: AdaptyPurchaseResult, product: AdaptyPaywallProduct, context: Context) {
        if (purchaseResult !is AdaptyPurchaseResult.UserCanceled) (context as? Activity)?.onBackPressed()
    }

    open fun onPurchaseFailure(error: AdaptyError, product: AdaptyPaywallProduct, context: Context) {}

    open fun onRestoreStarted(context: Context) {}

    open fun onRestoreSuccess(profile: AdaptyProfile, context: Context) {}

    open fun onRestoreFailure(error: AdaptyError, context: Context) {}
}
