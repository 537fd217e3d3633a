/*
 * Periodic WorkManager job that shows the reminder notification through NotificationHelper.
 */
package org.greenrobot.periodicnotification

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

class PeriodicNotificationWorker(
        appContext: Context,
        workerParams: WorkerParameters
) : Worker(appContext, workerParams) {
    private val context = appContext

    override fun doWork(): Result {
        // Skipping when the config is missing avoids the non-null assertion in NotificationHelper,
        // and returning success avoids retries.
        if (!PeriodicNotificationConfig.isInitialized()) {
            return Result.success()
        }

        NotificationHelper.showNotification(context)

        return Result.success()
    }
}
