package monitor

import android.app.Activity
import starter.ServiceStarter

/**
 * Opening the locker makes sure the foreground-app watcher (the locker service) runs.
 */
object ForegroundMonitor {
    fun attach(activity: Activity) {
        ServiceStarter.start(activity.applicationContext)
    }
}
