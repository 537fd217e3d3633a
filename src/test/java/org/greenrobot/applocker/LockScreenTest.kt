/*
 * Exercises GestureUnlockActivity as it appears over another app. setUp registers a fake package
 * with a green icon and stores a recovery question and answer. Each test then stores a PIN or a
 * pattern and starts the lock with createLockIntent for that package, reading views from the
 * fragment shown by the navLockUnlock host. The tests follow wrong PINs through the attempt
 * counter to recovery and a new password. They also check that a correct pattern unlocks on the
 * chosen theme and background, and what the back key does.
 */
package org.greenrobot.applocker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.lock.AppLockPrefs
import app.lock.BackgroundTheme
import app.lock.GestureKeyStore
import app.lock.LockType
import app.lock.ThemeType
import app.resource.ViewIds
import org.greenrobot.applocker.view.gesture.GestureUnlockActivity
import org.greenrobot.applocker.widget.LockPinView
import org.greenrobot.applocker.widget.pattern.PatternLockImageView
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
class LockScreenTest {
    private val app get() = LockerTestState.app

    @Before
    fun setUp() {
        LockerTestState.reset()
        // The package is installed in the shadow package manager so the lock screen can load its
        // label and icon; a plain green ColorDrawable lets the test identify the icon by its
        // color.
        val info = ApplicationInfo().apply { packageName = "com.example.bank"; nonLocalizedLabel = "Bank" }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = info.packageName; applicationInfo = info })
        shadowOf(app.packageManager).setApplicationIcon(info.packageName, ColorDrawable(Color.GREEN))
        AppLockPrefs.setSecretQuestion(app, "First pet?")
        AppLockPrefs.setRecoveryCode(app, "Rex")
    }

    /**
     * Builds the lock for the fake package, runs it to resumed and idles the looper so the first
     * screen is in place before the test reads it.
     */
    private fun lock(): GestureUnlockActivity = Robolectric.buildActivity(
        GestureUnlockActivity::class.java, GestureUnlockActivity.createLockIntent(app, "com.example.bank")
    ).setup().get().also { ShadowLooper.idleMainLooper() }

    private fun screen(activity: GestureUnlockActivity): View = LockerUi.fragment(activity, ViewIds.navLockUnlock).requireView()
    private fun text(activity: GestureUnlockActivity, id: Int) = screen(activity).findViewById<TextView>(id).text.toString()

    @Test
    fun wrongPinsCountDownToRecoveryWhichSetsANewPassword() {
        LockerTestState.setPassword(listOf(1, 2, 3, 4), LockType.PIN)
        AppLockPrefs.setIntruderPhotoEnabled(app, true) // no camera here: the wrong entries go without photo
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = lock()
        assertEquals(Color.GREEN, (screen(activity).findViewById<ImageView>(ViewIds.ivAppIcon).drawable as ColorDrawable).color)
        assertEquals("Enter the passcode to unlock", text(activity, ViewIds.tvPasswordMessage))
        // The back button is gone when the lock guards another app.
        assertEquals(View.GONE, activity.findViewById<View>(ViewIds.ivGestureBackBtn).visibility)

        val pin = screen(activity).findViewById<LockPinView>(ViewIds.viewLockPin)
        // Three tries in all: the first wrong PIN leaves 2 attempts, the second leaves 1 with a
        // stored failure count of 2, and the third opens recovery instead of showing 0.
        LockerUi.enterPin(pin, listOf(9, 9, 9, 9))
        assertEquals("Wrong password", text(activity, ViewIds.tvPasswordMessage))
        // A wrong entry also turns the message red, #ea4954.
        assertEquals(Color.parseColor("#ea4954"), screen(activity).findViewById<TextView>(ViewIds.tvPasswordMessage).currentTextColor)
        assertEquals("Attempts left: 2", text(activity, ViewIds.tvPasswordRemainingAttempt))
        LockerUi.enterPin(pin, listOf(4, 3, 2, 1))
        assertEquals("Attempts left: 1", text(activity, ViewIds.tvPasswordRemainingAttempt))
        assertEquals(2, AppLockPrefs.getAttemptCount(app))
        LockerUi.enterPin(pin, listOf(0, 0, 0, 0))

        assertEquals(ViewIds.navRecoverySecretAnswerFragment, LockerUi.destination(activity, ViewIds.navLockUnlock))
        assertEquals("First pet?", text(activity, ViewIds.tvSecretQuestion))
        val answer = screen(activity).findViewById<EditText>(ViewIds.etRecoveryCode)
        val next = screen(activity).findViewById<View>(ViewIds.tvBtnEnterSecretAnswer)
        answer.setText("rex") // exact match only
        // The answer is checked as the text changes, with no click: a mismatch disables next and
        // sets an error on the field itself.
        assertFalse(next.isEnabled)
        assertEquals("The answer does not match", answer.error)
        answer.setText("Rex")
        assertTrue(next.isEnabled)
        LockerUi.click(screen(activity), ViewIds.tvBtnEnterSecretAnswer)

        // A correct answer leads to a new password, pattern by default; saving finishes the lock
        // with RESULT_OK, resets the failure count to 0 and replaces the stored code.
        assertEquals(ViewIds.navCreatePasswordFragment, LockerUi.destination(activity, ViewIds.navLockUnlock))
        val pattern = screen(activity).findViewById<PatternLockImageView>(ViewIds.lockPatternCreate)
        LockerUi.drawPattern(pattern, listOf(3, 5, 7, 8))
        LockerUi.drawPattern(pattern, listOf(3, 5, 7, 8))
        LockerUi.click(screen(activity), ViewIds.tvBtnSavePattern)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(0, AppLockPrefs.getAttemptCount(app))
        assertTrue(GestureKeyStore(app).matches(listOf(3, 5, 7, 8)))
    }

    @Test
    fun theRightPatternUnlocksOnTheChosenTheme() {
        LockerTestState.setPassword(listOf(1, 2, 3), LockType.PATTERN)
        // Theme and background ids are stored before the activity starts, so the lock screen reads
        // them when it is built.
        AppLockPrefs.setLockThemePatternId(app, ThemeType.MOON.id)
        AppLockPrefs.setLockBgThemePatternId(app, BackgroundTheme.BG3.id)
        val activity = lock()
        assertEquals("Draw the pattern to unlock", text(activity, ViewIds.tvPasswordMessage))

        // Reads the fill color of a GradientDrawable, so the checks compare against the theme's
        // own resources rather than fixed colors; any other drawable type fails with a
        // ClassCastException.
        fun color(d: android.graphics.drawable.Drawable?) = (d as GradientDrawable).color!!.defaultColor
        val background = screen(activity).findViewById<ImageView>(ViewIds.ivBackgroundTheme)
        assertEquals(color(ContextCompat.getDrawable(app, BackgroundTheme.BG3.imageRes)), color(background.drawable))
        val dot = screen(activity).findViewById<ImageView>(ViewIds.ivDotNumber5)
        assertEquals(color(ContextCompat.getDrawable(app, ThemeType.MOON.defaultItem)), color(dot.drawable))

        // The correct 1-2-3 finishes the lock at once with RESULT_OK, with no save step.
        LockerUi.drawPattern(screen(activity).findViewById(ViewIds.viewLockPattern), listOf(1, 2, 3))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun backOnAnotherAppsLockScreenGoesHome() {
        LockerTestState.setPassword(listOf(1, 2, 3), LockType.PATTERN)
        val activity = lock()
        // Back finishes the lock and starts an intent with CATEGORY_HOME.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        assertTrue(shadowOf(activity).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
    }
}
