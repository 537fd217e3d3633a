/*
 * Tests the themes screen reached from settings. openThemes unlocks MainActivity and navigates
 * there, and page() moves the ViewPager2 to a tab and finds its page fragment. pick() taps a grid
 * cell and saves through the ThemeConfirmDialog preview, and checked() reads which cells show the
 * check mark. The tests compare the stored theme and background ids with the expected enum
 * entries. They also check that a preview rebuilt by recreate() still saves its choice.
 */
package org.greenrobot.applocker

import android.app.Activity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.lock.AppLockPrefs
import app.lock.BackgroundTheme
import app.lock.LockType
import app.lock.ThemeType
import app.locker.pattern.ThemeConfirmDialog
import app.resource.ViewIds
import com.google.android.material.tabs.TabLayout
import org.greenrobot.applocker.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ThemesTest {
    private val app get() = LockerTestState.app

    @Before
    fun setUp() {
        LockerTestState.reset()
        LockerTestState.setPassword(listOf(1, 2, 3), LockType.PATTERN)
    }

    private fun page(themes: Fragment, index: Int): Fragment {
        // ViewPager2's fragment adapter tags pages "f" plus the item id, which equals the position
        // by default; the page exists only after the looper idles, and !! fails otherwise.
        themes.requireView().findViewById<ViewPager2>(ViewIds.viewPagerThemes).currentItem = index
        ShadowLooper.idleMainLooper()
        return themes.childFragmentManager.findFragmentByTag("f$index")!!
    }

    /** Taps cell [index] of the page's grid, then the preview's save button. */
    private fun pick(page: Fragment, listId: Int, index: Int) {
        // The index is a child position, so it reaches only cells already laid out; the preview is
        // looked up in the page's child manager under the dialog's class name.
        page.requireView().findViewById<RecyclerView>(listId).getChildAt(index).performClick()
        ShadowLooper.idleMainLooper()
        val preview = page.childFragmentManager.findFragmentByTag(ThemeConfirmDialog::class.java.name) as DialogFragment
        LockerUi.click(preview.requireView(), ViewIds.tvBtnSavePattern)
    }

    /**
     * Returns the child positions whose check mark is visible; only laid-out children are seen,
     * not the adapter's full item count.
     */
    private fun checked(page: Fragment, listId: Int): List<Int> {
        val list = page.requireView().findViewById<RecyclerView>(listId)
        return (0 until list.childCount).filter {
            list.getChildAt(it).findViewById<View>(ViewIds.ivThemeChecked).visibility == View.VISIBLE
        }
    }

    /** Unlocks the locker's main screen and opens its themes. */
    private fun openThemes(activity: MainActivity): Fragment {
        // The first request started for a result is the unlock; answering OK makes settings
        // reachable.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        LockerUi.click(activity.window.decorView, ViewIds.ivMainSettingsBtn)
        LockerUi.click(LockerUi.fragment(activity, ViewIds.navAppLockerMain).requireView(), ViewIds.tvBtnThemes)
        return LockerUi.fragment(activity, ViewIds.navAppLockerMain)
    }

    @Test
    fun aPatternThemeAndABackgroundArePreviewedThenSaved() {
        val themes = openThemes(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        val tabs = themes.requireView().findViewById<TabLayout>(ViewIds.tabLayoutMain)
        assertEquals(listOf("Lock theme", "Background"), (0..1).map { tabs.getTabAt(it)?.text })

        val lockThemes = page(themes, 0)
        assertEquals(8, lockThemes.requireView().findViewById<RecyclerView>(ViewIds.rvLockThemes).adapter?.itemCount)
        // Cell 3 holds ThemeType.MOON; after saving, only that cell is marked.
        pick(lockThemes, ViewIds.rvLockThemes, 3)
        assertEquals(ThemeType.MOON.id, AppLockPrefs.getLockThemePatternId(app))
        assertEquals(listOf(3), checked(lockThemes, ViewIds.rvLockThemes))
        // a tap on the chosen theme clears it
        lockThemes.requireView().findViewById<RecyclerView>(ViewIds.rvLockThemes).getChildAt(3).performClick()
        ShadowLooper.idleMainLooper()
        // Clearing the choice stores 0.
        assertEquals(0, AppLockPrefs.getLockThemePatternId(app))

        val backgrounds = page(themes, 1)
        assertEquals(30, backgrounds.requireView().findViewById<RecyclerView>(ViewIds.rvBackgroundThemes).adapter?.itemCount)
        // Cell 4 is expected to be BG5, one past its index.
        pick(backgrounds, ViewIds.rvBackgroundThemes, 4)
        assertEquals(BackgroundTheme.BG5.id, AppLockPrefs.getLockBgThemePatternId(app))
        assertEquals(listOf(4), checked(backgrounds, ViewIds.rvBackgroundThemes))
    }

    @Test
    fun aPreviewRecreatedByARotationStillSavesItsChoice() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val lockThemes = page(openThemes(controller.get()), 0)
        // The preview is opened but not saved before recreate().
        lockThemes.requireView().findViewById<RecyclerView>(ViewIds.rvLockThemes).getChildAt(3).performClick()
        ShadowLooper.idleMainLooper()

        controller.recreate()
        // After recreation the themes fragment and its page are new instances; the preview is
        // found in the restored page's child manager, and saving it still stores MOON.
        val again = page(LockerUi.fragment(controller.get(), ViewIds.navAppLockerMain), 0)
        val preview = again.childFragmentManager.findFragmentByTag(ThemeConfirmDialog::class.java.name) as DialogFragment
        LockerUi.click(preview.requireView(), ViewIds.tvBtnSavePattern)
        assertEquals(ThemeType.MOON.id, AppLockPrefs.getLockThemePatternId(app))
    }
}
