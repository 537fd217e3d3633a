/*
 * Starts an activity and lets the caller learn when it has finished. submit registers an
 * application-wide lifecycle callback that waits for a destroyed, finishing activity whose class
 * matches the intent's component. That callback then unregisters itself and completes the returned
 * Task. A Task runs its listeners once, on completion, and a listener added after that runs at
 * once.
 */
package tasks

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle

/** Starts an activity and tells its listeners once that activity has finished. */
class TaskProvider private constructor(private val context: Context) {

    class Task internal constructor() {
        private val listeners = mutableListOf<() -> Unit>()
        private var done = false

        fun addListener(listener: () -> Unit) {
            if (done) listener() else listeners.add(listener)
        }

        internal fun complete() {
            done = true
            listeners.forEach { it() }
            listeners.clear()
        }
    }

    fun submit(intent: Intent): Task {
        val task = Task()
        val app = context.applicationContext as Application
        // An intent with no explicit component gives a null target, which no activity class name
        // equals, so its Task never completes and the callback stays registered.
        val target = intent.component?.className
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityDestroyed(activity: Activity) {
                // The isFinishing check skips a destroy caused by a configuration change such as
                // rotation, where the activity is recreated rather than closed.
                if (activity.javaClass.name == target && activity.isFinishing) {
                    app.unregisterActivityLifecycleCallbacks(this)
                    task.complete()
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
        // A start from a context that is not an activity needs FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return task
    }

    companion object {
        fun get(context: Context) = TaskProvider(context)
    }
}
