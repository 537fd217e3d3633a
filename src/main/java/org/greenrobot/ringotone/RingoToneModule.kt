/*
 * Holds one process-wide pair of ad objects and a flag, which the host app supplies through
 * configure before the ringtone activity runs. configure replaces any earlier instance, and
 * getInstance throws until configure has been called. startActivity opens the ringtone screen from
 * any context.
 */
package org.greenrobot.ringotone

import ads.BannerAd
import ads.RemoteConfigGate
import android.content.Context
import android.content.Intent

class RingoToneModule private constructor(
    val inters: RemoteConfigGate,
    val nativeModule: BannerAd,
    val enabled: Boolean,
) {
    companion object {
        private var instance: RingoToneModule? = null

        fun configure(
            moduleInters: RemoteConfigGate,
            moduleNative: BannerAd,
            enabled: Boolean,
        ) {
            instance = RingoToneModule(moduleInters, moduleNative, enabled)
        }

        fun getInstance(): RingoToneModule =
            instance ?: throw IllegalStateException("RingToneModule is not configured")

        fun startActivity(context: Context) {
            context.startActivity(Intent(context, RingoToneActivity::class.java))
        }
    }
}
