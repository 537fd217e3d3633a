package app.viewids

import ads.RemoteConfigHelper
import android.content.Context

/** How long the paywall waits for its data before it gives up with a load error. */
object TimeoutConfig {
    private const val KEY = "paywall_load_timeout"

    fun defaults(): Map<String, Any> = mapOf(KEY to 20)

    fun timeoutFor(context: Context): Long = RemoteConfigHelper.getLong2(context, KEY) * 1000
}
