package util

import android.content.Context

/** Whether the torch blinks while a call rings (the home screen's flash switch). */
object AlertSettings {
    private const val PREFS = "mn_cst_alert"
    private const val KEY = "flash_enabled"

    fun isAlertEnabled(context: Context): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY, false)

    fun setAlertEnabled(context: Context, enabled: Boolean) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY, enabled).apply()
    }
}
