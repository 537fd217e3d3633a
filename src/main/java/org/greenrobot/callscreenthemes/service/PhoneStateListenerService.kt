/*
 * Runs as a sticky background service that listens for telephony call-state changes and reports
 * them to the shared CallStateHandler, acting as its CallController. onCreate registers the
 * listener and onDestroy unregisters it. Each reported state is mapped to a CallStatus and wrapped
 * with the incoming number. The call controls set AudioManager flags directly and otherwise reach
 * telephony through reflection, a shell command and broadcasts that use names from
 * ReflectionNames; failures are logged and swallowed.
 */
package org.greenrobot.callscreenthemes.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.IBinder
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.util.Log
import android.view.KeyEvent
import call.CallController
import java.io.IOException
import java.util.Locale
import util.ReflectionNames

class PhoneStateListenerService : Service(), CallController {
    companion object

    /**
     * Telephony reports only three states, so OFFHOOK maps to ACTIVE for both dialed and answered
     * calls.
     */
    private fun getCallStatus(state: Int) = when (state) {
        TelephonyManager.CALL_STATE_RINGING -> CallStateHandler.CallStatus.RINGING
        TelephonyManager.CALL_STATE_IDLE -> CallStateHandler.CallStatus.DISCONNECTED
        TelephonyManager.CALL_STATE_OFFHOOK -> CallStateHandler.CallStatus.ACTIVE
        else -> null
    }

