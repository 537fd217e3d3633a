/*
 * Persists Adjust tracking state in one private shared-preferences file: the running revenue
 * total, foreground time, sent milestones, and per-token last totals and sent flags. Every write
 * uses apply, which saves asynchronously.
 */
package adjust.tracking

import android.content.Context

object RevenueStore {
    private const val PREFS_NAME = "mn_adjust_module"
    private const val KEY_CUMULATIVE_REVENUE = "cumulative_revenue"
    private const val KEY_APP_TIME = "app_time"
    private const val KEY_TRACKED = "tracked_revenues"

    /**
     * Returns the unrounded Double sum, while the value stored and later read back is rounded to
     * Float.
     */
    fun addCumulativeRevenue(context: Context, billedRevenue: Double): Double {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val newRevenue = prefs.getFloat(KEY_CUMULATIVE_REVENUE, 0f) + billedRevenue
        prefs.edit().putFloat(KEY_CUMULATIVE_REVENUE, newRevenue.toFloat()).apply()
        return newRevenue
    }

    fun getCumulativeRevenue(context: Context): Double {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return prefs.getFloat(KEY_CUMULATIVE_REVENUE, 0f).toDouble()
    }

    fun getTrackedRevenues(context: Context): MutableSet<String> {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Returns an empty set when nothing has been saved.
        return prefs.getStringSet(KEY_TRACKED, mutableSetOf()) ?: mutableSetOf()
    }

    fun saveTrackedRevenues(context: Context, revenues: Set<String>) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .putStringSet(KEY_TRACKED, revenues)
            .apply()
    }

    /**
     * Adds to the stored milliseconds; getAppTime returns 0 before anything has been added.
     */
    fun addAppTime(context: Context, millis: Long) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val current = prefs.getLong(KEY_APP_TIME, 0L)
        prefs.edit().putLong(KEY_APP_TIME, current + millis).apply()
    }

    fun getAppTime(context: Context): Long {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getLong(KEY_APP_TIME, 0L)
    }

    // Per-event revenue tracking methods
    fun updateEventRevenue(context: Context, eventToken: String, billedRevenue: Double): Double {
        // Stores the new total for this token and returns the previous one, which is 0 the first
        // time a token is seen.
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val key = "event_cumulative_$eventToken"
        val previous = prefs.getFloat(key, 0f).toDouble()
        prefs.edit().putFloat(key, billedRevenue.toFloat()).apply()
        return previous
    }

    // One-time event tracking methods
    fun isEventTracked(context: Context, eventToken: String): Boolean {
        // Flags are keyed per token and default to false until markEventTracked sets them.
        val key = "event_tracked_$eventToken"
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return prefs.getBoolean(key, false)
    }

    fun markEventTracked(context: Context, eventToken: String) {
        val key = "event_tracked_$eventToken"
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(key, true)
            .apply()
    }
}
