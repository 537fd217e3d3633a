/*
 * Keeps the app lock's settings and counters in one private SharedPreferences file and reads or
 * writes them one key at a time. The object holds no state of its own: every method reopens the
 * file by PREFS_NAME, getters return a fixed default when the key is missing, and setters write
 * through apply. apply updates the in-memory copy at once and saves to disk in the background, so
 * a getter called right after a setter sees the new value.
 */
package app.lock

import android.content.Context

object AppLockPrefs {
    /**
     * Every method opens the file by this name; changing it would leave values saved under the old
     * name unread.
     */
    private const val PREFS_NAME = "app_locker_prefs"
    private const val KEY_LOCK_TYPE = "lock_type"
    private const val KEY_SECRET_QUESTION = "secret_question"
    private const val KEY_RECOVERY_CODE = "recovery_code"
    private const val KEY_ATTEMPT_COUNT = "attempt_count"
    private const val KEY_FINGERPRINT_ENABLED = "fingerprint_enabled"
    private const val KEY_INTRUDER_PHOTO_ENABLED = "intruder_photo_enabled"
    private const val KEY_PATTERN_VIBRATION = "pattern_vibration"
    private const val KEY_LOCK_THEME_PATTERN_ID = "lock_theme_pattern_id"
    private const val KEY_LOCK_BG_THEME_PATTERN_ID = "lock_bg_theme_pattern_id"
    private const val KEY_LOCK_IS_HIDE_LINE = "lock_is_hide_line"


    /**
     * Returns true until a false is stored, so before any setLocked call the result is locked.
     */
    fun isLocked(ctx: Context): Boolean =
        ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean("is_lock", true)

    fun setLocked(ctx: Context, value: Boolean) =
        ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean("is_lock", value).apply()

    /**
     * Writes the app_lock_state key, which is separate from the is_lock flag read by isLocked;
     * setting one does not change the other.
     */
    fun setAppLockState(ctx: Context, locked: Boolean) {
        ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean("app_lock_state", locked).apply()
    }

    fun getLockType(context: Context): Int {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // With no stored type the result is LockType.PATTERN's value; setLockType stores any Int
        // without checking it against LockType.
        return prefs.getInt(KEY_LOCK_TYPE, LockType.PATTERN.value)
    }

    fun setLockType(context: Context, type: Int) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.edit().putInt(KEY_LOCK_TYPE, type).apply()
    }

    fun getSecretQuestion(context: Context): String {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // getString returns a nullable String; toString makes it non-null, and with the empty
        // default a missing question comes back as an empty string.
        return prefs.getString(KEY_SECRET_QUESTION, "").toString()
    }

    fun setSecretQuestion(context: Context, question: String) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.edit().putString(KEY_SECRET_QUESTION, question).apply()
    }

    fun getRecoveryCode(context: Context): String {
        // Reads like getSecretQuestion, so an empty result and no saved code look the same to the
        // caller.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getString(KEY_RECOVERY_CODE, "").toString()
    }

    fun setRecoveryCode(context: Context, code: String) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .putString(KEY_RECOVERY_CODE, code)
            .apply()
    }

    fun getAttemptCount(context: Context): Int {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return prefs.getInt(KEY_ATTEMPT_COUNT, 0)
    }

    /**
     * Reads the current count and writes count + 1, for example 2 stored becomes 3; apply updates
     * the in-memory value at once, so a getAttemptCount right after returns 3.
     */
    fun incrementAttemptCount(context: Context) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val count = prefs.getInt(KEY_ATTEMPT_COUNT, 0)
        prefs.edit().putInt(KEY_ATTEMPT_COUNT, count + 1).apply()
    }

    /**
     * Stores 0, the same value getAttemptCount returns when the key was never written.
     */
    fun resetAttemptCount(context: Context) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.edit().putInt(KEY_ATTEMPT_COUNT, 0).apply()
    }

    fun isFingerprintEnabled(context: Context): Boolean {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getBoolean(KEY_FINGERPRINT_ENABLED, false)
    }

    fun setFingerprintEnabled(context: Context, enabled: Boolean) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(KEY_FINGERPRINT_ENABLED, enabled)
            .apply()
    }

    fun isIntruderPhotoEnabled(context: Context): Boolean {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getBoolean(KEY_INTRUDER_PHOTO_ENABLED, false)
    }

    fun setIntruderPhotoEnabled(context: Context, enabled: Boolean) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(KEY_INTRUDER_PHOTO_ENABLED, enabled)
            .apply()
    }

    /**
     * Vibration defaults to on, while the fingerprint, intruder photo and hide-line toggles
     * default to off; VibrationHelper reads this before each vibration.
     */
    fun isPatternVibration(context: Context): Boolean {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getBoolean(KEY_PATTERN_VIBRATION, true)
    }

    fun setPatternVibration(context: Context, enabled: Boolean) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(KEY_PATTERN_VIBRATION, enabled)
            .apply()
    }

    /**
     * Both theme ids default to 0 when unset, and the setters store whatever Int they are given.
     */
    fun getLockThemePatternId(context: Context): Int {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getInt(KEY_LOCK_THEME_PATTERN_ID, 0)
    }

    fun setLockThemePatternId(context: Context, value: Int) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .putInt(KEY_LOCK_THEME_PATTERN_ID, value)
            .apply()
    }

    fun getLockBgThemePatternId(context: Context): Int {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getInt(KEY_LOCK_BG_THEME_PATTERN_ID, 0)
    }

    fun setLockBgThemePatternId(context: Context, value: Int) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .putInt(KEY_LOCK_BG_THEME_PATTERN_ID, value)
            .apply()
    }

    fun isLockHideLine(context: Context): Boolean {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getBoolean(KEY_LOCK_IS_HIDE_LINE, false)
    }

    fun setLockHideLine(context: Context, value: Boolean) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(KEY_LOCK_IS_HIDE_LINE, value)
            .apply()
    }

}
