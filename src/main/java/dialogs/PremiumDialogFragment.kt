/*
 * A dialog with a single row that opens the store's subscription management page for this app's
 * package and then closes itself. If no app can handle the link, nothing else happens.
 */
package dialogs

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.resources.IdRes
import app.resources.LayoutRes

/** Shown to a premium user from the subscription icon: leads to the store's subscription management. */
class PremiumDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutRes.fragment_subscription_control, container, false)

    /**
     * The whole row is the tap target. No other view in the layout has an action.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(IdRes.llSubscriptionControl).setOnClickListener { openSubscriptionManagement() }
    }

    private fun openSubscriptionManagement() {
        val context = requireContext()
        // The app's package name is put into the query, so the store page opens on this app's
        // subscriptions.
        val uri = Uri.parse("https://play.google.com/store/account/subscriptions?package=${context.packageName}")
        // If no app can handle the view intent, the exception is caught and ignored, so nothing
        // opens but the dialog still closes.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            // No browser or store app to open it.
        }
        // Called whether or not an activity started, so the dialog never stays open after a tap.
        dismiss()
    }
}
