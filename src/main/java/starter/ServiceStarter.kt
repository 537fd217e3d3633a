package starter

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import org.greenrobot.applocker.service.AppLockerService
import org.greenrobot.applocker.service.worker.ServiceCheckerWorker
import java.util.concurrent.TimeUnit

/**
 * Starts the locker's foreground service, and keeps the periodic worker that starts it again.
 */
object ServiceStarter {
    private const val CHECKER_WORK = "app_locker_service_checker"

    fun start(context: Context) {
        try {
            ContextCompat.startForegroundService(context, Intent(context, AppLockerService::class.java))
        } catch (e: IllegalStateException) {
            // Android 12+ refuses a foreground service start from the background without an exemption;
            // the worker tries again later.
            Log.e("ServiceStarter", "service not started: ${e.message}")
        }
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            CHECKER_WORK,
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<ServiceCheckerWorker>(15, TimeUnit.MINUTES).build()
        )
    }
}
