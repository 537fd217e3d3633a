package screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ads.RemoteConfigHelper
import app.ui.binding2.ExitDialogBinding
import com.dornerex.callscreen.ExitNativeAds

// The exit dialog, shown by back at the main screen's root: leave finishes the app, stay or close goes back.
// With remote config exit_dialog_enabled off, back leaves at once.
class SecondaryScreen : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!RemoteConfigHelper.getBoolean2(requireContext(), "exit_dialog_enabled")) {
            dismissAllowingStateLoss()
            requireActivity().finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ExitDialogBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = ExitDialogBinding.bind(view)
        binding.leaveButton.setOnClickListener { requireActivity().finish() }
        binding.stayButton.setOnClickListener { dismiss() }
        binding.closeButton.setOnClickListener { dismiss() }
        // The native ad follows the view's lifecycle, so it is bound once the view is made
        ExitNativeAds.showNative(requireActivity(), "exit_dialog_native_enabled", binding.exitNativeWrapper, null)
    }
}
