/*
 * A WorkManager task that restarts the locking service, but only when the app is exempt from
 * battery optimizations.
 */
package org.greenrobot.applocker.service.worker

import android.content.Context
import android.os.PowerManager
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.Worker
import starter.ServiceStarter

class ServiceCheckerWorker(
    context: Context,
    workerParameters: WorkerParameters
) : Worker(context, workerParameters) {

    override fun doWork(): Result {
        val powerManager =
            applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager

        val isIgnoringOptimizations = powerManager.isIgnoringBatteryOptimizations(applicationContext.packageName)

        // If the app is not exempt, nothing starts, yet the task still reports success, so
        // WorkManager does not retry it.
        if (isIgnoringOptimizations) {
            ServiceStarter.start(applicationContext)
        }
        return Result.success()
    }
}
