package app.viewids

import android.content.Context
import java.util.Locale
import java.util.UUID

object DeviceIdManager {

    @Volatile
    private var cachedDeviceId: String? = null
    private val lock = Any()

    /**
     * Returns a stable, persistent device ID.
     * Fast path (no lock) after first call; generates a UUID with a check value on first launch and stores it.
     */
    fun getDeviceId(context: Context): String {
        // Fast path without the lock. @Volatile makes the value written under the lock visible
        // here.
        cachedDeviceId?.let { return it }
        synchronized(lock) {
            // Checked again because another thread may have filled the cache while this one
            // waited.
            cachedDeviceId?.let { return it }
            val store = EntitlementStore.get(context)
            var stored = store.storedDeviceId
            // A new id is generated only when the store holds none. After that, the stored id is
            // returned every time.
            if (stored == null) {
                stored = generateDeviceId()
                store.storedDeviceId = stored
            }
            cachedDeviceId = stored
            return stored
        }
    }

    /** 36-char UUID (lowercase hex + hyphens) followed by a two-digit check value (00–99). */
    private fun generateDeviceId(): String {
        val uuid = UUID.randomUUID().toString()
        // Hyphens are stripped and then reinserted in the 8-4-4-4-12 layout. formatUuid expects
        // exactly 32 characters.
        val hex = uuid.replace("-", "")
        val formatted = formatUuid(hex)
        val checkDigit = computeCheckDigit(formatted)
        // The result is always 38 characters: 36 for the UUID plus 2 check digits.
        return formatted + checkDigit
    }

    private fun formatUuid(hex32: String): String {
        return "${hex32.substring(0, 8)}-${hex32.substring(8, 12)}-${hex32.substring(12, 16)}-${hex32.substring(16, 20)}-${hex32.substring(20)}"
    }

    /** Check digit from hex chars: sum(digitValue * (1 + i%2)) % 100, 2 digits "00"–"99". */
    private fun computeCheckDigit(uuidWithHyphens: String): String {
        var sum = 0
        for (i in uuidWithHyphens.indices) {
            val c = uuidWithHyphens[i]
            // Hyphens give null and are skipped, but they still count toward i, so weights follow
            // positions in the hyphenated string. For "a1-": 10*1 + 1*2 = 12.
            val d = c.digitToIntOrNull(16) ?: -1
            if (d != -1) {
                val value = if (i % 2 == 0) d else 2 * d
                sum += value
            }
        }
        // The sum is at most 32 * 15 * 2 = 960. "%02d" pads values such as 7 to "07", and
        // Locale.ENGLISH keeps the digits ASCII.
        val check = sum % 100
        return String.format(Locale.ENGLISH, "%02d", check)
    }
}
