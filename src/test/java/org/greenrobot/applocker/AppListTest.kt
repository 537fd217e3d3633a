/*
 * Exercises the app locker's list screen against Robolectric's package manager. setUp resets
 * LockerTestState, sets a PIN, and installs two user apps plus one system app with a launcher
 * entry. openHome builds the locker's MainActivity and answers its start-for-result with
 * RESULT_OK. list then selects a ViewPager2 page and finds that tab's RecyclerView. Database
 * checks go through db, which runs repository calls on Dispatchers.IO. waitFor polls while idling
 * the main looper, so background loading and saving can land before assertions.
 */
package org.greenrobot.applocker

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.lock.LockType
import app.resource.ViewIds
import com.google.android.material.tabs.TabLayout
import org.greenrobot.applocker.data.AppLockRepository
import org.greenrobot.applocker.data.model.LockedApp
import org.greenrobot.applocker.service.AppLockerService
import org.greenrobot.applocker.view.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppListTest {
    /**
     * Getters are evaluated on each access, so every use sees the state after
     * LockerTestState.reset rather than a value captured at construction.
     */
    private val app get() = LockerTestState.app
    private val repository get() = AppLockRepository.getInstance(app)

    /** The repository's queries block: the test runs them off the main thread, as the app does. */
    private fun <T> db(block: AppLockRepository.() -> T): T = runBlocking(Dispatchers.IO) { repository.block() }

    @Before
    fun setUp() {
        // Reset comes first, so each test starts from the state reset gives before adding its own
        // password and packages.
        LockerTestState.reset()
        LockerTestState.setPassword(listOf(1, 2, 3, 4), LockType.PIN)
        install("com.example.zeta", "Zeta", system = false)
        install("com.example.alpha", "Alpha", system = false)
        install("com.android.calculator", "Calculator", system = true)
    }

    /**
     * Adds the package to Robolectric's package manager. Only system packages also get an
     * ACTION_MAIN/CATEGORY_LAUNCHER resolve entry, yet the user apps still appear in the second
     * tab.
     */
    private fun install(pkg: String, label: String, system: Boolean) {
        val info = ApplicationInfo().apply {
            packageName = pkg
            nonLocalizedLabel = label
            // FLAG_SYSTEM is what puts Calculator under System apps and the other two under Your
            // apps in the list test.
            flags = if (system) ApplicationInfo.FLAG_SYSTEM else 0
        }
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = info })
        if (system) {
            val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            pm.addResolveInfoForIntent(launcher, ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main"; applicationInfo = info }
            })
        }
    }

    /**
     * Polls for at most 5 s, sleeping 20 ms and then idling the main looper, so results posted
     * from background work are delivered. A timeout fails with a message naming what was awaited.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    private fun openHome(): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The activity starts another for a result as it is set up. Passing back RESULT_OK for
        // that request lets the home content load; if no request was made, this line fails.
        val ask = shadowOf(controller.get()).nextStartedActivityForResult
        shadowOf(controller.get()).receiveResult(ask.intent, Activity.RESULT_OK, null)
        ShadowLooper.idleMainLooper()
        return controller
    }

    private fun list(activity: MainActivity, page: Int): RecyclerView {
        val pager = activity.findViewById<ViewPager2>(ViewIds.viewPagerMain)
        // Selecting the page and idling lets ViewPager2 create that tab's fragment before it is
        // looked up by the tag f0 or f1.
        pager.currentItem = page
        ShadowLooper.idleMainLooper()
        val home = LockerUi.fragment(activity, ViewIds.navAppLockerMain)
        val tab = home.childFragmentManager.findFragmentByTag("f$page") as Fragment
        return tab.requireView().findViewById(ViewIds.rvAppList)
    }

    /**
     * Reads only attached children, so the names are those of rows the RecyclerView has laid out.
     */
    private fun names(list: RecyclerView) = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(ViewIds.tvItemAppName).text.toString()
    }

    private fun tapLock(list: RecyclerView, name: String) {
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(ViewIds.tvItemAppName).text == name }
        val now = SystemClock.uptimeMillis()
        // A single ACTION_UP at (1, 1) is dispatched straight to the checkbox. The assertions that
        // follow show it is enough to toggle the lock.
        row.findViewById<View>(ViewIds.cbItemAppLockUnlock)
            .dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun twoTabsListTheAppsByNameWithTheirLockState() {
        val activity = openHome().get()
        val tabs = activity.findViewById<TabLayout>(ViewIds.tabLayoutMain)
        assertEquals("System apps", tabs.getTabAt(0)?.text)
        assertEquals("Your apps", tabs.getTabAt(1)?.text)
        // The list loads in the background, so the test waits for the progress container to be
        // gone and the system tab to have rows.
        waitFor("the app list") { activity.findViewById<View>(ViewIds.flProgressContainer).visibility == View.GONE &&
            list(activity, 0).childCount > 0 }

        assertEquals(listOf("Calculator"), names(list(activity, 0)))
        assertEquals(listOf("Alpha", "Zeta"), names(list(activity, 1))) // sorted, the locker's own app left out
        // After loading, the repository holds an entry for each of the three installed packages.
        assertTrue(db { getAllAppLockInfos() }.map { it.packageName }
            .containsAll(listOf("com.android.calculator", "com.example.alpha", "com.example.zeta")))
    }

    @Test
    fun lockingAsksThePermissionsFirstThenTheBatteryExemption() {
        // Zeta is locked before the activity opens, so its checkbox must come up checked.
        db { insertLockedApp(LockedApp("com.example.zeta")) }
        val controller = openHome()
        val activity = controller.get()
        waitFor("the app list") { list(activity, 1).childCount == 2 }
        val yourApps = list(activity, 1)
        // Row 1 is Zeta because the tab sorts Alpha first.
        val zetaBox = yourApps.getChildAt(1).findViewById<android.widget.CheckBox>(ViewIds.cbItemAppLockUnlock)
        assertTrue(zetaBox.isChecked)
        // With started services cleared, the next one read is the one the lock step starts.
        shadowOf(app).clearStartedServices()

        tapLock(yourApps, "Alpha")
        val tab = LockerUi.fragment(activity, ViewIds.navAppLockerMain).childFragmentManager.findFragmentByTag("f1")!!
        // Without the lock permissions, tapping Alpha adds permission_check to the tab's child
        // fragments and saves nothing.
        assertNotNull(tab.childFragmentManager.findFragmentByTag("permission_check"))
        assertFalse(db { isAppLocked("com.example.alpha") })

        LockerTestState.grantLockPermissions() // granted in the system settings, then back to the dialog
        // pause().resume() gives the resume the permission dialog reacts to after the grant. The
        // lock is then saved in the background.
        controller.pause().resume()
        waitFor("the lock to be saved") { db { isAppLocked("com.example.alpha") } }
        // Once the lock is saved, the battery exemption dialog follows and AppLockerService is
        // started.
        assertNotNull(tab.childFragmentManager.findFragmentByTag("battery_permission_check"))
        assertEquals(AppLockerService::class.java.name, shadowOf(app).nextStartedService?.component?.className)
        (tab.childFragmentManager.findFragmentByTag("battery_permission_check") as DialogFragment).dismiss()

        tapLock(yourApps, "Zeta")
        // Unticking Zeta removes its lock and leaves Alpha locked.
        waitFor("the unlock to be saved") { !db { isAppLocked("com.example.zeta") } }
        assertTrue(db { isAppLocked("com.example.alpha") })
    }
}
