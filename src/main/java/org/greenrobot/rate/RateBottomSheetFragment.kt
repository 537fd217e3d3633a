/*
 * Bottom-sheet counterpart of the base rating dialog that keeps its own copies of the current
 * rating, store threshold and listener instead of inheriting them. It reuses the base class's
 * bundle keys and default rating, so both fragments save and restore state in the same format. It
 * picks a light or dark theme from a flag set before showing. When a launched activity returns,
 * playStoreResultLaunch dismisses and reports the rating, and subclasses can override it.
 */
package org.greenrobot.rate

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class RateBottomSheetFragment : BottomSheetDialogFragment() {
    private var lightTheme = false

    private var currentRate: Int = BaseRateDialogFragment.Companion.DEFAULT_RATE
    private var minRateForStoreRedirect: Int = 4

    private var listener: RateListener? = null

    fun setListener(listener: RateListener?) {
        this.listener = listener
    }

    fun setMinRateForStoreRedirect(rate: Int) {
        minRateForStoreRedirect = rate
    }

    fun setLightTheme(value: Boolean) {
        lightTheme = value
    }

    /**
     * Read by the dialog framework when the dialog is built, so setLightTheme must be called
     * before show to take effect.
     */
    override fun getTheme(): Int =
        if (lightTheme) StyleIds.Theme_RateBottomSheetDialog_Light_Custom else {
            StyleIds.Theme_RateBottomSheetDialog_Custom
        }

    private val resultLauncher = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        playStoreResultLaunch()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Restores the values written by onSaveInstanceState, defaulting to rating 0 and threshold
        // 4 when a key is absent.
        if (savedInstanceState != null) {
            currentRate =
                savedInstanceState.getInt(
                    BaseRateDialogFragment.Companion.CURRENT_RATE_KEY,
                    BaseRateDialogFragment.Companion.DEFAULT_RATE
                )
            minRateForStoreRedirect = savedInstanceState.getInt(
                BaseRateDialogFragment.Companion.MIN_RATE_FOR_STORE_REDIRECT_KEY,
                4
            )
        }

        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt(BaseRateDialogFragment.Companion.CURRENT_RATE_KEY, currentRate)
        outState.putInt(BaseRateDialogFragment.Companion.MIN_RATE_FOR_STORE_REDIRECT_KEY, minRateForStoreRedirect)
    }

    protected open fun playStoreResultLaunch() {
        dismiss()
        listener?.onRateResult(true, false, currentRate)
    }

    companion object
}
