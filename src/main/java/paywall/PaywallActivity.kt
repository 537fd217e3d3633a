/*
 * Base screen that shows a subscription paywall and turns its outcomes into analytics, toasts and
 * finishing. onCreate reads the intent extras, shows the subclass view or a themed loading layout,
 * arms a load timeout on the main-thread handler, and attaches to PremiumManager.controller to
 * observe errors and paywall states. The first non-null paywall state cancels the timeout and is
 * shown either through AdaptyUI or through the subclass's showProducts. EventListener maps
 * AdaptyUI callbacks onto logEvent, toasts and the two finishing methods. In pre-main mode both
 * finishing methods first start the activity named in the intent.
 */
package paywall

import app.viewids.DefaultStyles
import app.viewids.LayoutRes
import app.viewids.PaywallState
import app.viewids.PremiumManager
import app.viewids.StringRes
import app.viewids.StyleAttrs
import app.viewids.ThemeAttrs
import app.viewids.TimeoutConfig
import app.viewids.ViewIds
import ads.AdHelper
import analytics.AnalyticsProvider
import core.AppContext
import ui.InsetsHelper
import ui.setOnClick

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity

import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.ui.AdaptyPaywallView
import com.adapty.ui.AdaptyUI
import com.adapty.ui.listeners.AdaptyUiDefaultEventListener

/**
 * Subclasses supply createContentView, where null selects the built-in loading layout, and
 * showProducts, which is used when the paywall state has no view configuration.
 */
abstract class PaywallActivity : AppCompatActivity() {
    /**
     * Fixed at false; subclasses change what attach receives by overriding getRequiresPurchase.
     */
    private val requiresPurchase = false
    /**
     * Replaced in onCreate from EXTRA_LAYOUT_TYPE; LAYOUT_PRE_MAIN makes both finishing paths
     * launch the next activity.
     */
    private var layoutType = PaywallLauncher.LAYOUT_MAIN
    /**
     * Set in onCreate from EXTRA_SUBS_TAG; logEvent prefixes every event with it, so tag
     * "pre_main" and event "close" log "pre_main_close".
     */
    private var subsTag = ""
    /**
     * Holds only the load timeout, which is cleared when a paywall arrives and in onDestroy.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * One listener per activity, created on first use by getListener.
     */
    private val eventListener by lazy { EventListener(this) }

    protected fun getSubsTag(): String = subsTag

    protected open fun getRequiresPurchase(): Boolean = requiresPurchase

    abstract fun createContentView(): View?

    abstract fun showProducts(products: List<AdaptyPaywallProduct>)

    /**
     * Styling is applied only when the resolved layout is the default one; any layout still needs
     * btn_close, because the inset and click wiring below run unconditionally.
     */
    private fun createLoadingView(): View {
        val theme = theme
        val typedValue = TypedValue()
        // resourceId stays 0 when the theme does not set the attribute, which selects
        // DefaultStyles below.
        theme.resolveAttribute(ThemeAttrs.mn_subs_paywall_loading_layout_style, typedValue, true)
        val styleRes = typedValue.resourceId
        val typedArray = obtainStyledAttributes(
            if (styleRes > 0) styleRes else DefaultStyles.PaywallLoadingLayoutStyle,
            StyleAttrs.PaywallLoadingLayoutStyle
        )
        val layoutRes = typedArray.getResourceId(
            StyleAttrs.PaywallLoadingLayoutStyle_mn_subs_paywall_layout,
            LayoutRes.mn_subs_paywall_loading_layout
        )
        // Inflated without a parent; setContentView in onCreate attaches it.
        val view = layoutInflater.inflate(layoutRes, null)
        val closeButton = view.findViewById<ImageView>(ViewIds.btn_close)
        if (layoutRes == LayoutRes.mn_subs_paywall_loading_layout) {
            val progressBar = view.findViewById<ProgressBar>(ViewIds.progress_bar)
            val loadingText = view.findViewById<TextView>(ViewIds.loading_text)
            val backgroundColor = typedArray.getColor(
                StyleAttrs.PaywallLoadingLayoutStyle_mn_subs_paywall_background, Color.BLACK
            )
            val progressColor = typedArray.getColor(
                StyleAttrs.PaywallLoadingLayoutStyle_mn_subs_paywall_progress_color, Color.WHITE
            )
            val textColor = typedArray.getColor(
                StyleAttrs.PaywallLoadingLayoutStyle_mn_subs_paywall_loading_text_color, Color.WHITE
            )
            val closeDrawable = typedArray.getDrawable(
                StyleAttrs.PaywallLoadingLayoutStyle_mn_subs_paywall_close_btn_drawable
            )
            val closeForeground = typedArray.getDrawable(
                StyleAttrs.PaywallLoadingLayoutStyle_mn_subs_paywall_close_btn_foreground
            )
            // Each close-button dimension defaults to 8dp, converted to pixels by AdHelper.dpToPx.
            val horizontalMargin = typedArray.getDimensionPixelSize(
                StyleAttrs.PaywallLoadingLayoutStyle_mn_subs_paywall_close_btn_horizontal_margin,
                AdHelper.dpToPx(this, 8)
            )
            val verticalMargin = typedArray.getDimensionPixelSize(
                StyleAttrs.PaywallLoadingLayoutStyle_mn_subs_paywall_close_btn_vertical_margin,
                AdHelper.dpToPx(this, 8)
            )
            val padding = typedArray.getDimensionPixelSize(
                StyleAttrs.PaywallLoadingLayoutStyle_mn_subs_paywall_close_btn_padding,
                AdHelper.dpToPx(this, 8)
            )
            view.setBackgroundColor(backgroundColor)
            progressBar.indeterminateTintList = ColorStateList.valueOf(progressColor)
            loadingText.setTextColor(textColor)
            closeButton.setImageDrawable(closeDrawable)
            closeButton.foreground = closeForeground
            // Assumes the close button's parent gives it margin layout params.
            val layoutParams = closeButton.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.leftMargin = horizontalMargin
            layoutParams.rightMargin = horizontalMargin
            layoutParams.topMargin = verticalMargin
            layoutParams.bottomMargin = verticalMargin
            closeButton.layoutParams = layoutParams
            closeButton.setPadding(padding, padding, padding, padding)
        }
        // Captured once so every inset pass adds the inset to the original padding; with 8px
        // padding and a 24px inset the top padding stays 32px instead of growing on each pass.
        val basePaddingTop = closeButton.paddingTop
        InsetsHelper.setOnApplyInsets(closeButton) { insetView, windowInsets ->
            InsetsHelper.applyTopInset(insetView, InsetsHelper.topInset(windowInsets) + basePaddingTop)
        }
        closeButton.setOnClick { finishPaywall(false) }
        // Recycled only after both the styling branch and the layout lookup have read from it.
        typedArray.recycle()
        return view
    }

