/*
 * Exercises premium status and the subscription screen end to end under Robolectric. setUp repeats
 * the application's start sequence (remote config, ad SDK, PremiumManager configure and
 * entitlement registration) and records each status the entitlement callback reports. Tests grant
 * the premium access level, open SubscriptionActivity through PaywallLauncher intents and click
 * the buttons found in its view tree. They then check result codes, the next started activity,
 * toasts and logged analytics events. The adapty.data system property chooses the paywall data
 * file that is read, and tearDown clears it.
 */
package app.viewids

import ads.AdHelper
import ads.AdsTestState
import ads.RemoteConfigHelper
import ads.applovin.AppLovinInitializer
import admost.sdk.base.AdMost
import adjust.tracking.AdjustModule
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import app.resources.IdRes
import app.resources.RemoteConfigDefaults
import app.resources.StringRes
import app.viewids.StringRes as PaywallStrings
import com.adapty.Adapty
import com.adapty.AdaptyStandIn
import com.adapty.ui.AdaptyPaywallView
import com.adapty.utils.AdaptyResult
import com.dornerex.callscreen.ui.subscription.SubscriptionActivity
import com.google.firebase.analytics.FirebaseAnalytics
import dialogs.PremiumDialogFragment
import java.io.File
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import paywall.PaywallLauncher

