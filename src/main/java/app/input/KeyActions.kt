package app.input

import android.view.KeyEvent

/** The action types of a key event. */
object KeyActions {
    fun down(): Int = KeyEvent.ACTION_DOWN

    fun up(): Int = KeyEvent.ACTION_UP

    fun multiple(): Int = KeyEvent.ACTION_MULTIPLE
}
