/*
 * Gives the ringtone tests one way to reach and read the module's screens: a content server
 * started for each test, the module launched through its public entry from a plain activity, and
 * helpers that find the current fragment, lay out lists and pick rows by their text. List data
 * arrives asynchronously, so categoriesOf and openCategory loop through waitUntil. waitUntil idles
 * the main looper and closes any fullscreen ad page and the paywall after it before each check.
 * The list helpers measure and lay out a RecyclerView at a fixed 1080 by 4000 size so its view
 * holders exist before they are read.
 */
package org.greenrobot.ringotone

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.os.Looper
import android.os.Process
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.databinding.ToneItemBinding
import com.applovin.adview.AppLovinFullscreenActivity
import com.dornerex.callscreen.R
import com.dornerex.callscreen.Screens
import contentserver.ContentServer
import org.greenrobot.ringotone.categories.CategoriesFragment
import org.greenrobot.ringotone.ringotonelist.RingotonesListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/** The ringtone module as a user reaches it, against the local content server (started on a free port). */
internal object RingtoneTestSupport {
    /**
     * This is a getter, so each access returns the application of the test that is running at that
     * moment.
     */
    val context: Context get() = ApplicationProvider.getApplicationContext()

    /**
     * Reflection reaches FileProvider's private static sCache field. Clearing it makes providers
     * rebuild their roots for the current test's app folders.
     */
    fun startServer(): ContentServer {
        // FileProvider keeps its roots per authority in a static map, which outlives each test's app data folder.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
        // Port 0 lets the server pick a free port. Its base URL is then published in the
        // content.api.url system property, which stopServer clears.
        return ContentServer.start(0, File("stubs/contentserver/data")).also {
            System.setProperty("content.api.url", it.baseUrl())
        }
    }

    fun stopServer(server: ContentServer) {
        System.clearProperty("content.api.url")
        server.stop()
    }

    /** The module's entry, as the main screen calls it from an activity. */
    fun openRingtones(): ActivityController<RingoToneActivity> {
        // A bare activity set up only to act as the caller. The intent it starts is taken from its
        // shadow, must name RingoToneActivity, and is then used to build and set up that activity.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        RingoToneModule.startActivity(caller)
        val intent = shadowOf(caller).nextStartedActivity
        assertEquals(RingoToneActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(RingoToneActivity::class.java, intent).setup()
    }

    /** Runs the main looper until the condition holds (network answers arrive from other threads); closes an interstitial that shows. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        // The deadline is ten seconds. The condition is checked after each idle and ad check, so a
        // condition that already holds returns after one pass. fail throws once the deadline has
        // passed.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            closeInterstitial()
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            // The short sleep gives background threads time to deliver their answers between
            // passes.
            Thread.sleep(10)
        }
    }

    /** The user closes the interstitial page, when one was started, and the paywall after it; the action behind them goes on. */
    fun closeInterstitial() {
        val app = shadowOf(context as android.app.Application)
        // This only peeks, so a started activity of any other kind stays queued for the test to
        // take. Only the fullscreen ad activity is consumed.
        if (app.peekNextStartedActivity()?.component?.className != AppLovinFullscreenActivity::class.java.name) return
        // The ad page is built from its started intent, finished and taken through pause, stop and
        // destroy. The looper is then idled so the work that follows the ad runs before the
        // paywall is closed.
        val page = Robolectric.buildActivity(AppLovinFullscreenActivity::class.java, app.nextStartedActivity).setup()
        page.get().finish()
        page.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        Screens.closePaywallAfterInterstitial()
    }

    fun RingoToneActivity.currentFragment(): Fragment? {
        shadowOf(Looper.getMainLooper()).idle()
        // The looper is idled first so pending fragment transactions are applied. The navigation
        // host's primary navigation fragment is then the screen on top.
        val host = supportFragmentManager.findFragmentById(R.id.ringtone_home_navigation) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment
    }

    fun categoriesOf(activity: RingoToneActivity): CategoriesFragment {
        val fragment = activity.currentFragment() as CategoriesFragment
        // Waits until the categories adapter reports at least one item, and counts a missing
        // adapter as zero.
        waitUntil("categories") { (fragment.binding.categoriesRecycler.adapter?.itemCount ?: 0) > 0 }
        return fragment
    }

    /** The items of a list, laid out. */
    fun RecyclerView.itemViews(): List<View> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        // findViewHolderForAdapterPosition returns null for a row outside the laid-out 1080 by
        // 4000 area, and the !! then throws. So every position must fit in that area.
        return (0 until (adapter?.itemCount ?: 0)).map { findViewHolderForAdapterPosition(it)!!.itemView }
    }

    fun RecyclerView.texts(id: Int): List<String> = itemViews().map { it.findViewById<android.widget.TextView>(id).text.toString() }

    /** Opens a category from the categories screen and waits for its tone list. */
    fun openCategory(activity: RingoToneActivity, name: String): RingotonesListFragment {
        val categories = categoriesOf(activity)
        // first throws when no row shows exactly that name, for example when a search filter hides
        // it.
        val item = categories.binding.categoriesRecycler.itemViews()
            .first { it.findViewById<android.widget.TextView>(R.id.categoryName).text == name }
        item.performClick()
        // Assigned inside the condition, so the fragment from the last successful check is the one
        // returned. It stays null until the tone list replaces the categories screen.
        var list: RingotonesListFragment? = null
        waitUntil("tones of $name") {
            list = activity.currentFragment() as? RingotonesListFragment
            (list?.binding?.ringtonesRecyclerView?.adapter?.itemCount ?: 0) > 0
        }
        return list!!
    }

    fun RingotonesListFragment.tone(name: String): ToneItemBinding =
        ToneItemBinding.bind(binding.ringtonesRecyclerView.itemViews().first {
            it.findViewById<android.widget.TextView>(R.id.ringoToneNameTV).text == name
        })

    fun setCanWriteSettings(allowed: Boolean) {
        val appOps = context.getSystemService(AppOpsManager::class.java)
        shadowOf(appOps).setMode(
            AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), context.packageName,
            if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED
        )
    }

    /**
     * Favourites are files in this folder under the app cache, and the tests write files here
     * directly to make a tone a favourite.
     */
    fun favoritesDir() = File(context.cacheDir, "Favorite Ring Tones")

    /**
     * The path is relative to the working directory, the same root the server is started with.
     */
    fun dataFile(path: String) = File("stubs/contentserver/data/ringtones/$path")

    /**
     * The drawable shadow records the resource id the drawable was loaded from, so icon checks
     * compare ids.
     */
    fun drawableId(view: android.widget.ImageView) = shadowOf(view.drawable).createdFromResId
}
