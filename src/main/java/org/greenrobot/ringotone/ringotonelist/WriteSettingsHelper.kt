package org.greenrobot.ringotone.ringotonelist

import android.content.Context
import android.provider.Settings

/**
 * Checks if the WRITE_SETTINGS permission was granted.
 */
fun Context.canWriteSettings(): Boolean = Settings.System.canWrite(this)

object WriteSettingsHelper {
    fun canWriteSettings(context: Context): Boolean = context.canWriteSettings()
}
