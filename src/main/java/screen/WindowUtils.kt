package screen

import android.app.Activity
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/** Status and navigation bar appearance (light = dark icons on a light bar). */
object WindowUtils {
    fun setStatusBarLight(activity: Activity, light: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = light
    }

    fun setNavigationBarLight(activity: Activity, light: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightNavigationBars = light
    }
}

fun View.setInsetsListener(listener: (View, WindowInsetsCompat) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        listener(v, insets)
        insets
    }
}

fun WindowInsetsCompat.systemBarsInsets(): Insets = getInsets(WindowInsetsCompat.Type.systemBars())

/** Pads the view by the given insets. */
fun View.applyInsets(insets: Insets) {
    setPadding(insets.left, insets.top, insets.right, insets.bottom)
}
