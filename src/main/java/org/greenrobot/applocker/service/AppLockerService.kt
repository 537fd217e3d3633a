/*
 * Runs a foreground service that watches which app was used most recently and opens the gesture
 * unlock screen when a locked app comes up. A repository flow of locked apps drives the work: each
 * new list stops the polling loop, rebuilds the shared package list, and restarts polling only if
 * that list is not empty. Polling reads daily usage stats every 100 ms and hands the latest
 * package to handleAppEvent. Turning the screen off cancels both jobs, and turning it on starts
 * the observer again.
 */
package org.greenrobot.applocker.service

import android.app.Service
import android.app.usage.UsageStatsManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.ServiceCompat
import app.resource.AppContainer
import event.AppEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import notification.NotificationHelper
import org.greenrobot.applocker.data.LockedAppRepository
import org.greenrobot.applocker.view.gesture.GestureUnlockActivity
import starter.ServiceStarter

class AppLockerService : Service() {

    private val notificationHelper by lazy {
        NotificationHelper(AppContainer.instance.context)
    }

    /**
     * Both the polling job and the observer job run as children of this supervisor on the Default
     * dispatcher, so a failure in one does not cancel the other.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Default + job)

    private val lockedAppRepository by lazy {
        LockedAppRepository(AppContainer.instance.context)
    }

    /**
     * Holds the package names of locked apps. It is rebuilt on each repository emission and read
     * by handleAppEvent from the polling coroutine.
     */
    private val lockedApps = mutableListOf<String>()

    /**
     * Holds the last event seen, whether its app is locked or not. It lets handleAppEvent tell a
     * fresh switch into a locked app from the same app showing up on repeated polls.
     */
    private var lastAppEvent: AppEvent? = null

    private var usageJob: Job? = null
    private var lockedAppsJob: Job? = null

    private fun promoteToForeground() {
        val notification = notificationHelper.createServiceNotification()

        // From API 34 the foreground service type must be passed; older releases use the plain
        // overload. Both paths use notification id 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ServiceCompat.startForeground(
                this,
                1,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
            )
        } else {
            startForeground(1, notification)
        }
    }

    override fun onCreate() {
        super.onCreate()
        Log.e("AppLockerService", "Service Created")

        registerScreenReceiver()
        startLockedAppsObserver()
    }

    override fun onDestroy() {
        Log.e("AppLockerService", "Service Destroyed")
        unregisterScreenReceiver()
        cancelJobs()
        // Asks ServiceStarter to start the service again while it is being torn down.
        ServiceStarter.start(AppContainer.instance.context)
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        promoteToForeground()
        // With START_NOT_STICKY the system does not recreate the service after killing it.
        // Restarts come through ServiceStarter from onDestroy, the boot receiver and the worker.
        return START_NOT_STICKY
    }

    override fun onTimeout(startId: Int, fgsType: Int) {
        super.onTimeout(startId, fgsType)
        // Stopping the service here leads to onDestroy and its restart request.
        stopSelf()
    }

    private fun startUsagePolling() {
        usageJob = scope.launch {
            while (true) {
                val usageStatsManager =
                    getSystemService(USAGE_STATS_SERVICE) as UsageStatsManager
                val currentTime = System.currentTimeMillis()
                val usageStats =
                    usageStatsManager.queryUsageStats(
                        UsageStatsManager.INTERVAL_DAILY,
                        0,
                        currentTime
                    )
                // The comparator sorts newest first, so the first element is the app with the
                // latest lastTimeUsed. The result is null if the query returned no stats.
                val recentApp = usageStats.sortedWith(RecentUsageComparator()).firstOrNull()

                // Skips this app's own package.
                if (recentApp != null && recentApp.packageName != packageName) {

                    // Only react to an app that was in use within the last second
                    if (recentApp.lastTimeUsed + 1_000 > currentTime) {

                        Log.e("AppLockerService", recentApp.packageName)

                        // For example, with now at 6,000 ms, a last use at 5,200 ms passes because
                        // 6,200 > 6,000; a last use at 4,900 ms is dropped.
                        handleAppEvent(
                            AppEvent(
                                packageName = recentApp.packageName,
                                occurredAt = currentTime
                            )
                        )

                    }

                }

                // At one poll every 100 ms, an app stays inside the one-second window for about
                // ten polls.
                delay(100)
            }
        }
    }

    private fun observeLockedApps() {
        lockedAppsJob = scope.launch {
            // distinctUntilChanged skips identical lists, and conflate keeps only the newest list
            // if collection falls behind.
            lockedAppRepository.getLockedAppsFlow()
                .distinctUntilChanged()
                .flowOn(Dispatchers.Default)
                .conflate()
                .collect {
                    // cancelAndJoin waits for the old polling loop to finish before lockedApps is
                    // cleared, so the loop never reads a half-built list.
                    usageJob?.cancelAndJoin()

                    lockedApps.clear()

                    // Duplicate entries from the repository are dropped, so each package appears
                    // once.
                    it.forEach { lockedApp ->
                        if (lockedApp.packageName !in lockedApps) {
                            lockedApps.add(lockedApp.packageName)
                        }
                    }

                    // With no locked apps, polling stays off until the next emission.
                    if (lockedApps.isNotEmpty()) startUsagePolling()
                }
        }
    }

    private fun handleAppEvent(appEvent: AppEvent) {
        if (appEvent.packageName in lockedApps) {
            // For a repeat of the same package, the lock screen opens only if at least 1,000 ms
            // separate the event's timestamp from now. A different package opens it at once.
            if (lastAppEvent?.packageName == appEvent.packageName) {
                if (System.currentTimeMillis() - appEvent.occurredAt >= 1_000) {
                    startActivity(
                        GestureUnlockActivity.createLockIntent(
                            this,
                            appEvent.packageName
                        )
                    )
                }
            } else {
                startActivity(
                    GestureUnlockActivity.createLockIntent(
                        this,
                        appEvent.packageName
                    )
                )
            }
        }

        // Updated for every event, including unlocked apps, so leaving a locked app and coming
        // back counts as a new event.
        lastAppEvent = appEvent
    }

    private val screenReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                // Screen on launches a fresh observer, which restarts polling. Screen off cancels
                // both jobs, so nothing polls while the screen is dark.
                Intent.ACTION_SCREEN_ON -> startLockedAppsObserver()
                Intent.ACTION_SCREEN_OFF -> cancelJobs()
            }
        }
    }

    private fun registerScreenReceiver() {
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
        }
        // Screen on and off broadcasts reach only receivers registered at runtime like this one.
        registerReceiver(screenReceiver, filter)
    }

    private fun unregisterScreenReceiver() {
        unregisterReceiver(screenReceiver)
    }

    private fun startLockedAppsObserver() {
        observeLockedApps()
    }

    private fun cancelJobs() {
        // This only cancels the jobs. Unlike the observer's cancelAndJoin, it does not wait for
        // them to stop.
        lockedAppsJob?.cancel()
        usageJob?.cancel()
    }

}
