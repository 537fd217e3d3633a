/*
 * Stores the date of the last onboarding display in private shared preferences and checks it
 * against the remote onboarding_show_frequency value. The date is a yyyy-MM-dd string, so the
 * daily rule compares calendar days.
 */
package onboarding

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ads.RemoteConfigHelper

object OnboardingPrefs {
    private const val PREFS_NAME = "mn_onboarding"
    private const val KEY_LAST_SHOW_DATE = "last_show_date"
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    private fun getLastShownDate(context: Context): String? {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return prefs.getString(KEY_LAST_SHOW_DATE, null)
    }

    private fun saveShownDate(context: Context, date: String) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.edit().putString(KEY_LAST_SHOW_DATE, date).apply()
    }

    /**
     * "once" shows only if no date was ever saved, "daily" shows unless the saved date equals
     * today's, "none" never shows, and any other value always shows.
     */
    fun shouldShow(context: Context): Boolean =
        when (RemoteConfigHelper.getString(context, "onboarding_show_frequency")) {
            "once" -> getLastShownDate(context) == null
            "daily" -> getLastShownDate(context)?.let { it != dateFormat.format(Date()) } ?: true
            "none" -> false
            else -> true
        }

    /**
     * Overwrites the stored date with today's; OnboardingActivity calls this on every onCreate.
     */
    fun markShown(context: Context) = saveShownDate(context, dateFormat.format(Date()))


}