    /**
     * The last state the listener saw; it stays null until the first callback.
     */
    private var lastState: Int? = null
    private var telephonyManager: TelephonyManager? = null
    private var phoneStateListener: PhoneStateListener? = null
    private lateinit var audioManager: AudioManager

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY has the system recreate the service after it is killed, and onCreate then
        // registers the listener again.
        return START_STICKY
    }

    override fun onCreate() {
        super.onCreate()

        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

        phoneStateListener = object : PhoneStateListener() {
            override fun onCallStateChanged(state: Int, incomingNumber: String?) {
                super.onCallStateChanged(state, incomingNumber)
                // The listener reports IDLE at once on registration: with no call before it, it is no call ending.
                val previous = lastState
                lastState = state
                // For example, a first IDLE with previous null returns here, RINGING is reported,
                // and the IDLE after it goes out as DISCONNECTED; a repeated IDLE is dropped,
                // while a repeated RINGING or OFFHOOK is still reported.
                if (state == TelephonyManager.CALL_STATE_IDLE && (previous == null || previous == state)) return
                CallStateHandler.getInstance(applicationContext).apply {
                    setCallController(this@PhoneStateListenerService)

                    // A null or empty incomingNumber becomes "Unknown" inside GsmCall.
                    handleCall(
                        CallStateHandler.GsmCall(
                            status = this@PhoneStateListenerService.getCallStatus(state),

                            number = incomingNumber
                        )
                    )
                }
            }
        }
        telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        phoneStateListener?.let {
            telephonyManager?.listen(it, PhoneStateListener.LISTEN_CALL_STATE)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // LISTEN_NONE unregisters the listener before the references to it are cleared.
        telephonyManager?.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
        telephonyManager = null
        phoneStateListener = null
    }

    override fun setMicMuted(muted: Boolean) {
        // audioManager is assigned in onCreate, so this call must come after onCreate.
        audioManager.isMicrophoneMute = muted

        try {
            // A null instance ends the method without muting further; a missing class or method
            // throws into the catch.
            val telecomService = getTelecomInstance() ?: return
            // Each declared method whose name contains setMute gets invoked with muted; one
            // with a different signature throws, and the catch below ends the loop.
            telecomService.javaClass.declaredMethods
                .filter { it.name.contains("setMute") }
                .forEach { it.invoke(telecomService, muted) }
        } catch (e: Exception) {
            Log.e("PhoneStateListenerSvc", "", e)
        }
    }

    override fun setSpeakerOn(speakerOn: Boolean) {
        audioManager.isSpeakerphoneOn = speakerOn
    }

    // Answers by simulating a headset hook key press; HTC devices without a wired headset get plug broadcasts around it.
    override fun answerCall() {
        val sendHeadsetKeys = Build.MANUFACTURER?.uppercase(Locale.ROOT) == "HTC" && !audioManager.isWiredHeadsetOn
        if (sendHeadsetKeys) sendHeadsetPlugBroadcast(true)
        try {
            var invokeFail = false
            try {
                // Runs the command text from ReflectionNames with the headset hook key code
                // appended, as a separate process.
                val process = Runtime.getRuntime()
                    .exec(ReflectionNames.getKeyEventCommand() + KeyEvent.KEYCODE_HEADSETHOOK.toString())
                // A background thread waits for the process and closes its streams, so answerCall
                // returns without blocking.
                Thread {
                    try {
                        process.waitFor()
                        process.outputStream.close()
                        process.inputStream.close()
                        process.errorStream.close()
                    } catch (e: Exception) {
                        Log.e("PhoneStateListenerSvc", "", e)
                    } finally {
                        process.destroy()
                    }
                }.start()
            } catch (e: IOException) {
                // Only an IOException from exec switches to the broadcast fallback; other
                // exceptions still propagate after both finally blocks run.
                invokeFail = true
            } finally {
                // The fallback sends a down and then an up media-button event for the hook key,
                // delivered only to receivers holding CALL_PRIVILEGED.
                if (invokeFail) {
                    sendOrderedBroadcast(
                        Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(
                            Intent.EXTRA_KEY_EVENT,
                            KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK)
                        ), "android.permission.CALL_PRIVILEGED"
                    )
                    sendOrderedBroadcast(
                        Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(
                            Intent.EXTRA_KEY_EVENT,
                            KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK)
                        ), "android.permission.CALL_PRIVILEGED"
                    )
                }
            }
        } finally {
            // The unplug broadcast is sent whatever happened above, pairing it with the earlier
            // plug broadcast.
            if (sendHeadsetKeys) sendHeadsetPlugBroadcast(false)
        }
    }

    override fun playDtmf(digit: Char) {
        try {
            val telecomService = getTelecomInstance() ?: return
            // Each declared method is checked against both names, in the order getDeclaredMethods
            // returns them; one matching the play name gets the digit, and one matching the stop
            // name is called without arguments.
            telecomService.javaClass.declaredMethods.forEach {
                if (it.name.contains(ReflectionNames.getPlayToneMethodName())) {
                    it.invoke(telecomService, digit)
                }
                if (it.name.contains(ReflectionNames.getStopToneMethodName())) {
                    it.invoke(telecomService)
                }
            }
        } catch (e: Exception) {
            Log.e("PhoneStateListenerSvc", "", e)
        }
    }

    override fun endCall() {
        try {
            // Looks up the concrete class of the held TelephonyManager by its name.
            val telephonyClass =
                Class.forName(telephonyManager?.javaClass?.name ?: "")
            val telephonyGetter = telephonyClass
                .getDeclaredMethod(ReflectionNames.getTelephonyGetterName())

            telephonyGetter.isAccessible = true

            // The getter named by ReflectionNames is made accessible, and the class of its result
            // is then searched for the end-call method; a missing method or an access failure
            // lands in the catch.
            val telephonyInstance = telephonyGetter.invoke(telephonyManager)

            val telephonyClassInstance = Class.forName(telephonyInstance?.javaClass?.name ?: "")

            val endCallMethod = telephonyClassInstance
                .getDeclaredMethod(ReflectionNames.getEndCallMethodName())
            endCallMethod.isAccessible = true
            endCallMethod.invoke(telephonyInstance)
        } catch (e : Exception) {
            Log.e("PhoneStateListenerSvc", "", e)
        }
    }

    private fun getTelecomInstance(): Any? {
        // Loads the class named by ReflectionNames and calls its no-argument getInstance; invoking
        // with a null receiver works only if that method is static.
        val telecom =
            classLoader.loadClass(ReflectionNames.getServiceClassName())
        return telecom
            .getDeclaredMethod("getInstance").invoke(null)
    }

    private fun sendHeadsetPlugBroadcast(pluggedIn: Boolean) {
        // FLAG_RECEIVER_REGISTERED_ONLY limits delivery to receivers registered at runtime; the
        // state extra is 1 for plugged in and 0 for unplugged.
        val broadcast = Intent(Intent.ACTION_HEADSET_PLUG)
            .addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY)
            .putExtra("state", if (pluggedIn) 1 else 0)
            .putExtra("name", ReflectionNames.getHeadsetName())

        try {
            sendOrderedBroadcast(broadcast, null)
        } catch (e: Exception) {
            Log.e("PhoneStateListenerSvc", "", e)
        }
    }
}
