/*
 * When the main activity is freshly created, waits for remote config and then sends a
 * delta-revenue event and a once-only event, each under its own remote-config token.
 */
package adjust.tracking

import ads.RemoteConfigHelper
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

object HomeEventTracker {

    fun registerCallbacks(app: Application, mainActivityClass: Class<*>) {
        app.registerActivityLifecycleCallbacks(HomeActivityCallbacks(mainActivityClass))
    }

    /**
     * Blank tokens become empty after trimming, and both Adjust methods then return without
     * sending.
     */
    private fun sendHomeEvents(context: Context) {
        val token1 = RemoteConfigHelper.getString(context, "adjust_user_at_home_token")
        AdjustModule.trackDeltaRevenueEvent(context, token1.trim())

        val token2 = RemoteConfigHelper.getString(context, "adjust_home_first_token")
        AdjustModule.trackRevenueEventOnce(context, token2.trim())
    }

    private class HomeActivityCallbacks(
        private val mainActivityClass: Class<*>
    ) : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // A null saved state skips recreations such as those after a configuration change, so
            // events follow only a fresh start of the main screen.
            if (activity.javaClass == mainActivityClass && savedInstanceState == null) {
                val applicationContext = activity.applicationContext
                RemoteConfigHelper.whenReady { consented ->
                    sendHomeEvents(applicationContext)
                }
            }
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
