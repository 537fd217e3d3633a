package org.greenrobot.rate

import android.content.Context

/**
 * Persists the last rating sent to the store in a private preferences file; reads return 0 until a
 * rating is saved.
 */
object RatePreferences {
    fun getPreviousRate(context: Context): Int {
        val sp = context.getSharedPreferences("mn_rate", Context.MODE_PRIVATE)
        return sp.getInt("prev_rate", 0)
    }

    fun setPreviousRate(context: Context, rate: Int) {
        context.getSharedPreferences("mn_rate", Context.MODE_PRIVATE).edit()
            .putInt("prev_rate", rate).apply()
    }
}
