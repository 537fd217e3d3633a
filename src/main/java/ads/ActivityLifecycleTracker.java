/*
 * Relays application-wide activity pause, resume and destroy events to one listener and tracks
 * whether the whole process is in the foreground. The constructor registers a callback set on the
 * Application and an observer on the process lifecycle, and unregister removes both, so the two
 * calls must be paired with activities of the same application. The listener receives events for
 * every activity in the application, not only the one passed to the constructor.
 */
package ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

public class ActivityLifecycleTracker {
    /**
     * Starts true and is changed only by the process observer: false after the process-level
     * onStop, true again after onStart, so it reflects the whole app rather than any single
     * activity.
     */
    public boolean foreground = true;
    /**
     * Forwards only destroyed, paused and resumed events to the listener; created, started,
     * stopped and save-state events are ignored.
     */
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ActivityLifecycleTracker.this.listener.onDestroyed(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            ActivityLifecycleTracker.this.listener.onPause(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            ActivityLifecycleTracker.this.listener.onResume(activity);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }
    };
    /**
     * Only onStart and onStop change state here; the other overrides just fall through to the
     * interface defaults.
     */
    private final DefaultLifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public void onCreate(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onCreate(owner);
        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onDestroy(owner);
        }

        @Override
        public void onPause(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onPause(owner);
        }

        @Override
        public void onResume(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onResume(owner);
        }

        @Override
        public void onStart(LifecycleOwner owner) {
            ActivityLifecycleTracker.this.foreground = true;
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            ActivityLifecycleTracker.this.foreground = false;
        }
    };
    private final ActivityStateListener listener;

    public interface ActivityStateListener {
        void onDestroyed(Activity activity);

        void onPause(Activity activity);

        void onResume(Activity activity);
    }

    public ActivityLifecycleTracker(Activity activity, ActivityStateListener activityStateListener) {
        // Assigned before either registration so the forwarding callbacks always have a listener
        // to call.
        this.listener = activityStateListener;
        activity.getApplication().registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this.lifecycleObserver);
    }

    public void unregister(Activity activity) {
        activity.getApplication().unregisterActivityLifecycleCallbacks(this.lifecycleCallbacks);
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this.lifecycleObserver);
    }
}
