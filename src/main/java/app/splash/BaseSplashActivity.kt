/*
 * Runs an abstract splash screen. In parallel it requests ad consent, waits for remote config, and
 * loads the ad provider, logging a started event and a success or failure event with a timestamp
 * for each step. It then hands control to the subclass through onSplashComplete. Subclasses supply
 * createNextIntent and call proceedToNext to open the next screen and close this one. Ad-related
 * timestamps are shifted by the time the consent flow spent loading, which the loadingState
 * observer and the consent callback measure together.
 */
package app.splash

import ads.AdHelper
import ads.BooleanCallback
import ads.ConsentManager
import ads.RemoteConfigHelper
import ads.TutorialProvider
import onboarding.OnboardingActivity
import tracking.TrackingHelper
import org.greenrobot.rate.TagCounter
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseSplashActivity : AppCompatActivity() {

    private val TAG = "QW_BaseSplash"

    /**
     * Backing value for isSplashShown. It is never set to true here, so subclasses that want the
     * short path override the getter.
     */
    private var _isSplashShown = false
    /**
     * Only decides whether the short path moves on to the next screen by itself after its delay.
     */
    private var _adsEnabled = true

    protected open val isSplashShown get() = _isSplashShown

    /**
     * Put in front of the splash_started event name. The empty default gives plain
     * "splash_started".
     */
    open val eventPrefix: String get() = ""

    /**
     * Runs after edge-to-edge setup, before the rate counters are reset and before any init work
     * starts.
     */
    protected open fun onBeforeInit() {}

    @Suppress("SpellCheckingInspection")
    override fun onCreate(savedInstanceState: Bundle?) {
        val startTime = System.currentTimeMillis()
        // Time spent while the consent flow was loading; shifts the later timestamps
        var consentTimeDiff = 0L
        // Set by the loadingState observer. While it is null, the consent callback adds no shift.
        var consentStartTime: Long? = null

        window?.decorView
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        // Only on a fresh start, so recreating the activity (for example after rotation) does not
        // log splash_started again.
        if (savedInstanceState == null) {
            trackSplashStart()
        }

        onBeforeInit()
        resetRateCounters()
        val prefs = SplashPrefs.getOrCreate(this)
        // Runs off the main thread because it reads and then writes SharedPreferences.
        lifecycleScope.launch(Dispatchers.IO) { prefs.incrementOpenCount() }

        // Only when a debug callback is set: logs admost_init as started, then logs the result the
        // callback reports.
        TutorialProvider.instance?.adDebugCallback?.let { callback ->
            val eventName = "admost_init"
            reportStart(eventName, startTime)

            callback.accept(BooleanCallback { success ->
                reportResult(eventName, success, startTime)
            })
        }

        lifecycleScope.launch {
            // The consent job always resumes with true. The callback's success flag only picks
            // which event gets logged, so awaiting never fails.
            val consentJob = async {
                suspendCoroutine<Boolean> { cont ->
                    if (hasAdsLoader()) {
                        reportStart("consent_init", startTime)
                        ConsentManager.requestConsent(this@BaseSplashActivity) { success ->
                            if (consentStartTime != null) {
                                // Example: loading is reported at 1000 ms and the callback comes
                                // at 1600 ms, so 600 is added and later events are logged against
                                // startTime + 600.
                                consentTimeDiff += System.currentTimeMillis() - consentStartTime!!
                            }
                            reportResult(
                                "consent_init",
                                success,
                                startTime + consentTimeDiff
                            )
                            cont.resume(true)
                        }
                    } else {
                        Log.d(TAG, "Ads don't exist. Skipping ads consent request")
                        cont.resume(true)
                    }
                }
            }

            // Waits until remote config reports ready. It only logs the result and never blocks on
            // failure.
            val remoteConfigJob = async {
                val eventName = "remote_config_init"
                reportStart(eventName, startTime)

                suspendCoroutine<Boolean> { cont ->
                    RemoteConfigHelper.whenReady { result ->
                        reportResult(eventName, result, startTime)
                        cont.resume(true)
                    }
                }
            }

            // LAZY start: the load does not begin until start() or an await. On the normal path it
            // therefore runs after consent, when consentTimeDiff already holds the consent time.
            val adInitJob = async(start = CoroutineStart.LAZY) {
                suspendCoroutine<Boolean> { continuation ->
                    val provider = TutorialProvider.instance?.adProvider
                    if (provider != null) {
                        Log.d(TAG, "Ads initializing: ${provider.name}")

                        val eventName = provider.name + "_init"
                        // The shift is read when this job runs, not when it is created.
                        reportStart(eventName, startTime + consentTimeDiff)

                        provider.load(this@BaseSplashActivity) { success ->
                            reportResult(
                                eventName,
                                success,
                                startTime + consentTimeDiff
                            )
                            continuation.resume(true)
                        }
                    } else {
                        continuation.resume(true)
                    }
                }
            }

            // Short path: only the ad load is started, and onSplashComplete runs at once without
            // waiting for consent or remote config.
            if (isSplashShown) {
                adInitJob.start()
                onSplashComplete()

                if (_adsEnabled) {
                    // Moves on by itself 2500 ms later. proceedToNext does nothing if the activity
                    // is already finished by then.
                    launch {
                        delay(2500)
                        proceedToNext()
                    }
                }
                // Ends this coroutine, so sdk_init_complete and screen tracking are not logged on
                // the short path.
                return@launch
            }

            // Consent is awaited on its own first. Awaiting the lazy ad job in the next call then
            // starts the ad load only after consent is done.
            awaitAll(consentJob)
            awaitAll(remoteConfigJob, adInitJob)
            AdHelper.logAdEvent(this@BaseSplashActivity, "sdk_init_complete", startTime + consentTimeDiff)
            // The subclass is told the splash is complete only after screen tracking reports back.
            TrackingHelper.trackScreen(this@BaseSplashActivity, "splash") {
                onSplashComplete()
            }
        }

        // Remember when the consent flow started loading
        ConsentManager.loadingState.observe(this) { consentResult ->
            if (consentResult != null && consentResult) {
                consentStartTime = System.currentTimeMillis()
            }
        }

        // An enabled callback takes the back press, so it only logs an event and does not leave
        // the splash.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Firebase.analytics.logEvent("splash_back_pressed", null)
            }
        })

    }

    override fun onResume() {
        super.onResume()
        hideSystemBars()
    }

    protected fun proceedToNext() {
        // Does nothing when AdHelper reports this context as finished, so a late delayed call
        // opens no second screen.
        if (AdHelper.isContextFinished(this)) return

        startActivity(createNextIntent())
        finish()
    }

    abstract fun createNextIntent(): Intent

    abstract fun onSplashComplete()

    /**
     * Every launch from this activity goes through here. Extras are merged in by
     * AdHelper.copyExtras. If the target class name contains the app package or the listed library
     * prefix, the class is loaded. When it is not an OnboardingActivity, the three tutorial events
     * are logged as if the tutorial had been skipped. An unknown class name is ignored quietly.
     */
    override fun startActivity(intent: Intent?, options: Bundle?) {
        super.startActivity(AdHelper.copyExtras(this, intent), options)
        intent ?: return
        intent.component?.let { component ->
            val matchesCurrentPackage = component.className.contains(packageName)
            val matchesGreenRovers = component.className.contains("org.greenrobot.")

            if (matchesCurrentPackage || matchesGreenRovers) {
                try {
                    val targetClass = Class.forName(component.className)
                    val isOnboarding = OnboardingActivity::class.java.isAssignableFrom(targetClass)
                    if (!isOnboarding) {
                        Log.d(TAG, "Tutorial skipped. Sending tutorial firebase events.")
                        val analytics = Firebase.analytics
                        analytics.logEvent("tutorial_started", null)
                        analytics.logEvent("tutorial_finished", null)
                        analytics.logEvent("user_at_home", null)
                    }
                } catch (_: ClassNotFoundException) {
                }
            }
        }
    }

    /**
     * Runs on every resume because the system bars can come back while the app is in the
     * background. A swipe shows them only for a moment.
     */
    private fun hideSystemBars() {
        val windowInsetsController =
            WindowCompat.getInsetsController(window, window.decorView)

        val sizeChangedBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        windowInsetsController.systemBarsBehavior = sizeChangedBehavior

        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
    }

    private fun trackSplashStart() {
        val prefix = "${eventPrefix}splash_started"
        Firebase.analytics.logEvent(prefix, null)
    }

    /**
     * Returns false when no TutorialProvider instance exists. Otherwise it returns true if a
     * provider is set or if the named loader class can be found on the classpath.
     */
    private fun hasAdsLoader(): Boolean {
        val config = TutorialProvider.instance ?: return false
        if (config.adProvider != null) return true

        return try {
            Class.forName("org.greenrobot.qwerty.admost.AdMostIntersLoader")
            true
        } catch (_: ClassNotFoundException) {
            false
        }
    }

    private fun resetRateCounters() {
        try {
            // A failure is only logged, so the splash goes on even if the counters cannot be
            // cleared.
            TagCounter.clearCounts()
        } catch (e: Exception) {
            Log.e(TAG, "TagCounter.clearCounts call failed", e)
        }
    }

    private fun reportStart(eventName: String, shiftedStartTime: Long) {
        AdHelper.logAdEvent(this, "${eventName}_started", shiftedStartTime)
    }

    private fun reportResult(eventName: String, success: Boolean, shiftedStartTime: Long) {
        // For example, "consent_init" with false becomes "consent_init_failure".
        val event = "${eventName}_${if (success) "success" else "failure"}"
        AdHelper.logAdEvent(this, event, shiftedStartTime)
    }

}
