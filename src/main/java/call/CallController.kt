package call

/** In-call controls of the current call (the InCallService or the phone-state listener). */
interface CallController {
    fun setMicMuted(muted: Boolean)

    fun setSpeakerOn(speakerOn: Boolean)

    fun answerCall()

    fun playDtmf(digit: Char)

    fun endCall()
}
