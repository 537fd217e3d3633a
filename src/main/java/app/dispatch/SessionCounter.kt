/*
 * A plain instance and its immediate twin share one handler. Both dispatch and delayed resumes go
 * through Handler posts, and a refused post goes to cancelOnRejection.
 */
package app.dispatch

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * Dispatches coroutines to the thread of [handler]. The [immediate] form runs them in place when already on that
 * thread.
 */
class SessionCounter private constructor(
    private val handler: Handler,
    private val name: String?,
    private val invokeImmediately: Boolean,
) : MainDispatcherBase() {

    constructor(handler: Handler, name: String? = null) : this(handler, name, false)

    /**
     * This is built once at construction: the twin is created with invokeImmediately true, so its
     * own immediate is itself and the chain stops after one step.
     */
    override val immediate: SessionCounter =
        if (invokeImmediately) this else SessionCounter(handler, name, true)

    /**
     * Example: for an immediate dispatcher on the main handler, a call from the main thread
     * returns false and the block runs in place; the plain form returns true on any thread.
     */
    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        if (!handler.post(block)) cancelOnRejection(context, block)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val block = Runnable { with(continuation) { this@SessionCounter.resumeUndispatched(Unit) } }
        // The cap keeps uptimeMillis plus the delay from overflowing inside postDelayed;
        // cancelling the continuation removes the pending block so it never resumes.
        if (handler.postDelayed(block, timeMillis.coerceAtMost(MAX_DELAY))) {
            continuation.invokeOnCancellation { handler.removeCallbacks(block) }
        } else {
            cancelOnRejection(continuation.context, block)
        }
    }

    // The handler's looper has quit: cancel the job and run the block elsewhere, so that it can finish.
    private fun cancelOnRejection(context: CoroutineContext, block: Runnable) {
        context.cancel(CancellationException("The task was rejected, the handler underlying the dispatcher '$this' was closed"))
        Dispatchers.IO.dispatch(context, block)
    }

    override fun toString(): String {
        val str = name ?: handler.toString()
        return if (invokeImmediately) "$str.immediate" else str
    }

    private companion object {
        const val MAX_DELAY = Long.MAX_VALUE / 2
    }
}
