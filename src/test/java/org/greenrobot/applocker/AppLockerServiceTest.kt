/*
 * Runs AppLockerService under Robolectric with usage stats faked through ShadowUsageStatsManager.
 * front makes a package the newest daily entry, and lockScreens gathers the GestureUnlockActivity
 * intents the service starts during a wait. The tests check four things. A locked app in front
 * gets one lock screen until another app has been in front. Nothing locked gives no lock screen.
 * Destroying the service restarts it with one checker worker. After boot, the start waits for
 * ServiceCheckerWorker and a battery optimisation exemption.
 */
package org.greenrobot.applocker

import android.app.usage.UsageStatsManager
import android.content.Intent
import android.os.PowerManager
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.greenrobot.applocker.data.AppLockRepository
import org.greenrobot.applocker.data.model.LockedApp
import org.greenrobot.applocker.service.AppLockerService
import org.greenrobot.applocker.service.receiver.BootCompleteReceiver
import org.greenrobot.applocker.service.worker.ServiceCheckerWorker
import org.greenrobot.applocker.view.gesture.GestureUnlockActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class AppLockerServiceTest {
    private val app get() = LockerTestState.app
    /**
     * Starts an hour past the clock and only grows, so each front call's entry is newer than every
     * earlier one and still counts as in use.
     */
    private var lastUsed = System.currentTimeMillis() + 3_600_000 // "in use now" for the whole test

    @Before
    fun setUp() = LockerTestState.reset()

    /** [pkg] comes to the front: the most recently used app of the day's usage stats. */
    private fun front(pkg: String) {
        // Each call adds another daily entry. First and last timestamps are fixed small values, so
        // only the pre-incremented lastTimeUsed orders the entries.
        shadowOf(app.getSystemService(UsageStatsManager::class.java)).addUsageStats(
            UsageStatsManager.INTERVAL_DAILY,
            UsageStatsBuilder.newBuilder().setPackageName(pkg).setFirstTimeStamp(1).setLastTimeStamp(2)
                .setLastTimeUsed(++lastUsed).build()
        )
    }

    /**
     * Every 50 ms until waitMs has passed, idles the main looper and drains every started
     * activity, then keeps only lock screen intents. Draining also means a later call sees only
     * newer starts.
     */
    private fun lockScreens(waitMs: Long): List<Intent> {
        val end = System.currentTimeMillis() + waitMs
        val started = mutableListOf<Intent>()
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { started += it }
        }
        return started.filter { it.component?.className == GestureUnlockActivity::class.java.name }
    }

    @Test
    fun aLockedAppInFrontGetsTheLockScreenOnceUntilAnotherAppWasInFront() {
        runBlocking(Dispatchers.IO) { AppLockRepository.getInstance(app).insertLockedApp(LockedApp("com.example.bank")) }
        // startCommand with flags 0 and start id 1 runs onStartCommand. By then the service must
        // have posted a foreground notification.
        val service = Robolectric.buildService(AppLockerService::class.java).create().startCommand(0, 1)
        assertNotNull(shadowOf(service.get()).lastForegroundNotification)

        front("com.example.bank")
        val first = lockScreens(1500)
        // Exactly one lock screen within 1.5 s shows the service does not repeat it while the same
        // app stays in front.
        assertEquals(1, first.size)
        assertEquals("com.example.bank", first[0].getStringExtra("LOCKED_PACKAGE_NAME"))
        // NEW_TASK is needed because the lock screen is started from a service context, not an
        // activity.
        assertTrue(first[0].flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // unlocked, the app stays in front: it is not locked again
        assertEquals(0, lockScreens(500).size)

        front("com.example.notes") // not locked
        assertEquals(0, lockScreens(500).size)
        front("com.example.bank")
        // Bank back in front after notes counts as a new arrival, so it is locked once more.
        assertEquals(1, lockScreens(1000).size)

        shadowOf(app).clearStartedServices()
        service.destroy() // the service starts itself again, and keeps its checker worker
        assertEquals(AppLockerService::class.java.name, shadowOf(app).nextStartedService?.component?.className)
        // The unique work name holds exactly one entry after the restart.
        val checker = WorkManager.getInstance(app).getWorkInfosForUniqueWork("app_locker_service_checker").get()
        assertEquals(1, checker.size)
    }

    @Test
    fun noLockedAppNoLockScreen() {
        val service = Robolectric.buildService(AppLockerService::class.java).create().startCommand(0, 1)
        front("com.example.bank")
        // No app is locked, so bank in front starts no lock screen within 500 ms.
        assertNull(lockScreens(500).firstOrNull())
        service.destroy()
    }

    @Test
    fun theCheckerWorkerRestartsTheServiceOnceExemptFromBatteryOptimization() {
        // Android 15 lets no special-use foreground service start at boot: the receiver leaves it to the worker
        BootCompleteReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        // The boot receiver starts no service itself.
        assertNull(shadowOf(app).nextStartedService)

        // The worker is built directly with parameters taken from the running WorkManager, so
        // doWork can be called synchronously without enqueueing.
        val wm = WorkManagerImpl.getInstance(app)
        val worker = ServiceCheckerWorker(app, WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            wm.configuration.executor, wm.workTaskExecutor, wm.configuration.workerFactory,
            WorkProgressUpdater(wm.workDatabase, wm.workTaskExecutor),
            WorkForegroundUpdater(wm.workDatabase, wm.processor, wm.workTaskExecutor)
        ))
        // Without the battery optimisation exemption, the worker reports success but starts
        // nothing.
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        assertNull(shadowOf(app).nextStartedService)

        // Once the package ignores battery optimisations, the same worker's next doWork starts
        // AppLockerService.
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        assertEquals(AppLockerService::class.java.name, shadowOf(app).nextStartedService?.component?.className)
    }
}
