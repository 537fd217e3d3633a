/*
 * Drives the locker's password-creation flow end to end under Robolectric. Each test opens
 * MainActivity after a fresh LockerTestState reset and finds views inside the fragment that the
 * navAppLockerMain host currently shows. It then acts through LockerUi clicks, PIN entry and
 * pattern drags. After each step the tests read both the screen (messages, enabled buttons, nav
 * destination) and stored state (GestureKeyStore, AppLockPrefs), checking that a code is kept only
 * after the same code is entered twice and saved. The helpers look up the current fragment on
 * every call, so they follow the screen after each navigation.
 */
package org.greenrobot.applocker

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.lock.AppLockPrefs
import app.lock.GestureKeyStore
import app.lock.LockType
import app.resource.ViewIds
import org.greenrobot.applocker.view.MainActivity
import org.greenrobot.applocker.widget.LockPinView
import org.greenrobot.applocker.widget.pattern.PatternLockImageView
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
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CreatePasswordTest {
    /**
     * A getter, so every access reads the Application from LockerTestState instead of holding one
     * captured when the test instance was built.
     */
    private val app get() = LockerTestState.app

    /**
     * Runs before every test and clears cached statics, the database and the key file, so a
     * password stored by an earlier test cannot make MainActivity ask for an unlock.
     */
    @Before
    fun setUp() = LockerTestState.reset()

    /**
     * setup() takes the activity through create, start and resume; idling the main looper
     * afterwards lets posted work run before the test inspects views.
     */
    private fun open(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { ShadowLooper.idleMainLooper() }

    /**
     * The root view of whatever fragment the nav host shows at this moment; requireView throws if
     * that fragment has no view.
     */
    private fun screen(activity: MainActivity): View = LockerUi.fragment(activity, ViewIds.navAppLockerMain).requireView()

    private fun message(activity: MainActivity) =
        screen(activity).findViewById<TextView>(ViewIds.tvCreatePasswordMessage).text.toString()

    /**
     * Fills both fields and then presses save; the first test expects save to be disabled while
     * the fields are empty, so the text must be set before the click.
     */
    private fun setSecret(activity: MainActivity, question: String, answer: String) {
        screen(activity).findViewById<EditText>(ViewIds.etSecretQuestion).setText(question)
        screen(activity).findViewById<EditText>(ViewIds.etRecoveryCode).setText(answer)
        LockerUi.click(screen(activity), ViewIds.tvBtnSaveSecretAnswer)
    }

    @Test
    fun firstPinTwiceThenTheSecretQuestionLeadHome() {
        val activity = open()
        // The type chooser is a DialogFragment shown in the screen fragment's child manager under
        // the tag "choose_password_type"; choosing PIN and pressing continue makes the PIN pad
        // visible.
        LockerUi.click(screen(activity), ViewIds.llPasswordTypeWrapper)
        val chooser = LockerUi.fragment(activity, ViewIds.navAppLockerMain).childFragmentManager
            .findFragmentByTag("choose_password_type") as DialogFragment
        val dialogView = chooser.requireView()
        LockerUi.click(dialogView, ViewIds.rbPasswordTypePin)
        LockerUi.click(dialogView, ViewIds.tvBtnContinue)
        val pin = screen(activity).findViewById<LockPinView>(ViewIds.lockPinCreate)
        assertEquals(View.VISIBLE, pin.visibility)

        // The first 1-2-3-4 only switches the message to the confirm prompt; the second identical
        // entry enables save, and nothing is stored until save is clicked.
        LockerUi.enterPin(pin, listOf(1, 2, 3, 4))
        assertEquals("Enter the passcode again to confirm", message(activity))
        LockerUi.enterPin(pin, listOf(1, 2, 3, 4))
        assertTrue(screen(activity).findViewById<View>(ViewIds.tvBtnSavePattern).isEnabled)
        LockerUi.click(screen(activity), ViewIds.tvBtnSavePattern)

        assertTrue(GestureKeyStore(app).matches(listOf(1, 2, 3, 4)))
        // The reversed code uses the same digits and length, so this shows the stored code is
        // compared in order.
        assertFalse(GestureKeyStore(app).matches(listOf(4, 3, 2, 1)))
        assertEquals(LockType.PIN.value, AppLockPrefs.getLockType(app))
        assertFalse(AppLockPrefs.isLocked(app)) // "is_lock" = no password yet
        // After the first save the host goes to the secret answer screen, not home.
        assertEquals(ViewIds.navSetSecretAnswerFragment, LockerUi.destination(activity, ViewIds.navAppLockerMain))

        // Save for the secret answer starts disabled; setSecret then stores both texts exactly and
        // lands on home.
        assertFalse(screen(activity).findViewById<View>(ViewIds.tvBtnSaveSecretAnswer).isEnabled)
        setSecret(activity, "First pet?", "Rex")
        assertEquals("First pet?", AppLockPrefs.getSecretQuestion(app))
        assertEquals("Rex", AppLockPrefs.getRecoveryCode(app))
        assertEquals(ViewIds.navHomeFragment, LockerUi.destination(activity, ViewIds.navAppLockerMain))
    }

    @Test
    fun thePasswordTypeChooserStillClosesAfterTheScreenIsRecreated() {
        // Keeps the controller so recreate() can rebuild the activity as on a configuration
        // change; the chooser is opened before and looked up again afterwards in the rebuilt
        // screen's child manager.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        LockerUi.click(screen(controller.get()), ViewIds.llPasswordTypeWrapper)
        controller.recreate()
        ShadowLooper.idleMainLooper()
        val fragments = LockerUi.fragment(controller.get(), ViewIds.navAppLockerMain).childFragmentManager
        val chooser = fragments.findFragmentByTag("choose_password_type") as DialogFragment
        // Continue is pressed on the restored dialog with no type picked; the test only expects
        // the dialog to be gone once the looper idles.
        LockerUi.click(chooser.requireView(), ViewIds.tvBtnContinue)
        ShadowLooper.idleMainLooper()

        // findFragmentByTag returns null only if the dialog fragment was removed from the manager,
        // not just hidden.
        assertNull(fragments.findFragmentByTag("choose_password_type"))
    }

    @Test
    fun aDifferentSecondPatternIsRefusedUntilItMatches() {
        val activity = open()
        // With no type chosen, the creation screen offers the pattern grid, so it is used without
        // opening the chooser.
        val pattern = screen(activity).findViewById<PatternLockImageView>(ViewIds.lockPatternCreate)
        val save = screen(activity).findViewById<View>(ViewIds.tvBtnSavePattern)

        LockerUi.drawPattern(pattern, listOf(1, 2, 3, 6))
        assertEquals("Draw the pattern again to confirm", message(activity))
        // A different second pattern (1-5-9) keeps save disabled and leaves the confirm prompt, so
        // the first pattern stays the one to match; drawing 1-2-3-6 again then enables save.
        LockerUi.drawPattern(pattern, listOf(1, 5, 9))
        assertFalse(save.isEnabled)
        assertEquals("Draw the pattern again to confirm", message(activity))
        LockerUi.drawPattern(pattern, listOf(1, 2, 3, 6))
        assertTrue(save.isEnabled)
        LockerUi.click(screen(activity), ViewIds.tvBtnSavePattern)

        assertTrue(GestureKeyStore(app).matches(listOf(1, 2, 3, 6)))
        assertEquals(LockType.PATTERN.value, AppLockPrefs.getLockType(app))
    }

    @Test
    fun settingsChangeTheQuestionAndThePassword() {
        // A stored PIN plus question and answer make MainActivity start an unlock request for a
        // result; answering RESULT_OK stands for a correct unlock.
        LockerTestState.setPassword(listOf(1, 2, 3, 4), LockType.PIN)
        AppLockPrefs.setSecretQuestion(app, "First pet?")
        AppLockPrefs.setRecoveryCode(app, "Rex")
        val activity = open()
        val ask = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(ask.intent, Activity.RESULT_OK, null)
        LockerUi.click(activity.window.decorView, ViewIds.ivMainSettingsBtn)
        assertEquals(ViewIds.navSettingsFragment, LockerUi.destination(activity, ViewIds.navAppLockerMain))
        // Settings opens through the stub gate from LockerTestState, which records the key
        // "app_locker_inters" and runs the navigation at once.
        assertEquals(listOf("app_locker_inters"), LockerTestState.interstitialKeys)

        LockerUi.click(screen(activity), ViewIds.tvBtnChangeSecurityQuestion)
        // The change-question screen is prefilled with the stored question; saving returns to
        // settings instead of going home as on first setup.
        assertEquals("First pet?", screen(activity).findViewById<EditText>(ViewIds.etSecretQuestion).text.toString())
        setSecret(activity, "Home town?", "Lyon")
        assertEquals(ViewIds.navSettingsFragment, LockerUi.destination(activity, ViewIds.navAppLockerMain))
        assertEquals("Home town?", AppLockPrefs.getSecretQuestion(app))
        assertEquals("Lyon", AppLockPrefs.getRecoveryCode(app))

        // Resetting the password reuses the creation screen; drawing 7-5-3 twice and saving
        // replaces the stored PIN and switches the lock type to pattern.
        LockerUi.click(screen(activity), ViewIds.tvBtnResetChangePattern)
        val pattern = screen(activity).findViewById<PatternLockImageView>(ViewIds.lockPatternCreate)
        LockerUi.drawPattern(pattern, listOf(7, 5, 3))
        LockerUi.drawPattern(pattern, listOf(7, 5, 3))
        LockerUi.click(screen(activity), ViewIds.tvBtnSavePattern)
        assertEquals(ViewIds.navSettingsFragment, LockerUi.destination(activity, ViewIds.navAppLockerMain))
        assertTrue(GestureKeyStore(app).matches(listOf(7, 5, 3)))
        assertEquals(LockType.PATTERN.value, AppLockPrefs.getLockType(app))
    }
}
