/*
 * Decides whether a rating dialog is due and shows it through the activity's fragment manager.
 * showIfDue counts calls per screen tag and checks the count against a schedule whose period and
 * initial delay come from remote config, with the caller's values as fallbacks. showIfForced skips
 * the schedule when force is true. Both end in showIfAllowed, which either shows the dialog or
 * tells the listener nothing was shown, with rate 0. The store threshold is read once, at
 * construction, and passed to the fragment.
 */
package org.greenrobot.rate

import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import ads.RemoteConfigHelper

class RateDialogLauncher private constructor(
    private val context: Context?,
    private val fragmentManager: FragmentManager,
    private val listener: RateListener,
    private val lightTheme: Boolean,
) {
    private val minRateForStoreRedirect: Int =
        if (context != null) readMinRate(context) else 4

    /**
     * A remote value of zero or below is treated as unset and replaced by 4.
     */
    private fun readMinRate(context: Context): Int =
        RemoteConfigHelper.getLong2(context, "rate_min_for_store_redirect").toInt().takeIf {
            it > 0
        } ?: 4

    private fun showDialog() {
        try {
            // The instance is configured through whichever of the two fragment types it turns out
            // to be, then shown under the tag rate_dialog; either caught exception is logged and
            // reported to the listener as not shown.
            val fragmentClass: Class<*> = RateDialogFragment::class.java
            val fragmentInstance = fragmentClass.newInstance()

            if (fragmentInstance is RateBottomSheetFragment) {
                fragmentInstance.setListener(listener)
                fragmentInstance.setMinRateForStoreRedirect(minRateForStoreRedirect)
                fragmentInstance.setLightTheme(lightTheme)
                fragmentInstance.show(fragmentManager, "rate_dialog")
            } else {
                val baseFragment = fragmentInstance as BaseRateDialogFragment
                baseFragment.listener = listener
                baseFragment.setMinRateForStoreRedirect(minRateForStoreRedirect)
                baseFragment.show(fragmentManager, "rate_dialog")
            }
        } catch (e: ClassNotFoundException) {
            Log.e("QW_RateDialog", "Account module is missing in dependencies", e)
            listener.onRateResult(false, false, BaseRateDialogFragment.DEFAULT_RATE)
        } catch (e: ClassCastException) {
            Log.e("QW_RateDialog", "RateDialogFragment not inheriting BaseRateDialogFragment", e)
            listener.onRateResult(false, false, BaseRateDialogFragment.DEFAULT_RATE)
        }
    }

    /**
     * With threshold 4, a stored previous rating of 5 blocks the dialog, while 3 allows it; a null
     * context always blocks.
     */
    private fun canShowRate(): Boolean =
        context != null && RatePreferences.getPreviousRate(context) < minRateForStoreRedirect

    // Due once the count reaches the initial delay, then every period calls after it
    private fun shouldShow(rate: Int, period: Int, initialDelay: Int): Boolean =
        canShowRate() && rate >= initialDelay && (rate - initialDelay) % period == 0

    /**
     * The counter is incremented even when the dialog is not shown. A null context returns before
     * counting and without calling the listener. With delay 3 and period 5, calls 3, 8 and 13 are
     * due. defaultPeriod is a divisor in the schedule check, so it must be positive whenever the
     * remote value is unset.
     */
    fun showIfDue(screenTag: String, defaultPeriod: Int, defaultDelay: Int) {
        if (context == null) return

        val rate = TagCounter.increment(screenTag)

        val period =
            RemoteConfigHelper.getLong2(context, "rate_period").toInt().takeIf {
                it > 0
            } ?: defaultPeriod

        val delay =
            RemoteConfigHelper.getLong2(context, "rate_initial_delay").toInt().takeIf {
                it > 0
            } ?: defaultDelay

        val shouldShow = shouldShow(rate, period, delay)

        showIfAllowed(shouldShow)
    }

    fun showIfForced(force: Boolean) {
        val shouldShow = (force || canShowRate())

        showIfAllowed(shouldShow)
    }

    private fun showIfAllowed(shouldShowRate: Boolean) {
        if (shouldShowRate) showDialog()
        else listener.onRateResult(false, false, BaseRateDialogFragment.DEFAULT_RATE)
    }

    companion object {
        fun create(activity: FragmentActivity, listener: RateListener) = RateDialogLauncher(
            context = activity,
            fragmentManager = activity.supportFragmentManager,
            listener = listener,
            lightTheme = false
        )
    }
}
