/*
 * Counts how often the permission check place has been opened, keeping the running total in
 * private shared preferences.
 */
package notifypermission

import android.content.Context

object PermissionCheckCounter {
    fun incrementOpenCount(context: Context): Int {
        val prefs = context.getSharedPreferences("mn_notify_permission_prefs", Context.MODE_PRIVATE)
        // A missing key reads as 0, so the first call stores and returns 1.
        val openCount = prefs.getInt("check_place_open_count", 0) + 1
        prefs.edit().putInt("check_place_open_count", openCount).apply()
        return openCount
    }
}
