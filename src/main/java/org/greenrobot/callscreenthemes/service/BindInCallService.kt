/*
 * Serves as the system in-call service, turning Telecom call events into GsmCall updates for the
 * shared CallStateHandler and acting as its CallController. Adding a call registers a state
 * callback on it. Additions, state changes and removals all pass through updateCall, which
 * registers this service as controller again, records currentCall and forwards the converted call.
 * The control methods act only on currentCall, so they do nothing while no call is tracked.
 */
package org.greenrobot.callscreenthemes.service

import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.telecom.Call
import android.telecom.CallAudioState
import android.telecom.InCallService
import call.CallController

class BindInCallService : InCallService(), CallController {
    private var currentCall: Call? = null

    private val callback = object : Call.Callback() {
        override fun onStateChanged(call: Call, state: Int) {
            updateCall(call)
        }
    }

    override fun onCallAdded(call: Call?) {
        if (call != null) {
            call.registerCallback(callback)
            updateCall(call)
        }
    }

    /**
     * If another call remains, controls move to it; otherwise currentCall is cleared, and since
     * handleCall ignores null the handler gets no separate update for it.
     */
    override fun onCallRemoved(call: Call?) {
        call?.unregisterCallback(callback)
        // If the current call was removed, the last other call in the service's list takes over,
        // or null if none is left; removing any other call keeps the current one.
        val remaining = if (call == currentCall) calls.lastOrNull { it != call } else currentCall
        updateCall(remaining)
    }

    private fun updateCall(call: Call?) {
        CallStateHandler.getInstance(applicationContext).apply {
            setCallController(this@BindInCallService)
            // currentCall is set even when the conversion below yields null, so the controls still
            // target this call.
            currentCall = call
            handleCall(call?.toGsmCall())
        }
    }

    /**
     * From API 31 the state is read from the call details; older versions use Call.state.
     */
    private fun getCallState(call: Call) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) call.details.state else call.state

    private fun Call.toGsmCall(): CallStateHandler.GsmCall? {
        // A call without a handle or scheme-specific part converts to null, which handleCall
        // ignores; for a tel: handle the number is the part after the scheme.
        val status = if (details != null && details.handle != null && details.handle.schemeSpecificPart != null) {
            CallStateHandler.GsmCall(this.getStatus(), details.handle.schemeSpecificPart)
        } else {
            null
        }
        return status
    }

    /**
     * States outside these five, such as holding, become a null status, which handleCall also
     * drops.
     */
    private fun Call.getStatus() = when (getCallState(this)) {
        Call.STATE_CONNECTING -> CallStateHandler.CallStatus.CONNECTING
        Call.STATE_ACTIVE -> CallStateHandler.CallStatus.ACTIVE
        Call.STATE_DIALING -> CallStateHandler.CallStatus.DIALING
        Call.STATE_RINGING -> CallStateHandler.CallStatus.RINGING
        Call.STATE_DISCONNECTED -> CallStateHandler.CallStatus.DISCONNECTED
        else -> null
    }

    override fun setMicMuted(muted: Boolean) {
        if (currentCall == null) return

        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.isMicrophoneMute = muted
        // Sets both the AudioManager flag and the InCallService mute state.
        setMuted(muted)
    }

    override fun setSpeakerOn(speakerOn: Boolean) {
        if (currentCall == null) return

        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.isSpeakerphoneOn = speakerOn
        // Turning the speaker off selects the earpiece route rather than any route used before.
        setAudioRoute(if (speakerOn) CallAudioState.ROUTE_SPEAKER else CallAudioState.ROUTE_EARPIECE)
    }

    override fun answerCall() {
        // Answers with the video state the call currently reports.
        currentCall?.apply { answer(details.videoState) }
    }

    override fun playDtmf(digit: Char) {
        currentCall?.apply {
            playDtmfTone(digit)
            // The tone is stopped right after it starts, giving one short tone per digit.
            stopDtmfTone()
        }
    }

    override fun endCall() {
        currentCall?.apply {
            val state = getCallState(this)
            // A ringing call is rejected without a text message; a call in any other state is
            // disconnected.
            if (state == Call.STATE_RINGING) reject(false, null) else disconnect()
        }
    }
}
