// Stand-in for com.google.android.ump.UserMessagingPlatform (Google UMP; no registry here serves it).
// The consent information answers as the SDK does for a user outside the consent area (NOT_REQUIRED), unless the
// request's debug geography is EEA: then consent is REQUIRED until the user answers the form, which is a plain
// dialog (Consent / Do not consent) that stores the answer (OBTAINED). Answers come on the main thread, as the SDK's.
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * This stub lacks the SDK's loadAndShowConsentFormIfRequired and showPrivacyOptionsForm.
 */
public final class UserMessagingPlatform {
    private static final String PREFS = "ump_consent_stand_in";
    private static final Handler main = new Handler(Looper.getMainLooper());

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new Info(context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE));
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
                                       OnConsentFormLoadFailureListener onFailure) {
        Info info = (Info) getConsentInformation(context);
        if (info.getConsentStatus() == ConsentInformation.ConsentStatus.NOT_REQUIRED
                || info.getConsentStatus() == ConsentInformation.ConsentStatus.UNKNOWN) {
            main.post(() -> onFailure.onConsentFormLoadFailure(new FormError(3, "No available form can be built.")));
            return;
        }
        main.post(() -> onSuccess.onConsentFormLoadSuccess((activity, listener) -> {
            Runnable answer = () -> {
                // Only the status is stored here, OBTAINED for either button, while the SDK also
                // writes the user's choices as IAB TCF values for ad SDKs to read.
                info.prefs.edit().putInt("status", ConsentInformation.ConsentStatus.OBTAINED).apply();
                listener.onConsentFormDismissed(null);
            };
            new AlertDialog.Builder(activity)
                    .setTitle("Consent")
                    .setMessage("This app asks for your consent to use your personal data to show ads.")
                    .setCancelable(false)
                    .setPositiveButton("Consent", (d, w) -> answer.run())
                    .setNegativeButton("Do not consent", (d, w) -> answer.run())
                    .show();
        }));
    }

    private static final class Info implements ConsentInformation {
        private final SharedPreferences prefs;

        Info(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            ConsentDebugSettings debug = params == null ? null : params.getConsentDebugSettings();
            // A debug geography takes effect on any device here, whereas the SDK applies it only
            // on test devices.
            boolean inArea = debug != null
                    && debug.getDebugGeography() == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA;
            int status = prefs.getInt("status", ConsentStatus.UNKNOWN);
            if (!inArea) status = ConsentStatus.NOT_REQUIRED;
            else if (status != ConsentStatus.OBTAINED) status = ConsentStatus.REQUIRED;
            prefs.edit().putInt("status", status).apply();
            main.post(onSuccess::onConsentInfoUpdateSuccess);
        }

        @Override
        public int getConsentStatus() {
            return prefs.getInt("status", ConsentStatus.UNKNOWN);
        }

        @Override
        public boolean canRequestAds() {
            int status = getConsentStatus();
            return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
        }
    }
}
