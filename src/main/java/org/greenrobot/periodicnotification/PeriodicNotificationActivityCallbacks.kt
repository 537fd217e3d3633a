/*
 * Logs a click on the periodic notification when a splash activity is created from the
 * notification's launch intent. All other lifecycle events are ignored.
 */
package org.greenrobot.periodicnotification

import android.app.Activity
import android.app.Application
import android.os.Bundle

import app.splash.BaseSplashActivity

/**
 *  This is for tracking notification click on launch event.
 */
class PeriodicNotificationActivityCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // A null saved state means a fresh launch rather than a recreation, for example after
        // rotation, so each click is logged only once.
        if (activity is BaseSplashActivity && savedInstanceState == null) {
            val intent = activity.intent
            PeriodicNotificationConfig.handleNotificationClick(intent)
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
