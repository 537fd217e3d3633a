/*
 * Builds an AlertDialog whose positive button sends the system request to ignore battery
 * optimizations for this app's package. The negative button only closes the dialog. The title,
 * message and labels are string resource ids from StringRes.
 */
package applock.dialog

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.resource.StringRes

/**
 * Asks to exempt the app from battery optimization, so the locker service and its worker keep running.
 */
class BatteryPermissionDialog : DialogFragment() {

    /**
     * Overriding onCreateDialog makes DialogFragment show this AlertDialog directly, with no
     * custom layout.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(StringRes.mn_app_lc_battery_title)
            .setMessage(StringRes.mn_app_lc_battery_message)
            .setPositiveButton(StringRes.mn_app_lc_allow) { _, _ ->
                startActivity(
                    Intent(
                        Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                        Uri.parse("package:" + requireContext().packageName)
                    )
                )
            }
            .setNegativeButton(StringRes.mn_app_lc_cancel, null)
            .create()
}
