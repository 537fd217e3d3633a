/*
 * Keeps a persisted count of shown interstitials in shared preferences, behind a lazily created
 * process-wide instance.
 */
package adjust.tracking

import android.content.Context

internal class InterstitialCounter private constructor(context: Context) {

    companion object {
        private var instance: InterstitialCounter? = null

        fun getOrCreate(context: Context): InterstitialCounter {
            if (instance == null) {
                instance = InterstitialCounter(context)
            }
            return instance!!
        }
    }

    private val prefs = context.applicationContext.getSharedPreferences(
        "mn_adjust_inter_tracker_prefs",
        Context.MODE_PRIVATE
    )

    /**
     * Returns the count after incrementing, so the first call ever returns 1.
     */
    fun incrementShownCount(): Int {
        val newCount = prefs.getInt("shown_inters_count", 0) + 1
        prefs.edit().putInt("shown_inters_count", newCount).apply()
        return newCount
    }
}
