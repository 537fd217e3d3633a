package tracking

import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleEventObserver

/** Follows an activity's lifecycle: each state change is logged with the activity's name. */
object LifecycleTracker {
    @JvmStatic
    fun attach(activity: ComponentActivity) {
        val name = activity.javaClass.simpleName
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event -> Log.d("QW_Lifecycle", "$name: $event") })
    }
}
