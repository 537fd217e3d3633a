/*
 * Vibrates the device once for the given milliseconds, 500 by default, unless pattern vibration is
 * turned off in AppLockPrefs, and picks the vibrator and the call by API level.
 */
package app.lock

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

object VibrationHelper {
    fun vibrate(context: Context, duration: Long = 500) {
        val isVibrationEnabled = AppLockPrefs.isPatternVibration(context)
        if (!isVibrationEnabled) return

        // From S the default vibrator comes from VibratorManager; older levels use the deprecated
        // VIBRATOR_SERVICE.
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }

        // VibrationEffect exists from O; DEFAULT_AMPLITUDE leaves the strength to the device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
                VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE)
            )
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(duration)
        }
    }
}
