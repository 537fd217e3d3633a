package app

import android.content.Context

/**
 * The application context, for code that has no other Context at hand. The Application sets it first thing in
 * onCreate. The same holder is named `app.AppContext`, `core.AppContext` and `platform.AppContext`.
 */
object AppContextHolder {
    @JvmStatic
    lateinit var context: Context

    @JvmStatic
    val appContext: Context
        get() = context
}
