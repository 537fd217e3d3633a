package org.greenrobot.rate

/** The rate dialog's outcome: whether it was shown, whether it was closed with the close button, and the rate. */
fun interface RateListener {
    fun onRateResult(isShown: Boolean, isClosed: Boolean, rate: Int)
}
