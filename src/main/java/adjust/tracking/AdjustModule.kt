/*
 * Wraps the Adjust SDK: initialize builds the module, whose init configures and starts the SDK,
 * then starts the app-time and home-screen trackers. After start and on each attribution change,
 * the adid and attribution are fetched asynchronously; the adid is stored and passed to listeners,
 * and the attribution goes to the attribution listener. Revenue events are sent as per-impression
 * thresholds, as remote-config cumulative milestones, as deltas since a token's last send, or once
 * per token, all using totals kept in RevenueStore.
 */
package adjust.tracking

import ads.AdHelper
import ads.RemoteConfigHelper
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel
import app.AppContextHolder
import adid.AdidRepository

class AdjustModule private constructor(
    application: Application,
    tokenResId: Int,
    pushToken: String?
) {
    companion object {
        private const val TAG = "QW_AdjustModule"

        /**
         * Listeners are kept for the life of the process and called on every adid delivery; a
         * listener added twice is called twice.
         */
        private val listeners = mutableListOf<AdidListener>()
        /**
         * Only one attribution listener is kept, and a later call replaces the earlier one.
         */
        private var attributionListener: AttributionListener? = null
        private var instance: AdjustModule? = null

        fun setAttributionListener(listener: AttributionListener) {
            attributionListener = listener
        }

        fun addAdidListener(listener: AdidListener) {
            listeners.add(listener)
        }

        /**
         * Null adids are ignored; otherwise the adid is saved before listeners are told.
         */
        private fun onAdidReceived(adid: String?) {
            if (adid == null)
                return
            AdidRepository.getInstance(AppContextHolder.context).saveAdid(adid)
            listeners.forEach { it.onAdidReceived(adid) }
            Log.d(TAG, "Adjust ad id retrieved")
        }

        /**
         * Refetches both values rather than using the passed attribution, so listeners get them
         * through the same callbacks as at start.
         */
        private fun onAttributionChanged(module: AdjustModule, attribution: AdjustAttribution) {
            module.fetchAdidAndAttribution()
        }

        private fun onAttributionReceived(attr: AdjustAttribution?) {
            if (attr == null)
                return
            if (attributionListener != null) {
                attributionListener!!.onAttribution(attr)
            }
            Log.d(TAG, "Adjust attribution retrieved")
        }

        /**
         * Turns remote-config keys like adjust_cumulative_0_5 into (0.5, token) pairs; keys with a
         * blank token or a suffix that does not parse as a number are dropped.
         */
        private fun loadCumulativeRevenues(context: Context): List<Pair<Double, String>> {
            val prefix = "adjust_cumulative_"
            return RemoteConfigHelper.getKeys(context, prefix)
                .mapNotNull { key ->
                    val eventToken = RemoteConfigHelper.getString(context, key)
                    if (eventToken.isBlank()) return@mapNotNull null

                    val amount = key.removePrefix(prefix)
                        .replace("_", ".")
                        .toDoubleOrNull()
                        ?: return@mapNotNull null

                    Pair(amount, eventToken)
                }
        }

        /**
         * Adds billedRevenue / 1000 to the stored total, then sends each milestone the total has
         * reached that is not yet recorded. Example: a total of 0.6 with milestones 0.5 and 1.0
         * sends the 0.5 event with revenue 0.6 and records "0.5".
         */
        private fun trackCumulativeRevenue(context: Context, billedRevenue: Double) {
            if (billedRevenue <= 0) return

            val cumulativeRevenues = loadCumulativeRevenues(context)

            val cumulativeRevenue = RevenueStore.addCumulativeRevenue(context, billedRevenue / 1000)
            val trackedRevenues = RevenueStore.getTrackedRevenues(context)

            for ((amount, eventToken) in cumulativeRevenues) {
                val revenueKey = amount.toString()
                if (cumulativeRevenue >= amount && !trackedRevenues.contains(revenueKey)) {
                    val adjustEvent = AdjustEvent(eventToken)
                    adjustEvent.setRevenue(cumulativeRevenue, "USD")
                    Adjust.trackEvent(adjustEvent)
                    Log.d(TAG, "Adjust revenue event tracked. Cumulative: $cumulativeRevenue, Revenue: $amount, eventToken: $eventToken")
                    trackedRevenues.add(revenueKey)
                    // Saved after each send so that a milestone already sent is not repeated on
                    // later calls.
                    RevenueStore.saveTrackedRevenues(context, trackedRevenues)
                }
            }
        }

        private fun trackRevenueEvent(eventToken: String, billedRevenue: Double) {
            val adjustEvent = AdjustEvent(eventToken)
            adjustEvent.setRevenue(billedRevenue / 1000, "USD")
            Adjust.trackEvent(adjustEvent)
        }

        /**
         * Creating the module starts the SDK; the trackers then register activity callbacks that
         * send events later.
         */
        fun initialize(application: Application, tokenResId: Int, mainActivityClass: Class<*>, pushToken: String?) {
            val adjustModule = AdjustModule(application, tokenResId, pushToken)
            instance = adjustModule
            AppTimeTracker.start(application)
            HomeEventTracker.registerCallbacks(application, mainActivityClass)
        }

        fun isInitialized(): Boolean {
            return instance != null
        }

        /**
         * Each (threshold, string resource) pair whose threshold billedRevenue meets sends its own
         * event, so several can fire at once; the cumulative milestones are checked afterwards.
         */
        fun trackRevenue(context: Context, billedRevenue: Double, cpmPairList: List<Pair<Int, Int>>) {
            for ((units, eventTokenRes) in cpmPairList) {
                if (billedRevenue >= units) {
                    val eventToken = context.getString(eventTokenRes)
                    trackRevenueEvent(eventToken, billedRevenue)
                }
            }
            trackCumulativeRevenue(context, billedRevenue)
        }

        /**
         * Reports the stored running total as the event revenue, without changing it.
         */
        fun trackCumulativeEvent(context: Context, eventToken: String) {
            val adjustEvent = AdjustEvent(eventToken)
            val cumulativeRevenue = RevenueStore.getCumulativeRevenue(context)

            adjustEvent.setRevenue(cumulativeRevenue, "USD")
            Adjust.trackEvent(adjustEvent)

            Log.d(TAG, "Adjust cumulative event tracked. Revenue: $cumulativeRevenue, eventToken: $eventToken")
        }

        /**
         * Sends the revenue earned since this token was last sent: a stored 1.2 and a total of 1.5
         * give 0.3, and 1.5 becomes the stored value. Empty tokens are skipped.
         */
        fun trackDeltaRevenueEvent(context: Context, eventToken: String) {
            if (eventToken.isEmpty()) return

            val cumulativeRevenue = RevenueStore.getCumulativeRevenue(context)
            val prevRevenue = RevenueStore.updateEventRevenue(context, eventToken, cumulativeRevenue)
            val delta = cumulativeRevenue - prevRevenue

            val adjustEvent = AdjustEvent(eventToken)
            // A negative delta sends the event without revenue.
            if (delta >= 0) adjustEvent.setRevenue(delta, "USD")
            Adjust.trackEvent(adjustEvent)

            Log.d(TAG, "Adjust revenue event tracked. Cumulative: $cumulativeRevenue, Revenue: $delta, eventToken: $eventToken")
        }

        /**
         * A persisted per-token flag stops repeat sends; the flag is set only after the event is
         * handed to Adjust.
         */
        fun trackRevenueEventOnce(context: Context, eventToken: String) {
            if (eventToken.isEmpty()) return
            if (RevenueStore.isEventTracked(context, eventToken)) return

            val cumulativeRevenue = RevenueStore.getCumulativeRevenue(context)

            val adjustEvent = AdjustEvent(eventToken)
            adjustEvent.setRevenue(cumulativeRevenue, "USD")
            Adjust.trackEvent(adjustEvent)

            RevenueStore.markEventTracked(context, eventToken)
            Log.d(TAG, "Adjust revenue event tracked once. Cumulative: $cumulativeRevenue, eventToken: $eventToken")
        }
    }

    init {
        val token = application.getString(tokenResId)
        val environment = if (AdHelper.isDebuggable(application)) AdjustConfig.ENVIRONMENT_SANDBOX else AdjustConfig.ENVIRONMENT_PRODUCTION
        val logLevel = if (AdHelper.isDebuggable(application)) LogLevel.VERBOSE else LogLevel.WARN

        val config = AdjustConfig(application, token, environment)
        config.setLogLevel(logLevel)
        config.setOnAttributionChangedListener { attribution -> onAttributionChanged(this, attribution) }
        config.setFbAppId(getFacebookAppId(application))

        Adjust.initSdk(config)
        Adjust.setPushToken(pushToken, application)

        fetchAdidAndAttribution()
    }

    /**
     * Reads the Facebook app id from the manifest's application meta-data; null when there is no
     * meta-data or no such entry.
     */
    private fun getFacebookAppId(context: Context): String? {
        val ai = context.packageManager.getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        )
        val bundle = ai.metaData
        return bundle?.getString("com.facebook.sdk.ApplicationId")
    }

    /**
     * Both results arrive through callbacks that route to the companion handlers.
     */
    private fun fetchAdidAndAttribution() {
        Adjust.getAdid { adid -> onAdidReceived(adid) }
        Adjust.getAttribution { attribution -> onAttributionReceived(attribution) }
    }
}
