/*
 * Each row opens its permission's system settings page, but only while that permission is still
 * missing. onResume checks both permissions again each time the dialog comes back to the front.
 * When the user returns from settings, this updates each row's icon and shows the verify icon only
 * when both permissions hold. When both hold, the callback runs first and the dialog is then
 * dismissed. The binding exists only between onCreateView and onDestroyView and is null outside
 * that span, so view setup and the refresh return early without it.
 */
package applock.dialog

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ads.PermissionHelper
import app.binding.PermissionDialogBinding
import app.lock.UsageAccessHelper
import app.resource.DrawableIds

/**
 * Asks for the two permissions locking needs: usage access (to see the app in front) and display
 * over other apps (to open the lock screen from the service). Each row opens its settings page;
 * back here, once both are granted, [onGranted] runs and the dialog closes.
 */
class AppPermissionDialog(private val onGranted: () -> Unit = {}) : DialogFragment() {
    private var binding: PermissionDialogBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = PermissionDialogBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the window's own background, so only the inflated layout's shape shows around the
        // content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val b = binding ?: return
        b.closeButton.setOnClickListener { dismiss() }
        b.usageAccessPermissionRow.setOnClickListener {
            if (!UsageAccessHelper.hasUsageAccess(requireContext())) startActivity(UsageAccessHelper.usageAccessIntent())
        }
        b.overlayPermissionRow.setOnClickListener {
            if (!PermissionHelper.canDrawOverlays(requireContext())) {
                // The package: uri opens this app's own overlay toggle, so the user does not have
                // to find the app in the full list.
                startActivity(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + requireContext().packageName)
                    )
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Width fills the screen and height wraps the content. The size is set again on every
        // resume.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val b = binding ?: return
        val usageAccess = UsageAccessHelper.hasUsageAccess(requireContext())
        val overlay = PermissionHelper.canDrawOverlays(requireContext())
        b.usageAccessIcon.setImageResource(iconFor(usageAccess))
        b.overlayIcon.setImageResource(iconFor(overlay))
        b.verifyIcon.visibility = if (usageAccess && overlay) View.VISIBLE else View.INVISIBLE
        if (usageAccess && overlay) {
            onGranted()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun iconFor(granted: Boolean) =
        if (granted) DrawableIds.mn_app_lc_bg_permission_granted else DrawableIds.mn_app_lc_bg_permission_not_granted
}
