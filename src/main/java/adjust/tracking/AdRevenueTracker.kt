/*
 * Sends an Adjust cumulative-revenue event for each of the first interstitials shown, using one
 * remote-config token per shown count. Tokens load once per process, while the shown count
 * persists across launches.
 */
package adjust.tracking

import android.content.Context
import ads.RemoteConfigHelper

internal object AdRevenueTracker {
    private lateinit var intersTokens: List<String>

    private fun loadTokens(context: Context): List<String> {
        return RemoteConfigHelper.getString(context, "adjust_after_inters_tokens")
            .split(',')
            .filter { it.isNotBlank() }
            .map { it.trim() }
    }

    @JvmStatic
    fun trackInterstitial(context: Context) {
        if (!::intersTokens.isInitialized) {
            intersTokens = loadTokens(context)
        }

        if (intersTokens.isEmpty()) return

        val interstitialCount = InterstitialCounter.getOrCreate(context).incrementShownCount()
        if (interstitialCount > intersTokens.size) return

        // Count 1 uses the first token; with two tokens, the third call stops at the check above.
        val token = intersTokens[interstitialCount - 1]
        AdjustModule.trackCumulativeEvent(context, token)
    }
}
