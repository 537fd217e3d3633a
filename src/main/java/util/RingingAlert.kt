/*
 * Toggles the torch of the first camera that reports a flash, on the main thread, every BLINK_MS
 * until stopped. One instance per process holds the state and is built on the application context.
 * start is ignored while the blink is already running. stop cancels the pending toggle and turns
 * the torch off if it was left on.
 */
package util

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.Looper
import android.util.Log

/** Blinks the torch while a call rings. */
class RingingAlert private constructor(context: Context) {
    private val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    private val handler = Handler(Looper.getMainLooper())
    private var torchOn = false
    private var running = false

    private val blink = object : Runnable {
        override fun run() {
            setTorch(!torchOn)
            handler.postDelayed(this, BLINK_MS)
        }
    }

    fun start() {
        if (running) return
        running = true
        handler.post(blink)
    }

    fun stop() {
        running = false
        handler.removeCallbacks(blink)
        if (torchOn) setTorch(false)
    }

    private fun setTorch(on: Boolean) {
        try {
            // The camera list is searched on each toggle. On a device without a flash every toggle
            // returns here, so torchOn stays false.
            val cameraId = cameraManager.cameraIdList.firstOrNull {
                cameraManager.getCameraCharacteristics(it).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
            } ?: return
            cameraManager.setTorchMode(cameraId, on)
            // torchOn changes only after setTorchMode succeeds, so a failed call keeps the old
            // value and the next toggle tries the same state again.
            torchOn = on
        } catch (e: Exception) {
            Log.e("RingingAlert", "", e)
        }
    }

    companion object {
        private const val BLINK_MS = 300L
        private var instance: RingingAlert? = null

        fun getInstance(context: Context): RingingAlert =
            instance ?: RingingAlert(context.applicationContext).also { instance = it }
    }
}
