/*
 * Runs the user messaging platform consent flow for an activity and reports the outcome through
 * callbacks. requestConsent refreshes consent information, then either loads and shows the consent
 * form or finishes at once. Every path ends by logging a consent_done analytics event and calling
 * the listener: true once the form closes or when no form is needed, false when the refresh or the
 * form load fails. checkConsentStatus runs the same refresh only to decide whether a consent
 * option should be offered, and bindConsentView uses that to reveal a view that reopens the form.
 * loadingState is true only while a form is on screen.
 */
package ads

import analytics.AnalyticsProvider
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.AppContext
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

object ConsentManager {
    /**
     * Exposed as read-only LiveData. The private handlers cast it back to MutableLiveData to
     * change it, and LiveData's setValue must be called on the main thread.
     */
    val loadingState: LiveData<Boolean> = MutableLiveData(false)

    private fun showErrorToast(
        activity: Activity,
        show: Boolean,
    ) {
        // Nothing is shown when show is false, so background consent checks never toast. Only
        // requests started with show = true report errors to the user.
        if (show) {
            Toast.makeText(activity, StringIds.qw_cmn_error_show_consent, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * show = true also reopens the form when consent is already OBTAINED, which lets users change
     * their choice. The default listener ignores the result.
     */
    @JvmStatic
    fun requestConsent(
        activity: Activity,
        show: Boolean = false,
        initListener: BooleanCallback = BooleanCallback { },
    ) {
        val params = buildRequestParameters(activity)
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)

        consentInformation.requestConsentInfoUpdate(activity, params, {
            onConsentInfoUpdated(consentInformation, show, initListener, activity)
        }, { formError ->
            onConsentInfoUpdateFailed(activity, show, initListener, formError)
        },)
    }

    private fun onConsentInfoUpdated(
        consentInformation: ConsentInformation,
        show: Boolean,
        initListener: BooleanCallback,
        activity: Activity,
    ) {
        // Example: status REQUIRED loads the form whatever show is. Status OBTAINED loads it only
        // when show is true. NOT_REQUIRED or UNKNOWN skip the form and report true.
        if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED ||
            (show && consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED)
        ) {
            UserMessagingPlatform.loadConsentForm(
                activity,
                { consentForm ->
                    showConsentForm(
                        activity,
                        show,
                        consentInformation,
                        initListener,
                        consentForm,
                    )
                },
                { formError ->
                    onConsentFormLoadFailed(activity, show, initListener, formError)
                },
            )
        } else {
            AnalyticsProvider.getInstance(AppContext.appContext).logEvent("consent_done", null)
            initListener.onResult(true)
        }
    }

    private fun showConsentForm(
        activity: Activity,
        show: Boolean,
        consentInformation: ConsentInformation,
        initListener: BooleanCallback,
        consentForm: ConsentForm,
    ) {
        (loadingState as MutableLiveData<Boolean>).setValue(true)
        // The dismiss callback always runs onConsentFormDismissed, which clears loadingState
        // again. The FormError it receives is non-null when showing went wrong.
        consentForm.show(activity) { formError ->
            onConsentFormDismissed(activity, show, consentInformation, initListener, formError)
        }
    }

    private fun onConsentFormDismissed(
        activity: Activity,
        show: Boolean,
        consentInformation: ConsentInformation,
        initListener: BooleanCallback,
        formError: FormError?,
    ) {
        (loadingState as MutableLiveData<Boolean>).setValue(false)
        AnalyticsProvider.getInstance(AppContext.appContext).logEvent("consent_done", null)
        // The result reported below is true even when formError is non-null. The error only
        // produces a toast, and only when show is true.
        formError?.let { showErrorToast(activity, show) }

        // Notified with the refreshed ConsentInformation only if both the instance and its
        // consentCallback are set.
        TutorialProvider.instance?.consentCallback?.accept(consentInformation)
        initListener.onResult(true)
    }

    private fun onConsentFormLoadFailed(
        activity: Activity,
        show: Boolean,
        initListener: BooleanCallback,
        formError: FormError?,
    ) {
        // A form load failure behaves like the refresh failure below: it logs the event, shows a
        // toast only when show is true, and reports false.
        AnalyticsProvider.getInstance(AppContext.appContext).logEvent("consent_done", null)
        showErrorToast(activity, show)
        initListener.onResult(false)
    }

    private fun onConsentInfoUpdateFailed(
        activity: Activity,
        show: Boolean,
        initListener: BooleanCallback,
        formError: FormError?,
    ) {
        AnalyticsProvider.getInstance(AppContext.appContext).logEvent("consent_done", null)
        showErrorToast(activity, show)
        initListener.onResult(false)
    }

    @JvmStatic
    fun checkConsentStatus(
        activity: Activity,
        listener: ConsentListener,
    ) {
        // Performs the same refresh as requestConsent but never shows a form. The listener gets
        // only a yes or no.
        val params = buildRequestParameters(activity)
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)

        consentInformation.requestConsentInfoUpdate(activity, params, {
            onConsentStatusChecked(consentInformation, listener)
        }, { formError ->
            onConsentStatusFailed(listener, formError)
        },)
    }

    private fun onConsentStatusChecked(
        consentInformation: ConsentInformation,
        listener: ConsentListener,
    ) {
        val consentFormApplicable =
            consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED ||
                consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED
        // Example: status OBTAINED with ads not yet initialized gives true. The same status after
        // AdHelper.isInitialized() returns true gives false, and NOT_REQUIRED always gives false.
        listener.onResult(!AdHelper.isInitialized() && consentFormApplicable)
    }

    private fun onConsentStatusFailed(listener: ConsentListener, formError: FormError?) {
        // A failed refresh hides the consent option by reporting false.
        listener.onResult(false)
    }

    private fun buildRequestParameters(context: Context): ConsentRequestParameters {
        // The EEA test geography is for debug builds only.
        val geography = if (AdHelper.isDebuggable(context)) ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA
            else ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_DISABLED
        val debugSettings =
            ConsentDebugSettings.Builder(context)
                .setDebugGeography(geography)
                .build()

        return ConsentRequestParameters.Builder()
            .setConsentDebugSettings(debugSettings)
            .build()
    }

    @JvmStatic
    fun bindConsentView(activity: FragmentActivity, v: View) {
        // The view is hidden first, so it stays gone unless the check reports true. On false, it
        // stays hidden and no click listener is set.
        v.visibility = View.GONE
        checkConsentStatus(activity) { success -> onConsentViewResult(v, activity, success) }
    }

    private fun onConsentViewResult(viewToBind: View, activity: FragmentActivity, success: Boolean) {
        if (success) {
            viewToBind.visibility = View.VISIBLE
            viewToBind.setOnClickListener {
                // Passes show = true so the form opens even for OBTAINED status and errors are
                // shown as toasts.
                requestConsent(activity, true)
            }
        }
    }

    /**
     * Declared as a fun interface, so Kotlin callers such as bindConsentView can pass a lambda.
     */
    fun interface ConsentListener {
        fun onResult(showConsentOption: Boolean)
    }
}
