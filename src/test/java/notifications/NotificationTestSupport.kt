package notifications

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import ads.RemoteConfigHelper
import androidx.appcompat.app.AppCompatActivity
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.resources.RemoteConfigDefaults
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.Executor

/** Test-only helpers of the notification tests. */
object NotificationTestSupport {
    /** The app's start as the notification modules see it: remote config with the app's defaults, the module configured, a first activity. */
    fun startApp(app: Application, remote: Map<String, String>, configureModule: () -> Unit): AppCompatActivity {
        FirebaseRemoteConfig.publish(remote)
        RemoteConfigHelper.init(app, RemoteConfigDefaults.INSTANCE.defaults)
        configureModule()
        return Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().also { ShadowLooper.idleMainLooper() }
    }

    /** WorkManager on the test thread (workers on [executor]) with an in-memory database, as work-testing's helper sets it up (not served here). */
    fun initWorkManager(context: Context, executor: Executor = SynchronousExecutor()) {
        // This process is the default one, whatever name an earlier test's sandbox left it
        val config = Configuration.Builder().setExecutor(executor).setTaskExecutor(SynchronousExecutor())
            .setDefaultProcessName(Application.getProcessName() ?: context.packageName).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, config, WorkManagerTaskExecutor(config.taskExecutor), true))
    }

    fun state(context: Context, uniqueName: String): WorkInfo.State? =
        WorkManager.getInstance(context).getWorkInfosForUniqueWork(uniqueName).get().lastOrNull()?.state

    fun runWorker(context: Context, worker: Class<out ListenableWorker>) {
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.Builder(worker).build())
        ShadowLooper.idleMainLooper()
    }

    fun grantNotifications(app: Application) = shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

    /** A launcher activity for getLaunchIntentForPackage when the manifest has none yet. */
    fun ensureLauncher(app: Application) {
        if (app.packageManager.getLaunchIntentForPackage(app.packageName) != null) return
        val component = ComponentName(app, "com.dornerex.callscreen.ui.InitialActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(component)
        shadowOf(app.packageManager).addIntentFilterForActivity(
            component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) }
        )
    }

    fun notification(context: Context, id: Int): Notification? =
        shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(id)

    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }
}
