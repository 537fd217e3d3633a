/*
 * Turns remote-config values into periodic WorkManager work. When the flag is on, it picks the
 * interval in days and resolves the title and text. It passes these to NotificationChannelSetup
 * and enqueues PeriodicNotificationWorker under a unique name. When the flag is off, it cancels
 * that work.
 */
package org.greenrobot.periodicnotification

import android.content.Context
import android.util.Log

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager

import ads.RemoteConfigHelper
import notifications.NotificationChannelSetup
import textutil.TextSanitizer

import java.util.concurrent.TimeUnit

object PeriodicNotificationScheduler {
    fun schedule(context: Context) {
        if (RemoteConfigHelper.getBoolean(context, "periodic_notif_enabled")) {
            var daysRepeat = RemoteConfigHelper.getLong(context, "periodic_notif_days")
            // Zero or negative values fall back to daily, so 0 becomes 1.
            if (daysRepeat <= 0) {
                daysRepeat = 1
            }
            var title = TextSanitizer.sanitize(RemoteConfigHelper.getString(context, "periodic_notif_title"))
            // A null or blank sanitized value falls back to the string resource given to
            // initialize.
            if (title == null || title.isBlank()) {
                title = context.getString(PeriodicNotificationConfig.getInstance()?.titleRes ?: 0)
            }
            var text = TextSanitizer.sanitize(RemoteConfigHelper.getString(context, "periodic_notif_text"))
            if (text == null || text.isBlank()) {
                text = context.getString(PeriodicNotificationConfig.getInstance()?.textRes ?: 0)
            }
            NotificationChannelSetup.setup(context, title, text)

            val periodicRequest = PeriodicWorkRequestBuilder<PeriodicNotificationWorker>(
                    daysRepeat, TimeUnit.DAYS, 15, TimeUnit.MINUTES
            ).build()
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                    "PeriodicNotificationUniqueWork",
                    ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
                    periodicRequest
            )
            Log.d("QW_PeriodicNotification", "PeriodicNotification is enabled with days: $daysRepeat")
        } else {
            Log.d("QW_PeriodicNotification", "PeriodicNotification is disabled")
            // Errors from cancelling are swallowed, so a disabled flag does not crash the caller.
            try {
                WorkManager.getInstance(context).cancelUniqueWork("PeriodicNotificationUniqueWork")
            } catch (e: Exception) {
            }
        }
    }
}
