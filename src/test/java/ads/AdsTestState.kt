package ads

import android.app.Application
import android.content.pm.ApplicationInfo
import androidx.test.core.app.ApplicationProvider
import app.AppContextHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Test-only: puts the ads part's process-wide state back to a fresh start (Robolectric keeps statics across tests). */
object AdsTestState {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    fun reset() {
        setStatic(RemoteConfigHelper::class.java, "instance", null)
        setStatic(RemoteConfigHelper::class.java, "fetched", false)
        setStatic(RemoteConfigHelper::class.java, "fetchSucceeded", false)
        (getStatic(RemoteConfigHelper::class.java, "defaultSources") as MutableList<*>).clear()
        (getStatic(RemoteConfigHelper::class.java, "pendingCallbacks") as MutableList<*>).clear()
        setStatic(TutorialProvider::class.java, "current", null)
        setStatic(AdCounters::class.java, "initialized", false)
        setStatic(AdCounters::class.java, "displayedCount", 0)
        setStatic(AdCounters::class.java, "trialCounter", 0)
        // the app's ad manager: a new session, and an interstitial made anew by the next screen
        field(BaseAdManager::class.java, "sessionStartCount").set(com.dornerex.callscreen.AdsHelper, -1)
        field(BaseAdManager::class.java, "interstitialAd").set(com.dornerex.callscreen.AdsHelper, null)
        setStatic(Class.forName("adjust.tracking.AdRevenueTracker"), "intersTokens", null)
        setStatic(Class.forName("adjust.tracking.InterstitialCounter"), "instance", null)
        FirebaseRemoteConfig.publish(emptyMap())
        app.applicationInfo.flags = app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE.inv()
        AppContextHolder.context = app
        // FileProvider keeps its roots per authority; each test has other data dirs
        (getStatic(androidx.core.content.FileProvider::class.java, "sCache") as MutableMap<*, *>).clear()
        // Robolectric makes content providers on first use; TedPermission and WorkManager need theirs made at start
        com.dornerex.callscreen.Screens.createProviders()
    }

    /** Takes back the remote values and the overrides a test set, for the tests that run after it in this JVM. */
    fun cleanUp() {
        setStatic(TutorialProvider::class.java, "current", null)
        FirebaseRemoteConfig.publish(emptyMap())
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
    }

    fun setDebuggable() {
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
    }

    private fun field(c: Class<*>, name: String) = c.getDeclaredField(name).apply { isAccessible = true }
    private fun getStatic(c: Class<*>, name: String): Any? = field(c, name).get(null)
    private fun setStatic(c: Class<*>, name: String, value: Any?) = field(c, name).set(null, value)
}
