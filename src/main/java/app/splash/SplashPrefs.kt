/*
 * Keeps one SplashPrefs per process, backed by a private SharedPreferences file, and counts how
 * many times the splash has been opened.
 */
package app.splash

import android.content.Context
import android.content.SharedPreferences

class SplashPrefs private constructor(context: Context) {

    companion object {
        private var instance: SplashPrefs? = null

        fun getOrCreate(context: Context): SplashPrefs {
            // Only the first caller's context is used, through its application context, so no
            // activity is kept alive.
            return instance ?: SplashPrefs(context).also { instance = it }
        }
    }

    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("mn_splash_prefs", Context.MODE_PRIVATE)

    fun getOpenCount(): Int = prefs.getInt("app_open_count", 0)

    /**
     * Reads, adds one and saves with apply, which writes in the background. The first call returns
     * 1.
     */
    fun incrementOpenCount(): Int {
        val newCount = getOpenCount() + 1
        prefs.edit().putInt("app_open_count", newCount).apply()
        return newCount
    }
}
