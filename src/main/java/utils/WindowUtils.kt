/*
 * Gets the window's insets controller on each call and changes the bar icons' contrast or shows
 * and hides bar types through it. The paired names are aliases for the same two setters.
 */
package utils

import android.app.Activity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

// System bars of an activity's window: light/dark icons and visibility, under the names the callers use.
object WindowUtils {

    private fun controller(activity: Activity) = WindowCompat.getInsetsController(activity.window, activity.window.decorView)

    fun setLightStatusBar(activity: Activity, light: Boolean) {
        // true asks for dark icons, which suit a light status-bar background.
        controller(activity).isAppearanceLightStatusBars = light
    }

    fun setLightNavigationBar(activity: Activity, light: Boolean) {
        // The same rule as the status bar: true asks for dark navigation icons.
        controller(activity).isAppearanceLightNavigationBars = light
    }

    fun setStatusBarLight(activity: Activity, light: Boolean) = setLightStatusBar(activity, light)
    fun setNavigationBarLight(activity: Activity, light: Boolean) = setLightNavigationBar(activity, light)
    fun setLightStatusBars(activity: Activity, light: Boolean) = setLightStatusBar(activity, light)
    fun setLightNavigationBars(activity: Activity, light: Boolean) = setLightNavigationBar(activity, light)

    fun setStatusBarVisible(activity: Activity, visible: Boolean) = setBarsVisible(activity, WindowInsetsCompat.Type.statusBars(), visible)
    fun setNavigationBarVisible(activity: Activity, visible: Boolean) = setBarsVisible(activity, WindowInsetsCompat.Type.navigationBars(), visible)

    /**
     * types is a WindowInsetsCompat.Type mask, so status and navigation bars share this path.
     */
    private fun setBarsVisible(activity: Activity, types: Int, visible: Boolean) {
        if (visible) controller(activity).show(types) else controller(activity).hide(types)
    }
}
