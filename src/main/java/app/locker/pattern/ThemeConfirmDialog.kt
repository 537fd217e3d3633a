/*
 * Shows a bottom sheet that previews a lock pattern theme over a background before the user
 * applies them. newInstance puts the two ids into the arguments and holds the callback on the
 * instance. onCreate reads the ids back, and onViewCreated builds the preview from those ids plus
 * the saved preferences. The save button then runs the callback or writes the ids itself, and both
 * buttons dismiss the sheet.
 */
package app.locker.pattern

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.PreviewThemeBinding
import ui.setOnClick
import app.lock.AppLockPrefs
import app.lock.BackgroundTheme
import app.lock.ThemeType
import com.dornerex.callscreen.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ThemeConfirmDialog : BottomSheetDialogFragment() {

    companion object {
        private const val ARGUMENT_THEME_PARAM = "param_theme_id"
        private const val ARGUMENT_BACKGROUND_PARAM = "param_background_id"

        /**
         * The ids travel in the arguments Bundle, so they survive recreation; the lambda is only a
         * field and does not.
         */
        fun newInstance(
            themeId: Int,
            backgroundThemeId: Int,
            onApplyClicked: () -> Unit
        ): ThemeConfirmDialog {
            val dialog = ThemeConfirmDialog()
            val args = Bundle()
            args.putInt(ARGUMENT_THEME_PARAM, themeId)
            args.putInt(ARGUMENT_BACKGROUND_PARAM, backgroundThemeId)
            dialog.arguments = args
            dialog.apply {
                onApply = onApplyClicked
            }
            return dialog
        }
    }

    private var themeId: Int = 0
    private var backgroundId: Int = 0

    private var onApply: (() -> Unit)? = null

    private var binding: PreviewThemeBinding? = null
    /**
     * Throws if read outside the view's lifetime, that is, before onCreateView or after
     * onDestroyView.
     */
    private val mBinding: PreviewThemeBinding get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt yields 0 for a missing key, and the rest of the class treats 0 as "not
            // given".
            themeId = it.getInt(ARGUMENT_THEME_PARAM)
            backgroundId = it.getInt(ARGUMENT_BACKGROUND_PARAM)
        }
        // Takes effect only because it runs before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppLockerCustomBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PreviewThemeBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be freed while the fragment itself lives
        // on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSheet()
    }

    private fun setupSheet() {
        context?.let {
            // With themeId 0 and backgroundId 4, the theme comes from preferences and background 4
            // is looked up. With both ids nonzero, neither branch runs and the preview stays as
            // inflated.
            if (themeId == 0) {
                // No theme given: preview the saved pattern theme on the chosen background
                val themeStyle = AppLockPrefs.getLockThemePatternId(it)

                val sessionCounter = ThemeType.values().firstOrNull { item ->
                    item.id == themeStyle
                }
                val backgroundTheme = BackgroundTheme.values().firstOrNull { item ->
                    item.id == backgroundId
                }

                if (backgroundTheme != null) {
                    mBinding.previewBackground.setImageResource(backgroundTheme.imageRes)
                    mBinding.previewPatternView.apply {
                        setItemSelectedColor(backgroundTheme.itemSelectedColor)
                        setItemErrorColor(backgroundTheme.itemErrorColor)
                        setDefaultItemColor(backgroundTheme.defaultItemColor)
                        setLineColor(backgroundTheme.lineColor)
                        setLineWidth(8f)
                    }
                }

                // The theme's line colour replaces the background's, and its image briefly
                // replaces the background image.
                if (sessionCounter != null) {
                    mBinding.previewBackground.setImageResource(sessionCounter.imageRes)
                    mBinding.previewPatternView.apply {
                        setSelectedItem(sessionCounter.selectedItem)
                        setErrorItem(sessionCounter.errorItem)
                        setDefaultItem(sessionCounter.defaultItem)
                        setLineColor(sessionCounter.lineColor)
                        setLineWidth(8f)
                    }
                }

                // Sets the background image again, so a found background wins over the theme image
                // set just above.
                if (backgroundTheme != null) {
                    mBinding.previewBackground.setImageResource(backgroundTheme.imageRes)
                }
                // The pattern view gets its new items and colours only after reload.
                mBinding.previewPatternView.reload()
            } else {
                if (backgroundId == 0) {
                    // No background given: preview the chosen theme on the saved background
                    val backgroundTheme =
                        AppLockPrefs.getLockBgThemePatternId(it)

                    val sessionCounter = ThemeType.values().firstOrNull { item ->
                        item.id == themeId
                    }
                    val backgroundTheme2 = BackgroundTheme.values().firstOrNull { item ->
                        item.id == backgroundTheme
                    }

                    if (sessionCounter != null) {
                        mBinding.previewPatternView.apply {
                            setSelectedItem(sessionCounter.selectedItem)
                            setErrorItem(sessionCounter.errorItem)
                            setDefaultItem(sessionCounter.defaultItem)
                            setLineColor(sessionCounter.lineColor)
                            setLineWidth(8f)
                        }

                        // The theme's own image is used only when the saved background id matches
                        // no BackgroundTheme.
                        if (backgroundTheme2 == null) {
                            mBinding.previewBackground.setImageResource(sessionCounter.imageRes)
                        }
                    }

                    if (backgroundTheme2 != null) {
                        mBinding.previewBackground.setImageResource(backgroundTheme2.imageRes)
                    }

                    mBinding.previewPatternView.reload()
                }
            }
        }

        mBinding.closeButton.setOnClick {
            dismiss()
        }
        mBinding.savePatternButton.setOnClick {
            // Recreated (after a rotation, say), the dialog has lost the caller's callback: it
            // stores the previewed choice itself
            onApply?.invoke() ?: context?.let {
                // The zero checks keep a "not given" id from overwriting the saved choice.
                if (themeId != 0) AppLockPrefs.setLockThemePatternId(it, themeId)
                if (backgroundId != 0) AppLockPrefs.setLockBgThemePatternId(it, backgroundId)
            }
            dismiss()
        }

        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

}
