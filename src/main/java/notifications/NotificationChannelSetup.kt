package notifications

import android.content.Context

/**
 * Keeps the reminder's title and text chosen at scheduling time, for the worker that posts it later (perhaps in
 * another process).
 */
object NotificationChannelSetup {
    private const val PREFS = "mn_periodic_notification"

    fun setup(context: Context, title: String, text: String) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString("title", title).putString("text", text).apply()
    }

    fun title(context: Context): String? = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("title", null)

    fun text(context: Context): String? = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("text", null)
}
