/*
 * Keeps one interstitial handle and one native handle per manager, both built by subclasses on
 * demand, and only loads or shows native ads when their remote-config flags allow it. Native
 * display runs showNative, then loadNative, then a lifecycle observer on the layout's view-tree
 * owner that shows the ad on each resume and destroys it on destroy. showInterstitial only uses an
 * interstitial that is already built. When paywall_display_inters_count is positive, it wraps the
 * close callback so that the RunGate helper runs once the session's displayed count reaches that
 * number.
 */
package ads

import android.app.Activity
import android.util.Log
import android.widget.LinearLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

typealias InterstitialAdHandle = InterstitialLoader.AdController
typealias NativeAdHandle = NativeAdLoader.Builder

/** The ad manager under the name some callers use. */
typealias BaseAdLoader = BaseAdManager

/**
 * Generic base class for managing ads in an application.
 */
abstract class BaseAdManager {

    /**
     * Lazy so that createHelper, which subclasses may override, runs on first use rather than
     * during construction, before subclass fields are set.
     */
    private val lazyHelper = lazy { createHelperFor(this) }

    private val helper: BaseAdManager.RunGate get() = lazyHelper.value

    class LayoutLifecycleObserver(
        private val handle: NativeAdHandle,
        private val layout: LinearLayout,
        private val style: BannerStyle?
    ) : DefaultLifecycleObserver {
        /**
         * Runs on every resume of the owner, so the ad is shown again each time the screen
         * returns.
         */
        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            handle.show(layout, style)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            handle.destroy(layout)
        }
    }

    private var interstitialAd: InterstitialAdHandle? = null
    private var nativeAd: NativeAdHandle? = null

    /**
     * Count of displayed ads when the first interstitial was requested, -1 before that.
     * Used to decide when to run the gate after the nth interstitial.
     */
    private var sessionStartCount = -1

    fun interface RunGate {
        fun runGated(tag: String, activity: Activity, runnable: Runnable?)
    }

    private fun createHelperFor(enclosingObject: BaseAdManager): RunGate {
        return enclosingObject.createHelper()
    }

    protected abstract fun buildInterstitial(activity: Activity): InterstitialAdHandle?

    protected abstract fun buildNative(activity: Activity): NativeAdHandle

    protected open fun resolveFallbackAd(activity: Activity): BannerStyle? = null

    /**
     * A null from buildInterstitial is not cached, so the next call tries again. Until then, a new
     * DummyInterstitialLoader is returned and never stored. setActivity runs on every call, so the
     * handle always points at the caller's activity.
     */
    fun getOrCreateInterstitial(activity: Activity): InterstitialAdHandle {
        if (interstitialAd == null) {
            interstitialAd = buildInterstitial(activity)
        }

        val handle = interstitialAd ?: DummyInterstitialLoader().attach(activity)
        handle.setActivity(activity)
        return handle
    }

    fun loadNative(activity: Activity, enableRCKey: String) {
        if (!RemoteConfigHelper.getBoolean2(activity, "native_all_enabled")) {
            Log.d("QW_BaseAdManager", "Native not loaded since RC param native_all_enabled is false")
            return
        }
        // The global flag is checked before the per-slot key. The handle is built once and then
        // reused for later activities.
        if (!RemoteConfigHelper.getBoolean2(activity, enableRCKey)) return

        if (nativeAd == null) {
            nativeAd = buildNative(activity)
        }
    }

    fun load(activity: Activity, enableRCKey: String) = loadNative(activity, enableRCKey)

    fun showNative(activity: Activity, enableRCKey: String, linearLayout: LinearLayout, style: BannerStyle?) {
        val enabled = RemoteConfigHelper.getBoolean2(activity, enableRCKey)

        if (!enabled) {
            NativeAdLoader.hide(linearLayout)
            return
        }

        // Builds the handle on first use if both native_all_enabled and enableRCKey are on.
        // Otherwise the handle may stay null, and the layout is hidden below.
        loadNative(activity, enableRCKey)

        val adHandle = nativeAd
        if (adHandle == null) {
            NativeAdLoader.hide(linearLayout)
            return
        }
        bindToLifecycle(adHandle, linearLayout, style)
    }

    fun showInterstitial(tag: String, activity: Activity, showRCKey: String, onAdClosed: Runnable?) {
        // Set only on the first call, from the displayed count at that moment.
        if (sessionStartCount < 0) sessionStartCount = AdCounters.getDisplayedCount()

        // With no built interstitial, the close callback runs at once.
        interstitialAd?.let { handle ->
            val rcVal = RemoteConfigHelper.getLong2(activity, "paywall_display_inters_count")
            // The count is captured before showing, so the wrapper can tell later whether an ad
            // was displayed.
            val onClosed = if (rcVal > 0) wrapWithNthInterstitial(activity, onAdClosed, AdCounters.getDisplayedCount(), rcVal) else onAdClosed

            handle.showFromMenu(tag, activity, showRCKey, onClosed)
        } ?: onAdClosed?.run()
    }

    private fun wrapWithNthInterstitial(
            activity: Activity,
            onAdClosed: Runnable?,
            displayedCount: Int,
            nth: Long
    ): Runnable {
        return Runnable { runAfterNthInterstitial(displayedCount, nth, this, activity, onAdClosed) }
    }

    fun showAdFor(showRCKey: String) = object : RemoteConfigGate(showRCKey) {
        override fun buildDialog(activity: Activity): InterstitialAdHandle = getOrCreateInterstitial(activity)

        override fun show(tag: String, activity: Activity, runnable: Runnable) {
            showInterstitial(tag, activity, key, runnable)
        }
    }

    fun createNativeSlot(enableRCKey: String) = object : BannerAd() {
        override fun show(activity: Activity, linearLayout: LinearLayout, style: BannerStyle?) {
            // A non-null fallback style from the subclass overrides the caller's style.
            val resolved = resolveFallbackAd(activity) ?: style
            showNative(activity, enableRCKey, linearLayout, resolved)
        }
    }

    /**
     * The default gate only runs the callback and ignores tag and activity.
     */
    protected open fun createHelper(): RunGate = RunGate { tag, activity, runnable -> runSafely(tag, activity, runnable) }

    private fun bindToLifecycle(handle: NativeAdHandle, layout: LinearLayout, style: BannerStyle?) {
        // With no view-tree lifecycle owner, this returns without showing or hiding the layout.
        val observer = layout.findViewTreeLifecycleOwner() ?: return
        observer.lifecycle.addObserver(LayoutLifecycleObserver(handle, layout, style))
    }

    companion object {
        private fun runSafely(tag: String, activity: Activity, runnable: Runnable?) {
            runnable?.run()
        }

        /**
         * Runs the helper gate when more ads were displayed since [displayedCount] and exactly
         * [nth] ads were displayed since the session start; otherwise just runs the callback.
         */
        private fun runAfterNthInterstitial(
            displayedCount: Int, nth: Long, manager: BaseAdManager, activity: Activity, onAdClosed: Runnable?
        ) {
            val cur = AdCounters.getDisplayedCount()
            // Example: sessionStartCount is 5, nth is 3 and the captured count is 7. On close with
            // cur 8, 8 > 7 and 8 - 5 = 3, so the gate runs. With cur 9, 9 - 5 = 4, so only the
            // callback runs.
            if (cur > displayedCount && nth.toInt() == (cur - manager.sessionStartCount)) {
                manager.helper.runGated("paywall_after_nth_inters", activity, onAdClosed)
            } else {
                onAdClosed?.run()
            }
        }
    }
}
