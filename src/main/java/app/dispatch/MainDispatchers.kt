/*
 * Creates Handlers and wraps them as SessionCounter dispatchers typed as MainDispatcherBase.
 * createHandler chooses an asynchronous Handler according to API level, and
 * createHandlerDispatcher wraps any Handler under a given name. mainDispatcher is built once, when
 * the object is initialised, from an asynchronous Handler on the main Looper.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainDispatchers {
    @Volatile
    private var choreographer: Choreographer? = null

    // Builds an asynchronous Handler when requested; before API 28 this goes through the
    // hidden (Looper, Callback, boolean) constructor and falls back to a plain Handler.
    fun createHandler(looper: Looper, async: Boolean): Handler {
        return if (async) {
            if (Build.VERSION.SDK_INT >= 28) {
                // This reflection is not caught, so a missing or failing createAsync throws to the
                // caller.
                val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                method.invoke(null, looper) as Handler
            } else {
                try {
                    val constructor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    constructor.newInstance(looper, null, true)
                } catch (e: NoSuchMethodException) {
                    Handler(looper)
                }
            }
        } else {
            Handler(looper)
        }
    }

    fun createHandlerDispatcher(handler: Handler, name: String): MainDispatcherBase {
        return SessionCounter(handler, name)
    }

    /**
     * runCatching turns any failure while building the Handler or dispatcher into null, so callers
     * must handle a null mainDispatcher.
     */
    val mainDispatcher: MainDispatcherBase? = runCatching {
        SessionCounter(
            createHandler(Looper.getMainLooper(), true)
        )
    }.getOrNull()
}
