package utils

import android.os.SystemClock
import android.view.View

/** A click listener that ignores taps coming within [intervalMs] of the last one it let through. */
fun View.singleClick(intervalMs: Long = 600L, action: (View) -> Unit) {
    var lastClick = -intervalMs
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= intervalMs) {
            lastClick = now
            action(it)
        }
    }
}
