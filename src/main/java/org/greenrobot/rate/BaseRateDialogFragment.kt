/*
 * Holds the shared state and store hand-off for rating dialogs: a current rating, a threshold at
 * or above which the user is sent to the store, and a listener that receives the outcome. Both
 * values are written to the saved-instance bundle and read back in onCreateView, so subclasses
 * must call super.onCreateView before they use them. goToMarket opens the store through an
 * activity-result launcher. When that activity returns, playStoreResultLaunch runs, and subclasses
 * can override it.
 */
package org.greenrobot.rate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.fragment.app.DialogFragment

open class BaseRateDialogFragment() : DialogFragment() {
    protected var currentRate: Int = DEFAULT_RATE
    private var minRateForStoreRedirect: Int = 4

    var listener: RateListener? = null

    fun getMinRateForStoreRedirect(): Int = minRateForStoreRedirect

    fun setMinRateForStoreRedirect(rate: Int) {
        minRateForStoreRedirect = rate
    }

    /**
     * True when the rating meets the threshold. With the default of 4, ratings 4 and 5 qualify,
     * while 0, the value before any choice, does not.
     */
    protected fun canRedirectToStore(): Boolean = currentRate >= minRateForStoreRedirect

    override fun getTheme(): Int = StyleIds.Theme_RateDialog_Custom

    /**
     * Registered as a property initializer so it exists before the fragment is created, as the
     * activity-result API requires; the result itself is ignored.
     */
    private val resultLauncher = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        playStoreResultLaunch()
    }

    protected fun goToMarket(context: Context) {
        val uri = "market://details?id=${context.packageName}".toUri()

        val goToMarket = Intent(Intent.ACTION_VIEW, uri).apply {
            addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            )
        }
        // Uses the market: scheme when some installed app can handle it, otherwise falls back to
        // the web store page for the same package name.
        if (goToMarket.resolveActivity(context.packageManager) != null) {
            resultLauncher.launch(goToMarket)
        } else {
            resultLauncher.launch(
                Intent(
                    Intent.ACTION_VIEW,
                    "http://play.google.com/store/apps/details?id=${context.packageName}".toUri()
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Only a recreated fragment has a bundle; on first creation, the values set through the
        // setters or the field defaults are kept.
        if (savedInstanceState != null) {
            currentRate =
                savedInstanceState.getInt(CURRENT_RATE_KEY, DEFAULT_RATE)
            minRateForStoreRedirect = savedInstanceState.getInt(
                MIN_RATE_FOR_STORE_REDIRECT_KEY,
                4
            )
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt(CURRENT_RATE_KEY, currentRate)
        outState.putInt(MIN_RATE_FOR_STORE_REDIRECT_KEY, minRateForStoreRedirect)
    }

    protected open fun playStoreResultLaunch() {
        // Default outcome after returning from the store: close and report the current rating with
        // false as the second flag.
        dismiss()
        listener?.onRateResult(true, false, currentRate)
    }

    companion object {
        const val CURRENT_RATE_KEY: String = "current_rate"

        const val MIN_RATE_FOR_STORE_REDIRECT_KEY: String = "min_rate_for_store_redirect"

        const val DEFAULT_RATE: Int = 0
    }
}
