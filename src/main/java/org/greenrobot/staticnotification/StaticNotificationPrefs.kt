/*
 * Stores the notification status and a counter in one private SharedPreferences file, written with
 * apply.
 */
package org.greenrobot.staticnotification

import android.content.Context

object StaticNotificationPrefs {

    fun getStatus(context: Context): Boolean {
        val preferences =
            context.getSharedPreferences("mn_staticnotification", Context.MODE_PRIVATE)
        // Until a status is written, this returns the remote static_notif_on flag.
        return preferences.getBoolean(
            "status",
            StaticNotificationModule.isEnabled(context)
        )
    }

    fun setStatus(context: Context, on: Boolean) {
        val preferences =
            context.getSharedPreferences("mn_staticnotification", Context.MODE_PRIVATE)
        preferences.edit().putBoolean("status", on).apply()
    }

    /**
     * Returns the count from before the increment: 0 on the first call, then 1, 2 and so on.
     */
    fun getAndIncrementOpenCount(context: Context): Long {
        val preferences =
            context.getSharedPreferences("mn_staticnotification", Context.MODE_PRIVATE)
        val counter = preferences.getLong("open_count", 0)
        preferences.edit().putLong("open_count", counter + 1).apply()
        return counter
    }
}
