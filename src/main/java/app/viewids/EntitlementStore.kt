/*
 * Persists subscription state in a private SharedPreferences file: a device id string, and one
 * boolean per entitlement key stored under "entitled_" plus the key. Writes use apply(), so they
 * are queued asynchronously. An unknown key reads as false, and a missing device id reads as null.
 */
package app.viewids

import android.content.Context

/** Saved subscription state: the last known status of each entitlement key and the device id. */
class EntitlementStore private constructor(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("mn_subscription", Context.MODE_PRIVATE)

    var storedDeviceId: String?
        get() = prefs.getString("device_id", null)
        set(value) = prefs.edit().putString("device_id", value).apply()

    fun isEntitled(key: String): Boolean = prefs.getBoolean("entitled_$key", false)

    fun setEntitled(key: String, entitled: Boolean) = prefs.edit().putBoolean("entitled_$key", entitled).apply()

    companion object {
        fun get(context: Context): EntitlementStore =
            EntitlementStore(context)
    }
}

fun interface EntitlementCallback {
    fun onStatusChanged(active: Boolean)
}

class Session
