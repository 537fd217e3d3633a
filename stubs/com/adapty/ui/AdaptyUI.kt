// Stand-in for the Adapty UI SDK (io.adapty:android-ui), which no registry here serves: view configuration and the
// paywall view, only the members the app calls. A paywall's view texts come with the paywall (see com.adapty.Adapty).
package com.adapty.ui

import android.app.Activity
import com.adapty.errors.AdaptyError
import com.adapty.errors.AdaptyErrorCode
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.ui.listeners.AdaptyUiDefaultEventListener
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ResultCallback
import com.adapty.utils.TimeInterval

object AdaptyUI {
    class LocalizedViewConfiguration internal constructor(val paywall: AdaptyPaywall, val texts: Map<String, String>)

    sealed class Action {
        object Close : Action()
    }

    fun getViewConfiguration(
        paywall: AdaptyPaywall,
        loadTimeout: TimeInterval? = null,
        callback: ResultCallback<LocalizedViewConfiguration>,
    ) {
        val texts = paywall.viewTexts
        callback.onResult(
            if (texts != null) AdaptyResult.Success(LocalizedViewConfiguration(paywall, texts))
            else AdaptyResult.Error(AdaptyError(message = "paywall has no view configuration", adaptyErrorCode = AdaptyErrorCode.SERVER_ERROR))
        )
    }

    fun getPaywallView(
        activity: Activity,
        viewConfiguration: LocalizedViewConfiguration,
        products: List<AdaptyPaywallProduct>?,
        eventListener: AdaptyUiDefaultEventListener,
    ): AdaptyPaywallView = AdaptyPaywallView(activity).apply {
        showPaywall(viewConfiguration, products ?: emptyList(), eventListener)
    }
}
