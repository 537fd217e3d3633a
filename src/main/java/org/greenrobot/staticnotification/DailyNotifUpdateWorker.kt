/*
 * Periodic WorkManager job that re-applies the current status and reports success. It re-posts the
 * ongoing notification when the status is on and cancels it when off.
 */
package org.greenrobot.staticnotification

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters

class DailyNotifUpdateWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    override fun doWork(): ListenableWorker.Result {
        StaticNotificationModule.applyStatus(
            appContext,
            StaticNotificationModule.isStatusOn(appContext)
        )
        return ListenableWorker.Result.success()
    }
}