/** The subscription stand-in answers unpaid; only these tests grant the premium access level. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    /**
     * This is a getter rather than a stored value, so each access reads AdsTestState.app as it
     * stands after reset.
     */
    private val app get() = AdsTestState.app
    /**
     * Holds each value the entitlement callback delivers, in order; after setUp, the first test
     * expects exactly one false.
     */
    private val statuses = mutableListOf<Boolean>()

    @Before
    fun setUp() {
        AdsTestState.reset()
        AdaptyStandIn.reset()
        // A fresh process, as at the app's start: the subscription SDK is configured before Adjust
        AdjustModule::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // What the Application does at start, in its order
        RemoteConfigHelper.init(app, RemoteConfigDefaults.INSTANCE.defaults)
        AppLovinInitializer.init(app, "applovin_sdk_key")
        PremiumManager.configure(app, StringRes.adapty_public_sdk_key)
        // The callback appends every reported status and marks AdHelper initialized only on an
        // active one, so an unpaid start leaves ads uninitialized.
        PremiumManager.registerEntitlement(app, StringRes.adapty_access_level_premium) { active ->
            statuses += active
            if (active) AdHelper.markInitialized()
        }
        // Setting up an activity and draining the main looper lets posted work, including the
        // first status report, run before a test body starts.
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
    }

    @After
    fun tearDown() {
        // The granted access level is process-wide: later tests start unpaid
        AdaptyStandIn.reset()
        // Without this, a test that points adapty.data at another file would pass that choice on
        // to later tests.
        System.clearProperty("adapty.data")
    }

    /**
     * Adds the premium level to the granted set, asks PremiumManager to check again, and drains
     * the looper so the callback has fired by the time this returns.
     */
    private fun grantPremium() {
        AdaptyStandIn.grantAccessLevel(app.getString(StringRes.adapty_access_level_premium))
        PremiumManager.refreshStatus()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Creates, starts and resumes the activity, then drains the looper so the loading and
     * analytics posted during creation have run.
     */
    private fun open(intent: Intent): ActivityController<SubscriptionActivity> =
        Robolectric.buildActivity(SubscriptionActivity::class.java, intent).setup().also { ShadowLooper.idleMainLooper() }

    /**
     * Collects every Button under root depth-first, in child order; a root that is neither a
     * Button nor a ViewGroup gives an empty list. Callers use positions, so button order in the
     * layout matters.
     */
    private fun buttons(root: View): List<Button> =
        if (root is Button) listOf(root) else (root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { buttons(g.getChildAt(it)) } } ?: emptyList()

    /**
     * Returns the names of the analytics events logged so far; the assertions use contains, so
     * repeats do not matter.
     */
    private fun events() = FirebaseAnalytics.getInstance(app).loggedEvents.map { it.name }

    @Test
    fun unpaidByDefaultAndPremiumTurnsAdsOff() {
        // Exactly one report, false, has arrived from setUp.
        assertEquals(listOf(false), statuses)
        assertFalse(PremiumManager.hasEntitlements())
        assertFalse(AdHelper.isInitialized())
        var profile: com.adapty.models.AdaptyProfile? = null
        // The cast assumes success; a failure result would throw ClassCastException here.
        Adapty.getProfile { profile = (it as AdaptyResult.Success).value }
        ShadowLooper.idleMainLooper()
        // The profile is keyed by the device id, which must also be 38 characters long.
        assertEquals(DeviceIdManager.getDeviceId(app), profile!!.customerUserId)
        assertEquals(38, profile!!.customerUserId!!.length)

        // After the grant, the callback reports true, and that report is what turns AdHelper on.
        grantPremium()
        assertEquals(true, statuses.last())
        assertTrue(AdHelper.isInitialized())
        assertTrue(PremiumManager.hasEntitlements())
    }

    @Test
    fun theUnpaidPaywallKeepsTheUserUnpaidAndClosesBack() {
        // The tag premium_icon becomes the prefix of the event names checked below, for example
        // premium_icon_display and premium_icon_close.
        val paywall = open(PaywallLauncher.createIntent(app, SubscriptionActivity::class.java, "premium_icon")).get()
        // Takes the direct children of the content frame and requires exactly one
        // AdaptyPaywallView among them; single throws for zero or for several.
        val view = paywall.findViewById<ViewGroup>(android.R.id.content).let { c -> (0 until c.childCount).map { c.getChildAt(it) } }
            .filterIsInstance<AdaptyPaywallView>().single()
        assertTrue(events().containsAll(listOf("subscription_screen_seen", "premium_icon_display", "premium_icon_paywall_seen")))

        // Destructuring is positional: the first, third and fourth buttons are weekly, restore and
        // close, and the second is ignored. Fewer than four buttons throw.
        val (weekly, _, restore, close) = buttons(view)
        weekly.performClick()
        ShadowLooper.idleMainLooper()
        // Nothing has been granted, so the purchase does not complete and the screen stays open.
        assertFalse(paywall.isFinishing)
        assertTrue(events().contains("premium_icon_paywall_continue"))

        restore.performClick()
        ShadowLooper.idleMainLooper()
        // Restore finds no access level, so a toast reports the missing subscription instead of
        // closing the screen.
        assertEquals(app.getString(PaywallStrings.mn_subs_restore_subscription_missing), ShadowToast.getTextOfLatestToast())
        assertFalse(paywall.isFinishing)

        close.performClick()
        assertTrue(paywall.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(paywall).resultCode)
        // An intent from createIntent names no next screen, so closing starts nothing.
        assertNull(shadowOf(paywall).nextStartedActivity)
        assertTrue(events().contains("premium_icon_close"))
        assertFalse(PremiumManager.hasEntitlements())
    }

    @Test
    fun beforeMainTheClosedPaywallGoesOnToTheNextScreen() {
        // createNextIntent names the activity that follows the paywall; its events use the
        // pre_main_ prefix.
        val paywall = open(PaywallLauncher.createNextIntent(app, SubscriptionActivity::class.java, AppCompatActivity::class.java)).get()
        // Back acts like close, and for this intent it also starts the named next activity.
        paywall.onBackPressedDispatcher.onBackPressed()
        assertTrue(paywall.isFinishing)
        assertEquals(AppCompatActivity::class.java.name, shadowOf(paywall).nextStartedActivity.component!!.className)
        assertTrue(events().contains("pre_main_close"))
    }

    @Test
    fun aLoadErrorShowsItsMessageAndCloses() {
        // A data file that does not exist makes loading fail during creation: the screen shows the
        // error toast, finishes and still moves on to the next activity.
        System.setProperty("adapty.data", "missing.json")
        val paywall = open(PaywallLauncher.createNextIntent(app, SubscriptionActivity::class.java, AppCompatActivity::class.java)).get()
        assertTrue(paywall.isFinishing)
        assertEquals(app.getString(PaywallStrings.mn_subs_product_load_error), ShadowToast.getTextOfLatestToast())
        assertEquals(AppCompatActivity::class.java.name, shadowOf(paywall).nextStartedActivity.component!!.className)
    }

    @Test
    fun withoutAPaywallViewTheProductsAreListedAndAPaidPurchaseFinishesWithSuccess() {
        val data = File.createTempFile("paywalls", ".json")
        // Removes each paywall's view object (a "view": {...}, entry with no nested braces), so
        // the activity falls back to its own product list under IdRes.main.
        data.writeText(File("stubs/adapty/paywalls.json").readText().replace(Regex("\"view\": \\{[^}]*\\},"), ""))
        System.setProperty("adapty.data", data.path)
        // The grant comes before opening, so buying the second product completes as paid and the
        // screen finishes with RESULT_OK.
        grantPremium()

        val paywall = open(PaywallLauncher.createIntent(app, SubscriptionActivity::class.java, "premium_icon")).get()
        val products = buttons(paywall.findViewById(IdRes.main))
        // The product buttons come first with their prices, followed by restore and close.
        assertEquals(listOf("Weekly $4.99", "Yearly $29.99", "Restore purchases", "Close"), products.map { it.text.toString() })
        products[1].performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(paywall.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(paywall).resultCode)
        // The purchase is reported to the ad mediation tracker under a name that starts with the
        // paywall's tag.
        assertTrue(AdMost.getInstance().trackedPurchases().last().startsWith("premium_icon_"))
        data.delete()
    }

    @Test
    fun thePremiumDialogLeadsToTheStoresSubscriptionManagement() {
        grantPremium()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = PremiumDialogFragment()
        // The tag given to show is the fragment tag; executePendingTransactions builds the view so
        // that requireView succeeds.
        dialog.show(activity.supportFragmentManager, "premium_icon_subs_control")
        activity.supportFragmentManager.executePendingTransactions()

        // The subscription-control row opens a VIEW intent on the store's subscriptions page, with
        // this app's package as the package query parameter.
        dialog.requireView().findViewById<View>(IdRes.llSubscriptionControl).performClick()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(app.packageName, store.data!!.getQueryParameter("package"))
        assertTrue(store.data.toString().startsWith("https://play.google.com/store/account/subscriptions"))
    }
}
