/*
 * Watches activity creation to catch taps on the ongoing notification. Only a splash activity's
 * launch intent is passed to StaticNotificationModule.handleIntent, and the other callbacks do
 * nothing.
 */
package org.greenrobot.staticnotification

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.splash.BaseSplashActivity

class ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Re-created activities carry a saved state, so skipping them keeps one tap from being
        // logged twice.
        if (activity is BaseSplashActivity &&
            savedInstanceState == null
        ) {
            StaticNotificationModule.handleIntent(activity.intent)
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

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

}