    /**
     * Success exit, reached after a purchase or restore that grants active access, returning
     * RESULT_OK to the caller.
     */
    protected fun finishWithResult() {
        if (layoutType == PaywallLauncher.LAYOUT_PRE_MAIN) {
            startNextActivity()
        }
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * loadError is true from the timeout, the error observer or a product load failure, and only
     * shows a toast; false comes from the close button or back press and logs two cancel events.
     * No result is set here.
     */
    protected fun finishPaywall(loadError: Boolean) {
        if (layoutType == PaywallLauncher.LAYOUT_PRE_MAIN) {
            startNextActivity()
        }
        if (loadError) {
            showToast(StringRes.mn_subs_product_load_error)
        } else {
            AnalyticsProvider.of(AppContext).logEvent("subscription_screen_cancel", null)
            logEvent("close")
        }
        finish()
    }

    /**
     * The "paywall_seen" event is logged whichever way the paywall is rendered.
     */
    private fun showPaywall(data: PaywallState) {
        val configuration = data.viewConfiguration
        if (configuration == null) {
            showProducts(data.products)
        } else {
            addPaywallView(
                AdaptyUI.getPaywallView(this, configuration, data.products, getListener())
            )
        }
        logEvent("paywall_seen")
    }

    /**
     * The name is the canonicalName stored by PaywallLauncher.createNextIntent, loaded here with
     * Class.forName.
     */
    private fun startNextActivity() {
        val nextActivity = intent?.getStringExtra(PaywallLauncher.EXTRA_NEXT_ACTIVITY)
        if (nextActivity != null) {
            startActivity(Intent(this, Class.forName(nextActivity)))
        }
    }

    protected fun logEvent(eventName: String) {
        AnalyticsProvider.of(AppContext).logEvent("${subsTag}_${eventName}", null)
    }

    /**
     * Added on top of the existing content view at full size; the loading view is not removed.
     */
    private fun addPaywallView(paywallView: AdaptyPaywallView) {
        (findViewById<View>(android.R.id.content) as ViewGroup).addView(
            paywallView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    private fun getListener(): EventListener = eventListener

    companion object {
        /**
         * Takes the first dot-separated part of vendorProductId: "weekly.pro" gives
         * "paywall_weekly_clicked", while ".pro" has a blank first part and yields null, so no
         * event is logged.
         */
        fun buildClickEvent(product: AdaptyPaywallProduct): String? {
            val productName = product.vendorProductId.split(".").firstOrNull()?.takeIf {
                it.isNotBlank()
            }
            return productName?.let { "paywall_${it}_clicked" }
        }

        class EventListener(
            private val activity: PaywallActivity
        ) : AdaptyUiDefaultEventListener() {

            /**
             * Close is logged before the default handling runs.
             */
            override fun onActionPerformed(action: AdaptyUI.Action, context: Context) {
                if (action == AdaptyUI.Action.Close) {
                    activity.logEvent("paywall_closed")
                }
                super.onActionPerformed(action, context)
            }

            /**
             * The paywall is finished with a load error before the default result is returned.
             */
            override fun onLoadingProductsFailure(error: AdaptyError, context: Context): Boolean {
                PremiumManager.logError("onLoadingProductsFailure", error)
                activity.finishPaywall(true)
                return super.onLoadingProductsFailure(error, context)
            }

            /**
             * Each purchase start logs two events.
             */
            override fun onPurchaseStarted(product: AdaptyPaywallProduct, context: Context) {
                activity.logEvent("cta")
                activity.logEvent("paywall_continue")
            }

            override fun onProductSelected(product: AdaptyPaywallProduct, context: Context) {
                buildClickEvent(product)?.let(activity::logEvent)
            }

            override fun onPurchaseFinished(
                purchaseResult: AdaptyPurchaseResult, product: AdaptyPaywallProduct, context: Context
            ) {
                // Any result other than Success is ignored and the paywall stays open.
                if (purchaseResult !is AdaptyPurchaseResult.Success) {
                    return
                }
                // Access is checked against the profile from the purchase result; only with active
                // access is the purchase tracked, status refreshed and the screen finished with
                // OK.
                PremiumManager.run {
                    ensureSession()
                    if (hasActiveAccess(purchaseResult.profile)) {
                        trackPurchase(activity, product, purchaseResult, activity.getSubsTag())
                        refreshStatus()
                        activity.finishWithResult()
                    }
                }
            }

            override fun onPurchaseFailure(
                error: AdaptyError, product: AdaptyPaywallProduct, context: Context
            ) {
                PremiumManager.logError("onPurchaseFailure", error)
                activity.showToast(StringRes.mn_subs_purchase_error)
            }

            override fun onRestoreStarted(context: Context) =
                activity.logEvent("paywall_restore")

            /**
             * A restore without active access keeps the paywall open and shows the
             * missing-subscription toast.
             */
            override fun onRestoreSuccess(profile: AdaptyProfile, context: Context) {
                PremiumManager.run {
                    ensureSession()
                    if (hasActiveAccess(profile)) {
                        activity.showToast(StringRes.mn_subs_restore_success)
                        activity.finishWithResult()
                    } else {
                        activity.showToast(StringRes.mn_subs_restore_subscription_missing)
                    }
                }
            }

            override fun onRestoreFailure(error: AdaptyError, context: Context) {
                PremiumManager.logError("onRestoreFailure", error)
                activity.showToast(StringRes.mn_subs_restore_error)
            }
        }

        /**
         * Runs from the delayed post made in onCreate.
         */
        private fun PaywallActivity.onLoadTimeout() = finishPaywall(true)

        /**
         * null and false are ignored; only true closes the paywall.
         */
        private fun PaywallActivity.onErrorObserved(error: Boolean?) {
            if (error == true) {
                finishPaywall(true)
            }
        }

        private fun PaywallActivity.showToast(stringRes: Int) =
            Toast.makeText(this, stringRes, Toast.LENGTH_SHORT).show()

        /**
         * A non-null state cancels the pending timeout before showing, so the timeout cannot close
         * a paywall that is already displayed.
         */
        private fun PaywallActivity.onPaywallReceived(data: PaywallState?) {
            if (data == null) {
                return
            }
            handler.removeCallbacksAndMessages(null)
            showPaywall(data)
        }
    }

    /**
     * subsTag is read before logEvent("display") so that event gets the right prefix.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val rootView = createContentView() ?: createLoadingView()
        setContentView(rootView)
        subsTag = intent?.getStringExtra(PaywallLauncher.EXTRA_SUBS_TAG) ?: ""
        layoutType = intent?.getIntExtra(
            PaywallLauncher.EXTRA_LAYOUT_TYPE, PaywallLauncher.LAYOUT_MAIN
        ) ?: PaywallLauncher.LAYOUT_MAIN
        // Entry events are logged only on first creation, not when the activity is recreated from
        // saved state.
        if (savedInstanceState == null) {
            AnalyticsProvider.of(AppContext).logEvent("subscription_screen_seen", null)
            logEvent("display")
        }
        // Back press behaves like the close button.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = finishPaywall(false)
            }
        )
        // Gives up with a load error if no paywall arrives in time
        handler.postDelayed({ onLoadTimeout() }, TimeoutConfig.timeoutFor(this))
        // Observers are bound to this activity's lifecycle and registered after attach.
        PremiumManager.controller.run {
            attach(this@PaywallActivity, getRequiresPurchase())
            errors.observe(this@PaywallActivity) { onErrorObserved(it) }
            paywalls.observe(this@PaywallActivity) { onPaywallReceived(it) }
        }
    }

    /**
     * Drops the timeout so it cannot fire after the activity is destroyed.
     */
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
