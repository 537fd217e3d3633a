/*
 * Opens the first background (forest) from the home grid into the preview destination, then checks
 * its download, its entry in the recent list, and applying and cancelling its theme through
 * ThemeStore and ThemeFiles. openPreview is the shared entry point; it treats the apply button
 * reading "Apply theme" as the preview being ready. The first test makes the app the default
 * dialer so apply goes straight through. The second makes only the dialer role available and walks
 * the permission sheet and the role request first.
 */
package org.greenrobot.callscreenthemes

import android.app.Activity
import android.app.role.RoleManager
import android.content.Intent
import android.telecom.TelecomManager
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.ids.ViewIds
import org.greenrobot.callscreenthemes.activity.CallScreenThemesActivity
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import store.FavoriteStore
import storage.ThemeStore
import util.ThemeFiles

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PreviewFragmentTest {
    private lateinit var support: CallThemesTestSupport

    @Before
    fun setUp() {
        support = CallThemesTestSupport()
    }

    @After
    fun tearDown() = support.stop()

    /** Opens the themes and chooses the first background (forest): it is downloaded and previewed. */
    private fun openPreview(): CallScreenThemesActivity {
        val activity = Robolectric.buildActivity(CallScreenThemesActivity::class.java).setup().get()
        val grid = activity.findViewById<RecyclerView>(ViewIds.rv_backgrounds)
        // Position 0 of the stub data is forest.
        support.waitUntil("the backgrounds") { grid.findViewHolderForAdapterPosition(0) != null }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val host = activity.supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment_content_main) as NavHostFragment
        support.waitUntil("the preview") { host.navController.currentDestination?.id == ViewIds.nav_preview }
        // The label is the readiness signal, since the button only offers applying once the
        // preview is ready.
        support.waitUntil("the apply button") { applyButton(activity)?.text?.toString() == "Apply theme" }
        return activity
    }

    private fun applyButton(activity: Activity) = activity.findViewById<TextView>(ViewIds.tv_apply_theme)

    @Test
    fun previewsTheDownloadedBackgroundThenAppliesAndCancelsItsTheme() {
        // With the app as default dialer no role sheet appears, so the first apply click applies
        // the theme.
        shadowOf(support.app.getSystemService(TelecomManager::class.java)).setDefaultDialerPackage(support.app.packageName)
        val activity = openPreview()
        val forest = support.background("bg/forest.png", "nature")
        // The chosen background was downloaded to a non-empty file and put at the front of the
        // recent list.
        assertTrue(ThemeFiles.backgroundFile(activity, forest).length() > 0)
        assertEquals(forest, FavoriteStore.recent().first())
        assertEquals(View.VISIBLE, activity.findViewById<View>(ViewIds.image_view).visibility)

        // One click on next before applying, so the stored button profile index is 1.
        activity.findViewById<View>(ViewIds.iv_next).performClick()
        applyButton(activity).performClick()
        support.waitUntil("the theme applied") { applyButton(activity).text.toString() == "Cancel theme" }
        // With no contact selected, the applied theme is the common one, so its contactId is null.
        val theme = ThemeStore.firstThemes()!!
        assertEquals(forest, theme.background)
        assertEquals(1, theme.btnProfileIndex)
        assertNull(theme.contactId)
        assertTrue(ThemeFiles.previewFile(activity, forest).exists())
        assertEquals("The theme is set", ShadowToast.getTextOfLatestToast())
        // Applying passed the interstitial gate once, under this key.
        assertEquals(listOf("call_screen_themes_inters"), support.gate.shown)

        // The same button now cancels: the theme is removed, its preview file is deleted, and the
        // label returns to "Apply theme".
        applyButton(activity).performClick()
        support.waitUntil("the theme cancelled") { applyButton(activity).text.toString() == "Apply theme" }
        assertNull(ThemeStore.firstThemes())
        assertFalse(ThemeFiles.previewFile(activity, forest).exists())
        assertEquals("The theme is cancelled", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun applyingWithoutTheDialerRoleAsksForItFirst() {
        // The dialer role is available but not held, so applying has to ask for it first.
        shadowOf(support.app.getSystemService(RoleManager::class.java)).addAvailableRole(RoleManager.ROLE_DIALER)
        val activity = openPreview()
        val sheet = activity.findViewById<View>(app.ui.ids.ViewIds.perm_dialog).findViewById<View>(com.dornerex.callscreen.R.id.mn_cst_perm_sheet)
        assertEquals(View.INVISIBLE, sheet.visibility)

        // The first click only reveals the sheet and stores no theme.
        applyButton(activity).performClick()
        assertEquals(View.VISIBLE, sheet.visibility)
        assertNull(ThemeStore.firstThemes())

        // Allow hides the sheet and starts a role request for result, naming the dialer role in
        // EXTRA_ROLE_NAME.
        activity.findViewById<View>(com.dornerex.callscreen.R.id.mn_cst_perm_allow).performClick()
        assertEquals(View.INVISIBLE, sheet.visibility)
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RoleManager.ROLE_DIALER, request.intent.getStringExtra(Intent.EXTRA_ROLE_NAME))

        // Delivering RESULT_OK lets the pending apply finish, which it does asynchronously, hence
        // the wait.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        support.waitUntil("the theme applied") { ThemeStore.firstThemes() != null }
        assertEquals(support.background("bg/forest.png", "nature"), ThemeStore.firstThemes()!!.background)
    }
}
