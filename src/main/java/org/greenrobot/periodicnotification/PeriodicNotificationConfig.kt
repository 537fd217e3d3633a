/*
 * Holds the process-wide notification settings and wires the feature up. initialize stores the
 * single instance and adds remote-config defaults. It also registers a tracking listener that,
 * once remote config is ready, hands off to PeriodicNotificationScheduler. Finally it installs the
 * lifecycle callbacks that report clicks. initialize must run before the worker or
 * NotificationHelper read the instance.
 */
package org.greenrobot.periodicnotification

import android.app.Application
import android.content.Intent

import androidx.annotation.StringRes

import ads.RemoteConfigHelper
import notifications.DefaultNotificationProvider
import notifications.NotificationProvider
import notifications.RemoteDefaults
import analytics.AnalyticsProvider
import notifypermission.TrackingHelper
import core.AppContext

class PeriodicNotificationConfig private constructor(
        val titleRes: Int,
        val textRes: Int,
        val number: Int,
        val notificationProvider: NotificationProvider,
) {
    companion object {
        private var instance: PeriodicNotificationConfig? = null
        private var initialized = false

        fun getInstance(): PeriodicNotificationConfig? {
            return instance
        }

        fun isInitialized(): Boolean {
            return initialized
        }

        fun initialize(
                app: Application,
                @StringRes titleRes: Int,
                @StringRes textRes: Int,
                number: Int,
                notificationProvider: NotificationProvider = DefaultNotificationProvider(),
        ) {
            // The instance is set before the listeners below are added, so any later callback
            // finds the config.
            instance = PeriodicNotificationConfig(titleRes, textRes, number, notificationProvider)
            initialized = true

            RemoteConfigHelper.addDefaults(RemoteDefaults.defaults())

            // Scheduling waits for this listener to fire and then for remote config to become
            // ready.
            TrackingHelper.addListener {
                listenForSettings(app)
            }

            // Each call registers another callbacks object, so repeated initialize calls would log
            // one click more than once.
            app.registerActivityLifecycleCallbacks(PeriodicNotificationActivityCallbacks())
        }

        private fun listenForSettings(app: Application) {
            RemoteConfigHelper.whenReady { success ->
                scheduleNotification(app, success)
            }
        }

        private fun scheduleNotification(app: Application, success: Boolean) {
            PeriodicNotificationScheduler.schedule(app)
        }

        fun handleNotificationClick(intent: Intent?) {
            // This key must match the extra that NotificationHelper puts on the launch intent.
            if (intent != null && intent.getBooleanExtra(
                            "periodic_notification_extra",
                            false
                    )
            ) {
                AnalyticsProvider
                        .get(AppContext)
                        .logEvent("periodic_notification_click", null)
            }
        }
    }

}
