/*
 * Tests how RemoteConfigHelper picks a value among its sources. startApp registers module
 * defaults, initialises the helper with the app's defaults and starts an activity; each test then
 * idles the looper so the fetch completes. The tests cover the order of the defaults and readiness
 * when the first screen stops early. They also cover a release build, which reads the remote value
 * under a ConfigSource override passed through TutorialProvider, and a debug build, which reads
 * the local default. tearDown clears the published values and the provider, so later tests in this
 * JVM start fresh.
 */
package ads

import android.app.Activity
import app.resources.RemoteConfigDefaults
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RemoteConfigHelperTest {
    @Before
    fun setUp() = AdsTestState.reset()

    @After
    fun tearDown() = AdsTestState.cleanUp()

    private fun startApp(): Activity {
        // The module default of 5 for paywall_display_inters_count is outranked by the app
        // defaults, which is why 1 comes back below.
        RemoteConfigHelper.addDefaults(mapOf("paywall_display_inters_count" to 5L, "module_key" to "module"))
        RemoteConfigHelper.init(AdsTestState.app, RemoteConfigDefaults.INSTANCE.defaults)
        return Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @Test
    fun initServesTheMergedDefaultsOnceTheFetchCompletes() {
        val activity = startApp()
        var ready: Boolean? = null
        // The callback receives true once the fetch has completed, which here is after the main
        // looper is idled.
        RemoteConfigHelper.whenReady { ready = it }
        ShadowLooper.idleMainLooper()

        assertEquals(true, ready)
        // app defaults (init) > module defaults (addDefaults) > ConfigDefaults
        assertEquals(1L, RemoteConfigHelper.getLong(activity, "paywall_display_inters_count"))
        assertEquals("module", RemoteConfigHelper.getString(activity, "module_key"))
        // A key neither default map sets falls through to ConfigDefaults, giving 999.
        assertEquals(999L, RemoteConfigHelper.getLong2(activity, "max_inters_display"))
        assertTrue(RemoteConfigHelper.isEnabled(activity, "native_all_enabled"))
        val keys: Set<String> = RemoteConfigHelper.getKeys(activity, "applovin_")
        // getKeys returns the keys starting with the prefix, six of them for applovin_.
        assertTrue(keys.size == 6 && "applovin_sdk_key" in keys)
    }

    @Test
    fun theFetchStillCompletesWhenTheFirstScreenStopsBeforeIt() {
        RemoteConfigHelper.init(AdsTestState.app, RemoteConfigDefaults.INSTANCE.defaults)
        var ready: Boolean? = null
        RemoteConfigHelper.whenReady { ready = it }
        // The activity is paused and stopped before the looper runs, and the callback still gets
        // true.
        Robolectric.buildActivity(Activity::class.java).create().start().resume().pause().stop()
        ShadowLooper.idleMainLooper()

        assertEquals(true, ready)
    }

    @Test
    fun releaseReadsTheRemoteValueAndTheLocalOverrideOverIt() {
        // The ConfigSource below returns 3 for rate_min_for_store_redirect, so it overrides the
        // remote 2. common_inters_frequency has no override, so the remote 5 is read.
        FirebaseRemoteConfig.publish(mapOf("common_inters_frequency" to "5", "rate_min_for_store_redirect" to "2"))
        // This source returns the given default for every key except rate_min_for_store_redirect.
        TutorialProvider.init(null, { it.onResult(true) }, object : ConfigSource {
            override fun getString(key: String, defaultValue: String) = defaultValue
            override fun getLong(key: String, defaultValue: Long) = if (key == "rate_min_for_store_redirect") 3L else defaultValue
            override fun getBoolean(key: String, defaultValue: Boolean) = defaultValue
        }, { })
        val activity = startApp()
        ShadowLooper.idleMainLooper()

        assertEquals(5L, RemoteConfigHelper.getLong(activity, "common_inters_frequency"))
        assertEquals(3L, RemoteConfigHelper.getLong(activity, "rate_min_for_store_redirect"))
    }

    @Test
    fun debugBuildsReadTheLocalDefaults() {
        AdsTestState.setDebuggable()
        FirebaseRemoteConfig.publish(mapOf("common_inters_frequency" to "5"))
        val activity = startApp()
        ShadowLooper.idleMainLooper()

        // When debuggable, the published 5 is not read; the local default 3 is.
        assertEquals(3L, RemoteConfigHelper.getLong(activity, "common_inters_frequency"))
    }
}
