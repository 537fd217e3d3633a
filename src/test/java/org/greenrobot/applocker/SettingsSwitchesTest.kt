/*
 * Checks that settings switches reach the lock screen. With a stored pattern, the test unlocks
 * MainActivity, opens settings, flips hide-pattern, vibration and fingerprint, and reads each one
 * back from AppLockPrefs. It then starts GestureUnlockActivity and draws on its pattern. A touched
 * dot must keep its regular look, and a wrong pattern must count an attempt without vibrating.
 */
package org.greenrobot.applocker

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.os.VibratorManager
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import app.lock.AppLockPrefs
import app.lock.LockType
import app.resource.ViewIds
import org.greenrobot.applocker.view.MainActivity
import org.greenrobot.applocker.view.gesture.GestureUnlockActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SettingsSwitchesTest {
    private val app get() = LockerTestState.app

    @Before
    fun setUp() {
        LockerTestState.reset()
        LockerTestState.setPassword(listOf(1, 2, 3), LockType.PATTERN)
    }

    @Test
    fun theSwitchesHideThePatternLineAndStopTheVibration() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // RESULT_OK to the unlock request stands for a correct entry, so settings can open.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        LockerUi.click(activity.window.decorView, ViewIds.ivMainSettingsBtn)
        val settings = LockerUi.fragment(activity, ViewIds.navAppLockerMain).requireView()
        val vibrate = settings.findViewById<SwitchCompat>(ViewIds.switchVibratePattern)
        assertTrue(vibrate.isChecked) // on by default
        // Each click toggles one switch from its default: hide line and fingerprint go from off to
        // on, and vibration from on to off.
        LockerUi.click(settings, ViewIds.switchHidePattern)
        LockerUi.click(settings, ViewIds.switchVibratePattern)
        LockerUi.click(settings, ViewIds.switchFingerPrint)
        assertTrue(AppLockPrefs.isLockHideLine(app))
        assertFalse(AppLockPrefs.isPatternVibration(app))
        assertTrue(AppLockPrefs.isFingerprintEnabled(app))

        val lock = Robolectric.buildActivity(GestureUnlockActivity::class.java,
            GestureUnlockActivity.createLockIntent(app, "com.example.bank")).setup().get()
        ShadowLooper.idleMainLooper()
        val pattern = LockerUi.fragment(lock, ViewIds.navLockUnlock).requireView()
            .findViewById<org.greenrobot.applocker.widget.pattern.PatternLockImageView>(ViewIds.viewLockPattern)
        val dot = pattern.findViewById<ImageView>(ViewIds.ivDotNumber1)
        // The color of dot 1 before any touch; with the line hidden, a DOWN on its centre must
        // leave it unchanged.
        val regular = (dot.drawable as GradientDrawable).color
        val time = android.os.SystemClock.uptimeMillis()
        pattern.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN,
            (dot.left + dot.right) / 2f, (dot.top + dot.bottom) / 2f, 0))
        assertEquals(regular, (dot.drawable as GradientDrawable).color) // no feedback while drawing
        // The cancel ends that half-made gesture, so drawPattern starts a fresh one.
        pattern.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_CANCEL, 0f, 0f, 0))
        // 9-8-7 differs from the stored 1-2-3; one failure is counted and, with vibration off, the
        // vibrator stays idle.
        LockerUi.drawPattern(pattern, listOf(9, 8, 7)) // wrong
        assertEquals(1, AppLockPrefs.getAttemptCount(app))
        assertFalse(shadowOf(app.getSystemService(VibratorManager::class.java).defaultVibrator).isVibrating)
    }
}
