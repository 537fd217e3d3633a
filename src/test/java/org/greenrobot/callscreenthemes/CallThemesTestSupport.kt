/*
 * Test support that each test builds once. Constructing it starts a ContentServer on the stub data
 * directory, points content.api.url at it, clears the CallStateHandler and RingingAlert
 * singletons, and configures AppComponents with the recording Gate and Banner. stop() undoes the
 * property and stops the server. Tests call waitUntil wherever results arrive through the main
 * looper or other threads, and call background() to build Background values whose URLs match what
 * the server hands out.
 */
package org.greenrobot.callscreenthemes

import ads.BannerAd
import ads.BannerStyle
import ads.DummyInterstitialLoader
import ads.InterstitialLoader
import ads.RemoteConfigGate
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import contentserver.ContentServer
import java.io.File
import java.time.Duration
import org.greenrobot.callscreenthemes.model.Background
import org.greenrobot.callscreenthemes.service.CallStateHandler
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import themes.AppComponents
import util.RingingAlert

/** Test-only: the local content server, the module configured with recording ad stand-ins, and waiting. */
class CallThemesTestSupport {
    val app: Application = ApplicationProvider.getApplicationContext()
    val gate = Gate()
    val banner = Banner()
    /**
     * Port 0 lets the system pick a free port, and baseUrl() gives the address actually bound. The
     * data path is relative to the working directory.
     */
    val server: ContentServer = ContentServer.start(0, File("stubs/contentserver/data"))

    init {
        // Set before anything reads it, so every request in the test goes to this server.
        System.setProperty("content.api.url", server.baseUrl())
        // Robolectric keeps statics across tests: the singletons would hold the previous test's application.
        ReflectionHelpers.setStaticField(CallStateHandler::class.java, "instance", null)
        ReflectionHelpers.setStaticField(RingingAlert::class.java, "instance", null)
        // Configured after the static fields are reset, so the fresh singletons see this test's
        // gate and banner.
        AppComponents.configure(app, gate, banner)
    }

    /**
     * Both URL fields get the same server file URL; for example background("bg/forest.png",
     * "nature") gives baseUrl() + "files/callthemes/bg/forest.png". Tests compare these values
     * with equals, so every field has to match.
     */
    fun background(path: String, category: String, type: String = "image", o: Int = 1, rewarded: Boolean = false) =
        Background(category, server.baseUrl() + "files/callthemes/" + path, server.baseUrl() + "files/callthemes/" + path, type, o, rewarded)

    fun stop() {
        System.clearProperty("content.api.url")
        server.stop()
    }

    /** Runs the main looper (and its clock) until the condition holds; network replies come on other threads. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        // The 15-second deadline is wall-clock time. Each round moves the looper clock 50 ms and
        // then sleeps 20 ms of real time so other threads can deliver.
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
        // The failure names what was awaited, e.g. "timed out waiting until the preview".
        fail("timed out waiting until $what")
    }

    /**
     * show never displays an ad: it records the key and runs the runnable at once, so unlock
     * callbacks run synchronously and tests can assert on shown.
     */
    class Gate : RemoteConfigGate("call_screen_inters_enabled") {
        val shown = mutableListOf<String>()

        override fun buildDialog(activity: Activity): InterstitialLoader.AdController = DummyInterstitialLoader().attach(activity)

        override fun show(rcKey: String, activity: Activity, runnable: Runnable) {
            shown += rcKey
            runnable.run()
        }
    }

    class Banner : BannerAd() {
        /**
         * Stays null until show is called and then holds the last layout passed in.
         */
        var shownIn: LinearLayout? = null

        override fun show(activity: Activity, linearLayout: LinearLayout, bannerStyle: BannerStyle?) {
            shownIn = linearLayout
        }
    }
}
