/*
 * Binds the settings screen's rows to the modules that own them. The notification switch goes to
 * StaticNotificationModule, which returns a listener; that listener is kept so the module can drop
 * it when the view is destroyed. The consent row is handed to ConsentManager. The licence row
 * opens the libraries screen, and the payments row opens the paywall with "settings" as its
 * source. On each resume the screen sets the host's toolbar title.
 */
package com.dornerex.callscreen.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import ads.ConsentManager
import app.resources.IdRes
import app.resources.LayoutRes
import app.resources.StringRes
import com.dornerex.callscreen.ui.MainActivity
import com.dornerex.callscreen.ui.subscription.SubscriptionActivity
import lanvono.LibrariesScreenBuilder
import org.greenrobot.staticnotification.StaticNotificationModule
import paywall.PaywallLauncher

// Settings: the static notification switch, the ad consent row, the licences, payments and subscription.
class SettingsFragment : Fragment() {
    /**
     * The listener the module returned for the current view. It is null before the first
     * onViewCreated.
     */
    private var switchListener: ((Boolean) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutRes.fragment_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // bindSwitch returns the listener it attached to this switch. It is kept because it is the
        // only handle onDestroyView can pass back to removeListener.
        switchListener = StaticNotificationModule.bindSwitch(view.findViewById<SwitchCompat>(IdRes.staticSwitch))
        ConsentManager.bindConsentView(requireActivity(), view.findViewById(IdRes.llAdConsent))
        view.findViewById<View>(IdRes.llLicenseContainer).setOnClickListener {
            LibrariesScreenBuilder().start(requireContext())
        }
        view.findViewById<View>(IdRes.tvPaymentsAndSubscription).setOnClickListener {
            startActivity(PaywallLauncher.createIntent(requireContext(), SubscriptionActivity::class.java, "settings"))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is removed once the view is gone, so the module no longer holds a listener
        // tied to a switch that has been destroyed. If no view was ever created, the null check
        // skips this step.
        switchListener?.let { StaticNotificationModule.removeListener(it) }
    }

    /**
     * The title is set again on every resume, so returning to this fragment restores it. The host
     * must be MainActivity, or the cast throws ClassCastException.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity).setToolbar(getString(StringRes.settings), true)
    }
}
