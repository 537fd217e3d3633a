/*
 * Holds the one configuration of the ongoing notification and decides whether the notification
 * shows. The status is on only when TrackingHelper allows it and the stored preference, which
 * defaults to a remote flag, is true. configure must run first; once tracking and remote config
 * are ready, it applies the status and schedules a daily re-apply. applyStatus stores a status,
 * tells the listeners and shows or cancels the notification. Bound switches send toggles to
 * setEnabled and get changes back as listeners.
 */
package org.greenrobot.staticnotification

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import ads.RemoteConfigHelper
import analytics.AnalyticsProvider
import core.AppContext
import app.config.NotifSettings
import tracking.TrackingHelper
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class StaticNotificationModule private constructor(
    val titleRes: Int,
    val messageResIds: List<Int>,
    val iconRes: Int,
    val smallLayoutRes: Int,
    val largeLayoutRes: Int
) {
    companion object {
        private var instance: StaticNotificationModule? = null
        /**
         * Callbacks told of each applied status. A listener added twice runs twice, and
         * removeListener drops only one entry.
         */
        private val listeners: MutableList<((Boolean) -> Unit)> = mutableListOf()

        /**
         * Sets up a single message and no custom layouts; 0 tells the builder that a layout is
         * absent.
         */
        fun configure(
            application: Application,
            titleRes: Int,
            messageResId: Int,
            iconRes: Int
        ) =
            init(
                application,
                titleRes,
                listOf(messageResId),
                iconRes,
                0,
                0
            )

        /**
         * Remote flag used as the default status until the user has stored one.
         */
        fun isEnabled(context: Context): Boolean =
            RemoteConfigHelper.getBoolean(context, "static_notif_on")

        fun getInstance(): StaticNotificationModule? = instance

        fun requireInstance(): StaticNotificationModule {
            if (getInstance() == null) {
                Log.e("QW_StaticNotification", "StaticNotificationModule is not configured")
                throw IllegalStateException("StaticNotificationModule is not configured")
            }
            return getInstance()!!
        }

        /**
         * A stored on status still reads as off while TrackingHelper does not allow it.
         */
        fun isStatusOn(context: Context): Boolean =
            TrackingHelper.isAllowed(context) && StaticNotificationPrefs.getStatus(
                context
            )

        /**
         * A null intent or one without the extra is ignored; the notification's tap intent sets
         * the extra.
         */
        fun handleIntent(intent: Intent?) {
            if (intent?.getBooleanExtra("static_notification_extra", false) == true) {
                AnalyticsProvider.get(AppContext)
                    .logEvent("static_notification_click", null)
            }
        }

        fun setEnabled(context: Context, on: Boolean) {
            // Nothing to do when the status is unchanged. This also stops updateSwitch's own
            // isChecked updates, which fire onSwitchToggled, from looping back here.
            if (on == isStatusOn(context)) return
            if (on) {
                // On a denial the listeners (the Settings switch) show the stored status again
                TrackingHelper.requestPermission(context, runnableOnDenied = true) {
                    if (TrackingHelper.isAllowed(context)) setStatusAndNotify(context, on)
                    else notifyListeners(isStatusOn(context))
                }
            } else {
                // Turning off needs no permission, so it applies at once.
                applyStatus(context, on)
            }
        }

        /**
         * The preference is written before the listeners run, so a listener that reads the stored
         * status sees the new value.
         */
        fun applyStatus(context: Context, on: Boolean) {
            StaticNotificationPrefs.setStatus(context, on)
            notifyListeners(on)
            if (on) StaticNotificationBuilder.showNotification(context)
            else StaticNotificationBuilder.cancelNotification(context)
        }

        /** Binds the switch to the status; the returned listener is dropped with [removeListener] when the view goes. */
        fun bindSwitch(sw: SwitchCompat): (Boolean) -> Unit {
            val context = sw.context
            // Set before the change listener is attached, so this initial value triggers no
            // toggle.
            sw.isChecked = isStatusOn(context)
            sw.setOnCheckedChangeListener { buttonView, isChecked ->
                onSwitchToggled(buttonView, isChecked)
            }
            // Only a weak reference is kept, so a registered listener does not keep a gone switch
            // alive; updateSwitch then does nothing.
            val weakRef = WeakReference(sw)
            val listener = { isChecked: Boolean -> updateSwitch(weakRef, isChecked) }
            addListener(listener)
            return listener
        }

        fun addListener(l: ((Boolean) -> Unit)) {
            listeners.add(l)
        }

        fun removeListener(l: ((Boolean) -> Unit)) {
            listeners.remove(l)
        }

        // The listeners touch views: they run on the main thread, also when the daily worker's thread applies the status
        private fun notifyListeners(on: Boolean) {
            val notify = Runnable { listeners.forEach { it(on) } }
            if (Looper.myLooper() == Looper.getMainLooper()) notify.run() else Handler(Looper.getMainLooper()).post(notify)
        }

        private fun init(
            application: Application, titleRes: Int, messageResIds: List<Int>,
            iconRes: Int, smallLayoutRes: Int, largeLayoutRes: Int
        ) {
            // Each call replaces the instance and registers another readiness callback and
            // lifecycle listener.
            instance =
                StaticNotificationModule(
                    titleRes,
                    messageResIds,
                    iconRes,
                    smallLayoutRes,
                    largeLayoutRes
                )
            RemoteConfigHelper.addDefaults(
                NotifSettings.instance.defaults
            )
            // isStatusOn depends on tracking and on the remote default, so the status is applied
            // only after tracking and then remote config report ready.
            TrackingHelper.runWhenReady {
                registerStatusListener(application)
            }
            application.registerActivityLifecycleCallbacks(ActivityLifecycleListener())
        }


        private fun registerStatusListener(
            application: Application
        ) = RemoteConfigHelper.whenReady { success ->
            scheduleDailyUpdate(application, success)
        }

        private fun scheduleDailyUpdate(application: Application, success: Boolean) {
            applyStatus(application, isStatusOn(application))

            // One run per day, inside a 15-minute flex window at the end of each period.
            val dailyWorkRequest =
                PeriodicWorkRequest.Builder(
                    DailyNotifUpdateWorker::class.java,
                    1,
                    TimeUnit.DAYS,
                    15,
                    TimeUnit.MINUTES
                )
                    .build()
            // CANCEL_AND_REENQUEUE replaces work already queued under this name, so each start
            // restarts the schedule rather than adding a second worker.
            WorkManager.getInstance(application).enqueueUniquePeriodicWork(
                "DailyUpdateUniqueWork",
                ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
                dailyWorkRequest
            )
        }

        private fun onSwitchToggled(buttonView: CompoundButton, isChecked: Boolean) {
            val context: Context = buttonView.context
            setEnabled(context, isChecked)
        }

        private fun updateSwitch(weakRef: WeakReference<SwitchCompat>, isChecked: Boolean) {
            weakRef.get()?.isChecked = isChecked
        }

        private fun setStatusAndNotify(context: Context, on: Boolean) {
            applyStatus(context, on)
        }

    }
}
