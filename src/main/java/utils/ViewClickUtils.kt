package utils

import android.view.View

// Click listeners from Kotlin functions (View) -> Unit.
object ViewClickUtils {

    fun setClickListener(view: View, action: (View) -> Unit) = view.setOnClickListener { action(it) }
    fun setOnSafeClickListener(view: View, action: (View) -> Unit) = setClickListener(view, action)
}
