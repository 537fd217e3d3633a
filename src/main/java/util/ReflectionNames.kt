package util

/** Names of the telephony internals the phone-state controller reaches by reflection or shell. */
object ReflectionNames {
    fun getKeyEventCommand() = "input keyevent "

    fun getServiceClassName() = "com.android.internal.telephony.CallManager"

    fun getPlayToneMethodName() = "startDtmf"

    fun getStopToneMethodName() = "stopDtmf"

    fun getTelephonyGetterName() = "getITelephony"

    fun getEndCallMethodName() = "endCall"

    fun getHeadsetName() = "Headset"
}
