/*
 * Resets the locker between Robolectric tests and stores passwords the way the app reads them.
 * reset() returns the locker to a first-run state by clearing cached singletons through reflection
 * and deleting the database and key file. It then installs stub ads in AppContainer. It must run
 * before a test builds its first activity, which is why each test class calls it from @Before.
 * interstitialKeys records the keys that the stub gate was asked to show.
 */
package org.greenrobot.applocker

import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import ads.BannerAd
import ads.BannerStyle
import ads.DummyInterstitialLoader
import ads.RemoteConfigGate
import app.lock.AppLockPrefs
import app.lock.GestureKeyStore
import app.lock.LockType
import app.resource.AppContainer
import org.greenrobot.applocker.data.AppLockDatabase
import org.greenrobot.applocker.data.AppLockRepository
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/** Test-only: a fresh locker (Robolectric keeps statics across tests) configured as the Application would. */
object LockerTestState {
    val app: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * Filled by the stub gate's show() and cleared by reset(), so a test sees only its own
     * entries.
     */
    val interstitialKeys = mutableListOf<String>()

    fun reset() {
        ads.AdsTestState.reset() // the ads part's state, and the manifest's providers (TedPermission, WorkManager)
        // Fields are found by exact name; a renamed field makes getDeclaredField throw
        // NoSuchFieldException, failing every test in setUp.
        setStatic(AppLockDatabase::class.java, "INSTANCE", null)
        setStatic(AppLockRepository::class.java, "instance", null)
        setStatic(GestureKeyStore::class.java, "keyFile", null)
        setStatic(GestureKeyStore::class.java, "keyObserver", null)
        // Robolectric may keep the data dir across tests: no rows nor key of an earlier test
        app.deleteDatabase("app_lock_database")
        java.io.File(app.filesDir, "gesture.key").delete()
        interstitialKeys.clear()
        // The gate records the key and runs the runnable at once, so navigations that wait on it
        // complete synchronously; the banner draws nothing.
        AppContainer.configure(app, object : RemoteConfigGate("app_locker_inters") {
            override fun buildDialog(activity: Activity) = DummyInterstitialLoader().attach(activity)
            override fun show(rcKey: String, activity: Activity, runnable: Runnable) {
                interstitialKeys += rcKey
                runnable.run()
            }
        }, object : BannerAd() {
            override fun show(activity: Activity, linearLayout: LinearLayout, bannerStyle: BannerStyle) {}
        })
    }

    /** A password as CreatePasswordFragment saves it. */
    fun setPassword(code: List<Int>, type: LockType) {
        // Writes the code, leaves the lock flag false and stores the type by its value.
        GestureKeyStore(app).save(code)
        AppLockPrefs.setLocked(app, false)
        AppLockPrefs.setLockType(app, type.value)
    }

    /**
     * Allows the usage stats app-op for this app's uid and package and lets it draw overlays.
     */
    fun grantLockPermissions() {
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode("android:get_usage_stats", app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        ShadowSettings.setCanDrawOverlays(true)
    }

    /**
     * Passes null as the receiver, so the field must be static.
     */
    private fun setStatic(c: Class<*>, name: String, value: Any?) =
        c.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
}
