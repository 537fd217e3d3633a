/*
 * Abstract base that pairs a remote config key with the dialog building and showing that
 * subclasses implement.
 */
package ads

import android.app.Activity

abstract class RemoteConfigGate(val showRCKey : String) {
    val key: String get() = showRCKey

    abstract fun buildDialog(activity : Activity): InterstitialLoader.AdController
    abstract fun show(rcKey : String, activity: Activity, runnable: Runnable)
}
