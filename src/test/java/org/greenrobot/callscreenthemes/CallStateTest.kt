/*
 * Feeds telephony call states through Robolectric's TelephonyManager shadow into
 * PhoneStateListenerService. It then checks three results: the status and number pairs that reach
 * CallStateHandler's tracker, the CallActivity that gets started, and the camera torch used as a
 * ringing flash. Permissions, a flash-capable camera "0" and the alert setting are all in place
 * before the service is set up, so the listener starts with them.
 */
package org.greenrobot.callscreenthemes

import android.Manifest
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.telephony.TelephonyManager
import org.greenrobot.callscreenthemes.activity.CallActivity
import org.greenrobot.callscreenthemes.service.CallStateHandler
import org.greenrobot.callscreenthemes.service.CallStateHandler.CallStatus
import org.greenrobot.callscreenthemes.service.PhoneStateListenerService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowLooper
import util.AlertSettings

/** The phone-state path: telephony states become call states for the call screen, and the flash blinks while ringing. */
@RunWith(RobolectricTestRunner::class)
class CallStateTest {
    private lateinit var support: CallThemesTestSupport

    @Before
    fun setUp() {
        support = CallThemesTestSupport()
    }

    @After
    fun tearDown() = support.stop()

    @Test
    fun phoneStatesBecomeCallStatesAndTheFlashBlinksWhileRinging() {
        val app = support.app
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG)
        val camera = app.getSystemService(CameraManager::class.java)
        // Camera "0" reports a flash, giving the ringing alert a torch it can switch.
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(camera).addCamera("0", characteristics)
        AlertSettings.setAlertEnabled(app, true)
        val events = mutableListOf<Pair<CallStatus?, String?>>()
        // Each tracker update is stored in order as a (status, number) pair for the final
        // comparison.
        CallStateHandler.getInstance(app).getTracker().subscribe { events += it.getStatus() to it.getNumber() }

        Robolectric.setupService(PhoneStateListenerService::class.java)
        // the listener reports IDLE on registration: that is no call ending
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(events.isEmpty())

        val telephony = shadowOf(app.getSystemService(TelephonyManager::class.java))
        // Ringing with a number starts CallActivity and turns the torch on; the main looper is
        // idled first so both can happen before the checks.
        telephony.setCallState(TelephonyManager.CALL_STATE_RINGING, "5550100")
        ShadowLooper.idleMainLooper()
        assertEquals(CallActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(shadowOf(camera).getTorchMode("0"))

        telephony.setCallState(TelephonyManager.CALL_STATE_OFFHOOK, null)
        // Going off hook turns the torch off again: it is lit only while ringing.
        assertFalse(shadowOf(camera).getTorchMode("0"))
        telephony.setCallState(TelephonyManager.CALL_STATE_IDLE, null)

        // Three events, not four, because the IDLE reported at registration was dropped. The
        // OFFHOOK and IDLE states carry a null number, which reaches the tracker as "Unknown".
        assertEquals(
            listOf(CallStatus.RINGING to "5550100", CallStatus.ACTIVE to "Unknown", CallStatus.DISCONNECTED to "Unknown"),
            events
        )
    }
}
