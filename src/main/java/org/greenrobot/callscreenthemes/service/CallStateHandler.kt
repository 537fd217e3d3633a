/*
 * Keeps one process-wide handler that takes GsmCall updates from either call service, starts or
 * stops the ringing alert, brings CallActivity forward and republishes each update. The services
 * set themselves as CallController before each update, so getCallController returns whichever
 * service reported last. A BehaviorSubject keeps the latest call, so a new subscriber sees the
 * current state at once.
 */
package org.greenrobot.callscreenthemes.service

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import call.CallController
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.io.Serializable
import java.lang.ref.WeakReference
import org.greenrobot.callscreenthemes.activity.CallActivity
import util.AlertSettings
import util.RingingAlert

class CallStateHandler(context: Context) {

    /**
     * A weak reference keeps the handler from holding the context alive; once the context is
     * collected, handleCall does nothing.
     */
    private val contextRef = WeakReference(context)
    private val tracker: BehaviorSubject<GsmCall> = BehaviorSubject.create()

    private var callController: CallController? = null

    fun getCallController() = callController

    fun setCallController(callController: CallController?) {
        this.callController = callController
    }

    class GsmCall(
        private var status: CallStatus?,
        private var number: String?
    ) : Serializable {
        fun getNumber() = number

        fun getStatus() = status

        init {
            // A null or empty number is stored as "Unknown", so getNumber never returns null.
            if (TextUtils.isEmpty(number)) {
                number = "Unknown"
            }
        }

        override fun toString(): String {
            return "GsmCall(status=$status, number=$number)"
        }
    }

    enum class CallStatus {
        CONNECTING, DIALING, RINGING, ACTIVE, DISCONNECTED
    }

    fun handleCall(gsmCall: GsmCall?) {
        // Calls with no mapped status are dropped here, before any side effect.
        if (gsmCall == null || gsmCall.getStatus() == null) return
        val context = contextRef.get() ?: return
        if (AlertSettings.isAlertEnabled(context)) {
            notifyCallState(gsmCall)
        }

        // The activity is started on every update, including disconnects; NEW_TASK allows starting
        // from a non-activity context, and SINGLE_TOP hands the intent to an instance already on
        // top instead of stacking a new one.
        Intent(context, CallActivity::class.java)
            .apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                context.startActivity(this)
            }

        // Subscribers receive the update only after the alert and the activity start have run.
        tracker.onNext(gsmCall)
    }

    private fun notifyCallState(gsmCall: GsmCall) {
        if (contextRef.get() == null) return

        val helper = RingingAlert.Companion.getInstance(contextRef.get()!!)

        // Every status other than RINGING stops the alert, so answering or ending a call silences
        // it.
        val isRinging = gsmCall.getStatus() == CallStatus.RINGING
        if (isRinging) {
            helper.start()
        } else {
            helper.stop()
        }
    }

    fun getTracker(): Observable<GsmCall> = tracker


    companion object {
        private var instance: CallStateHandler? = null

        fun getInstance(context: Context): CallStateHandler {
            // The first context passed is kept; later calls return the same instance whatever
            // context they pass.
            if (instance == null) {
                instance = CallStateHandler(context)
            }
            return instance!!
        }
    }


}
