/*
 * Drives ConsentManager through both paths. Outside the consent area, the start goes on at once
 * without a dialog. Inside it, which the second test enters by marking the app debuggable, a
 * dialog asks first. setUp resets shared state, empties a preferences file and initialises
 * TutorialProvider with a callback that keeps the ConsentInformation it reports. Each test then
 * binds a settings row and checks its visibility: hidden outside the area, shown after the form
 * was answered in it, and hidden again after AdHelper.markInitialized.
 */
package ads

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.ump.ConsentInformation
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ConsentManagerTest {
    /**
     * Lazy, so the activity is first built inside setUp, after AdsTestState.reset has run.
     */
    private val activity by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }
    private var consented: ConsentInformation? = null

    @Before
    fun setUp() {
        AdsTestState.reset()
        // Each test starts with this preferences file empty.
        activity.getSharedPreferences("ump_consent_stand_in", 0).edit().clear().commit()
        // The last callback keeps the consent information, so the second test can check its status
        // after the dialog.
        TutorialProvider.init(null, { it.onResult(true) }, admost.AdMostConfig(), { consented = it })
    }

    @After
    fun tearDown() = AdsTestState.cleanUp()

    private fun consentEvents() =
        FirebaseAnalytics.getInstance(activity).loggedEvents.count { it.name == "consent_done" }

    @Test
    fun outsideTheConsentAreaTheStartGoesOnWithoutAForm() {
        // Counting relative to a value taken first means only the consent_done event this call
        // adds is checked, whatever earlier code logged.
        val before = consentEvents()
        var result: Boolean? = null
        ConsentManager.requestConsent(activity) { result = it }
        ShadowLooper.idleMainLooper()

        // Outside the area the callback gets true once the looper runs, with one consent_done
        // event and no dialog shown.
        assertEquals(true, result)
        assertEquals(before + 1, consentEvents())
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        val row = View(activity)
        ConsentManager.bindConsentView(activity, row)
        ShadowLooper.idleMainLooper()
        // With no consent to change, the settings row is hidden.
        assertEquals(View.GONE, row.visibility)
    }

    @Test
    fun inTheConsentAreaTheFormAsksAndTheSettingsRowReopensIt() {
        AdsTestState.setDebuggable()
        var result: Boolean? = null
        ConsentManager.requestConsent(activity) { result = it }
        ShadowLooper.idleMainLooper()
        // Inside the area the callback waits for the form's answer, and loadingState reads true
        // meanwhile.
        assertNull(result)
        assertEquals(true, ConsentManager.loadingState.value)

        // Accepting through the positive button completes the request and sets the status to
        // OBTAINED.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(true, result)
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, consented!!.consentStatus)

        val row = View(activity)
        ConsentManager.bindConsentView(activity, row)
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, row.visibility)
        row.performClick()
        ShadowLooper.idleMainLooper()
        // Clicking the bound row opens the form again.
        assertTrue((ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).isShowing)

        // After markInitialized, binding the row again hides it.
        AdHelper.markInitialized()
        ConsentManager.bindConsentView(activity, row)
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, row.visibility)
    }
}
