/*
 * Shows a dialog with two radio buttons for choosing between pattern and PIN locking, with one
 * preselected from an integer passed through the fragment arguments. The current choice lives in
 * passwordType, which the radio listeners update as the user checks a button. Pressing continue
 * hands that value to the callback given to newInstance and then closes the dialog. The callback
 * is held only in a field, not in the arguments bundle.
 */
package org.greenrobot.applocker.view.password

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.DialogFragment
import app.binding.ChoosePasswordTypeDialogBinding
import app.lock.LockType

class ChoosePasswordTypeDialogFragment: DialogFragment() {
    private var binding: ChoosePasswordTypeDialogBinding? = null
    /**
     * Default used when no arguments are present; onCreate overwrites it from them.
     */
    private var passwordType = LockType.PATTERN
    private lateinit var onContinueClicked: (LockType) -> Unit

    companion object {
        fun newInstance(
            selectedType: Int,
            onContinueClicked: (LockType) -> Unit
        ): ChoosePasswordTypeDialogFragment {
            val fragment = ChoosePasswordTypeDialogFragment()
            val args = Bundle().apply {
                putInt("param_selected_type", selectedType)
            }
            fragment.arguments = args
            fragment.onContinueClicked = onContinueClicked
            return fragment
        }
    }

    private fun requireBinding(): ChoosePasswordTypeDialogBinding = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Any value other than LockType.PATTERN.value maps to PIN, including the 0 returned
            // for a missing key.
            passwordType = if (it.getInt("param_selected_type") == LockType.PATTERN.value) LockType.PATTERN else LockType.PIN
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChoosePasswordTypeDialogBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // The initial check is set before the listeners are attached, so it does not go through
        // the change callbacks.
        if (passwordType == LockType.PATTERN) {
            requireBinding().patternRadio.isChecked = true
        } else {
            requireBinding().pinRadio.isChecked = true
        }
        requireBinding().patternRadio.setOnCheckedChangeListener(::onPatternTypeChecked)
        requireBinding().pinRadio.setOnCheckedChangeListener(::onPinTypeChecked)
        requireBinding().continueButton.setOnClickListener(::onContinueClick)
        // Dimmed semi-transparent background behind the dialog content
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#99000000")))
    }

    private fun onPatternTypeChecked(button: CompoundButton, checked: Boolean) {
        // Each radio reports being unchecked as well as checked; acting only on checked keeps the
        // outgoing button from overwriting the new choice.
        if (checked) {
            passwordType = LockType.PATTERN
        }
    }

    private fun onPinTypeChecked(button: CompoundButton, checked: Boolean) {
        if (checked) {
            passwordType = LockType.PIN
        }
    }

    private fun onContinueClick(view: View) {
        // A fragment not built by newInstance has no callback, and pressing continue then just
        // closes the dialog.
        if (::onContinueClicked.isInitialized) {
            onContinueClicked.invoke(passwordType)
        }
        dismiss()
    }
}
