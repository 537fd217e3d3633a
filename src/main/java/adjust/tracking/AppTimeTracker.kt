/*
 * Counts foreground time across launches and sends a once-only Adjust event when that time passes
 * a remote-config limit. Time between an activity's resume and pause is added to RevenueStore. On
 * resume a send is scheduled for the time still missing, and pause cancels it.
 */
package adjust.tracking

import ads.RemoteConfigHelper
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import kotlin.time.TimeSource

object AppTimeTracker {

    @JvmStatic
    fun start(app: Application) {
        app.registerActivityLifecycleCallbacks(AppTimeCallbacks(app))
    }

    private class AppTimeCallbacks(private val app: Application) : Application.ActivityLifecycleCallbacks {

        private val handler = Handler(Looper.getMainLooper())
        private val timeTracker = TimeSource.Monotonic
        private var pendingCheck: TimeSource.Monotonic.ValueTimeMark? = null
        private var token = ""

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {
            pendingCheck = timeTracker.markNow()

            token = RemoteConfigHelper.getString(activity, "adjust_app_time_token")
            // The limit is multiplied by 1000 to compare with stored milliseconds: a limit of 60
            // with 45000 ms stored schedules the send after 15000 ms.
            val threshold = RemoteConfigHelper.getLong2(activity, "adjust_app_time_limit") * 1000

            if (token.isNotBlank() && threshold > 0) {
                val acc = RevenueStore.getAppTime(app)
                val remaining = threshold - acc

                if (remaining > 0) {
                    handler.postDelayed(resumeRunnable, remaining)
                } else {
                    // The limit is already reached, so the event is sent at once.
                    resumeRunnable.run()
                }
            }
        }

        override fun onActivityPaused(activity: Activity) {
            val snapshot = pendingCheck
            if (snapshot != null) {
                val delta = timeTracker.markNow() - snapshot
                RevenueStore.addAppTime(app, delta.inWholeMilliseconds)
            }
            // Cancels the pending send so that only foreground time counts toward the limit.
            handler.removeCallbacksAndMessages(null)
        }

        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}

        /**
         * After sending, the callbacks unregister themselves, so time stops being counted for the
         * rest of the process.
         */
        private val resumeRunnable = Runnable {
            AdjustModule.trackRevenueEventOnce(app, token.trim())
            app.unregisterActivityLifecycleCallbacks(this)
        }
    }
}
