/*
 * Exercises the wallpaper module on screen: the home grid, opening a category, text search, adding
 * and removing favourites from the list and the favourites screen, the full-page view, and saving
 * or setting a wallpaper. Before each test the local content server is started on a free port and
 * published as wallpaper.api.url. The module is then initialised with an interstitial gate that
 * runs its action at once and a banner that only records the layout it was given. Stored
 * favourites are deleted, and WallpaperMainActivity is launched from a caller activity's started
 * intent. Helpers find the fragment on top of the navigation host, lay lists out so row views
 * exist, and idle the main looper until an asynchronous condition holds.
 */
package org.greenrobot.wallpaper

import ads.BannerAd
import ads.BannerStyle
import ads.DummyInterstitialLoader
import ads.RemoteConfigGate
import android.app.Activity
import android.app.DownloadManager
import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SearchView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.res.DrawableIds
import app.res.ViewIds
import contentserver.ContentServer
import org.greenrobot.wallpaper.fragment.FavoritesFragment
import org.greenrobot.wallpaper.fragment.FullPageFragment
import org.greenrobot.wallpaper.fragment.TextDialogFragment
import org.greenrobot.wallpaper.fragment.WallpaperListFragment
import org.greenrobot.wallpaper.room.SavedWallpaperRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The wallpaper jobs, from WallpaperModule as the app reaches it, against the local wallpaper API. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WallpaperTest {
    private val app: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: ContentServer
    /**
     * Every layout the banner was asked to fill, in order. The home screen test expects exactly
     * the bottom container here.
     */
    private val shownAds = mutableListOf<LinearLayout>()
    private lateinit var activity: WallpaperMainActivity

    @Before
    fun start() {
        server = ContentServer.start(0, File("stubs/contentserver/data"))
        System.setProperty("wallpaper.api.url", server.baseUrl())
        // show runs the action immediately, so actions that sit behind an interstitial go ahead
        // with no ad page to close.
        WallpaperModule.init(object : RemoteConfigGate("wallpaper_inters_enabled") {
            override fun buildDialog(activity: Activity) = DummyInterstitialLoader().attach(activity)
            override fun show(rcKey: String, activity: Activity, runnable: Runnable) = runnable.run()
        }, object : BannerAd() {
            // Recording instead of loading lets a test assert which container was offered for the
            // banner.
            override fun show(activity: Activity, linearLayout: LinearLayout, bannerStyle: BannerStyle?) {
                shownAds += linearLayout
            }
        })
        // Favourites are kept in the repository between tests, so all of them are deleted before
        // launch; the tests assert exact favourite lists.
        val favorites = SavedWallpaperRepository.getInstance(ApplicationProvider.getApplicationContext())
        favorites.getAll().forEach { favorites.delete(it) }
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        WallpaperModule.launch(caller)
        // launch must start the main activity through an intent, which is taken from the caller's
        // shadow and used to build it.
        activity = Robolectric.buildActivity(WallpaperMainActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().get()
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("wallpaper.api.url")
        File("Pictures").delete() // FullPageFragment makes this relative folder before it asks DownloadManager
    }

    private fun idleUntil(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        // The condition is checked before each idle, and the loop stops at the ten-second
        // deadline. The final assertTrue then fails with the message what if the condition still
        // does not hold.
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(what, condition())
    }

    private fun current(): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(ViewIds.main_nav_host) as NavHostFragment
        // !! fails the test when no screen is on top of the navigation host.
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun list(id: Int): RecyclerView = current().requireView().findViewById<RecyclerView>(id).apply {
        // measure(0, 0) passes unspecified specs. The fixed 1080 by 4000 layout then creates row
        // views so findViewHolderForAdapterPosition can return them.
        measure(0, 0); layout(0, 0, 1080, 4000)
    }

    /**
     * Throws on !! for a position without a laid-out holder, so the RecyclerView should come from
     * list(), which lays it out.
     */
    private fun item(rv: RecyclerView, position: Int): View = rv.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Searches the whole activity, so it reads toolbar views such as the title whichever fragment
     * is showing.
     */
    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Opens a category from the grid and waits for its photos. */
    private fun openCategory(position: Int): RecyclerView {
        item(list(ViewIds.categoryRv), position).performClick()
        // Waits both for navigation to the list screen and for a non-empty adapter, because the
        // photos come from the API asynchronously.
        idleUntil("photos loaded") { current() is WallpaperListFragment && (list(ViewIds.wallpapersRV).adapter?.itemCount ?: 0) > 0 }
        return list(ViewIds.wallpapersRV)
    }

    /**
     * Drawables loaded from the same resource share a constant state, so equal states mean the
     * heart shows the marked icon.
     */
    private fun isMarked(heart: ImageView) =
        heart.drawable.constantState == ContextCompat.getDrawable(app, DrawableIds.ic_favorite_result)!!.constantState

    @Test
    fun screenShowsToolbarCategoriesAndBottomAd() {
        assertEquals("Wallpapers", text(ViewIds.title))
        assertEquals(View.INVISIBLE, activity.findViewById<View>(ViewIds.backImage).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(ViewIds.searchImage).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(ViewIds.shareApp).visibility)
        // The grid must hold 24 categories, and exactly one banner, in the bottom container.
        assertEquals(24, list(ViewIds.categoryRv).adapter!!.itemCount)
        assertEquals(listOf(activity.findViewById<LinearLayout>(ViewIds.bottomContainer)), shownAds)
        // Back on the home screen finishes the activity instead of navigating.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun categoryOpensItsPhotosFromTheApi() {
        // Positions follow the grid order of the server data, and the inline names say which
        // category each position is expected to open.
        val photos = openCategory(10) // Sky
        assertEquals("Sky", text(ViewIds.title))
        assertEquals(2, photos.adapter!!.itemCount)
        assertEquals("#sky #cloud #blue #nature", item(photos, 0).findViewById<TextView>(ViewIds.tagsTv).text)
        // The picture loads after its row is shown, so its drawable is awaited.
        idleUntil("picture shown") { item(photos, 0).findViewById<ImageView>(ViewIds.wallpaperIV).drawable != null }

        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // After going back the grid holds 24 again, not twice as many, so returning does not add
        // the categories a second time.
        assertEquals(24, list(ViewIds.categoryRv).adapter!!.itemCount) // each category once again
    }

    @Test
    fun searchOpensTheListForTheTypedText() {
        activity.findViewById<View>(ViewIds.searchImage).performClick()
        // setQuery with submit set to true sends the search, and the title must become the query.
        activity.findViewById<SearchView>(ViewIds.searchview).setQuery("4k", true)
        idleUntil("results") { current() is WallpaperListFragment && (list(ViewIds.wallpapersRV).adapter?.itemCount ?: 0) > 0 }
        assertEquals("4k", text(ViewIds.title))
        assertEquals(2, list(ViewIds.wallpapersRV).adapter!!.itemCount) // the two photos tagged 4k

        activity.onBackPressedDispatcher.onBackPressed()
        // This wait needs only an adapter to exist, since an empty result has no rows to wait for.
        activity.findViewById<SearchView>(ViewIds.searchview).setQuery("nothing tagged so", true)
        idleUntil("answer") { current() is WallpaperListFragment && list(ViewIds.wallpapersRV).adapter != null }
        assertEquals("nothing tagged so", text(ViewIds.title))
        assertEquals(0, list(ViewIds.wallpapersRV).adapter!!.itemCount)
    }

    @Test
    fun favouriteAddedInTheListIsMarkedAndListedAndRemovedThere() {
        val photos = openCategory(11) // Nature: 101, 102, 110
        // Nature holds 101, 102 and 110, so the heart at position 1 must save only 102.
        item(photos, 1).findViewById<View>(ViewIds.favButton).performClick()
        assertEquals(listOf("102"), SavedWallpaperRepository.getInstance(ApplicationProvider.getApplicationContext()).getAll().map { it.wallpaperId })
        // The list is laid out again before each read. Only the second heart must be marked.
        val marked = (0..2).map { isMarked(item(list(ViewIds.wallpapersRV), it).findViewById(ViewIds.favButton)) }
        assertEquals(listOf(false, true, false), marked)

        activity.findViewById<View>(ViewIds.favImage).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(current() is FavoritesFragment)
        val saved = list(ViewIds.favoriteWallpapersRV)
        assertEquals(1, saved.adapter!!.itemCount)
        // Removing the only favourite on the favourites screen empties the repository and shows
        // the no-favourites text.
        item(saved, 0).findViewById<View>(ViewIds.favButton).performClick()
        assertEquals(0, SavedWallpaperRepository.getInstance(ApplicationProvider.getApplicationContext()).getAll().size)
        assertEquals(View.VISIBLE, current().requireView().findViewById<View>(ViewIds.tvNoFavorite).visibility)
    }

    @Test
    fun aRemainingFavouriteOpensItsOwnPhoto() {
        val photos = openCategory(11) // Nature: 101, 102, 110
        item(photos, 0).findViewById<View>(ViewIds.favButton).performClick()
        // After two favourites are saved, one is removed from the favourites screen. The remaining
        // row must open the full page with its own id in arg_photo_id.
        item(list(ViewIds.wallpapersRV), 1).findViewById<View>(ViewIds.favButton).performClick()
        activity.findViewById<View>(ViewIds.favImage).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Which id remains depends on the order of the favourites screen, so it is read from the
        // repository instead of being fixed.
        item(list(ViewIds.favoriteWallpapersRV), 0).findViewById<View>(ViewIds.favButton).performClick()
        val remaining = SavedWallpaperRepository.getInstance(ApplicationProvider.getApplicationContext()).getAll().single().wallpaperId
        item(list(ViewIds.favoriteWallpapersRV), 0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(remaining, (current() as FullPageFragment).requireArguments().getString("arg_photo_id"))
    }

    @Test
    fun heartOnTheListTogglesTheFavourite() {
        val photos = openCategory(11)
        item(photos, 0).findViewById<View>(ViewIds.favButton).performClick()
        // A second click on the same heart removes the favourite and unmarks the heart.
        item(list(ViewIds.wallpapersRV), 0).findViewById<View>(ViewIds.favButton).performClick()
        assertEquals(0, SavedWallpaperRepository.getInstance(ApplicationProvider.getApplicationContext()).getAll().size)
        assertTrue(!isMarked(item(list(ViewIds.wallpapersRV), 0).findViewById(ViewIds.favButton)))
    }

    @Test
    fun favouritesScreenSaysSoWhenEmpty() {
        activity.findViewById<View>(ViewIds.favImage).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, current().requireView().findViewById<View>(ViewIds.tvNoFavorite).visibility)
        assertEquals("No favorite wallpapers yet", current().requireView().findViewById<TextView>(ViewIds.tvNoFavorite).text)
    }

    @Test
    fun fullPageSavesSetsAndTogglesTheFavourite() {
        // Lights holds the single photo 103.
        val photos = openCategory(15) // Lights: 103
        item(photos, 0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = current() as FullPageFragment
        val view = page.requireView()

        // The full-page favourite button saves 103 and marks its own heart icon.
        view.findViewById<View>(ViewIds.favoriteLL).performClick()
        assertEquals(listOf("103"), SavedWallpaperRepository.getInstance(ApplicationProvider.getApplicationContext()).getAll().map { it.wallpaperId })
        assertTrue(isMarked(view.findViewById(ViewIds.favoriteIv)))

        view.findViewById<View>(ViewIds.saveLL).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Saving goes through DownloadManager and exactly one request is expected. The ids 0 to 9
        // are tried to find it because the request id is not handed to the test.
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        val request = (0L..9L).firstNotNullOf { downloads.getRequest(it) }
        assertEquals(server.baseUrl() + "files/wallpapers/neon.png", shadowOf(request).uri.toString())
        shadowOf(request).status = DownloadManager.STATUS_SUCCESSFUL // ends the fragment's status poll
        assertEquals("Wallpaper saved", dialogText())

        view.findViewById<View>(ViewIds.setLL).performClick()
        // The set button opens a dialog that offers home or lock screen; home is chosen here.
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.home_screen).performClick()
        val wallpapers = shadowOf(WallpaperManager.getInstance(app))
        // The wallpaper is set asynchronously, so the system bitmap is awaited before the result
        // message is read.
        idleUntil("wallpaper set") { wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM) != null }
        assertEquals("Wallpaper set", dialogText())
    }

    @Test
    fun homeScreenKeepsTheLockScreensPhoto() {
        openCategory(11) // Nature: 101, 102, 110
        val wallpapers = shadowOf(WallpaperManager.getInstance(app))
        var lock: Bitmap? = null
        // The first pass sets position 0 on the lock screen and the second sets position 1 on the
        // home screen. Each pass waits for the list again, because going back returns to it.
        for ((position, screen) in listOf(0 to ViewIds.lock_screen, 1 to ViewIds.home_screen)) {
            idleUntil("photos loaded") { current() is WallpaperListFragment && (list(ViewIds.wallpapersRV).adapter?.itemCount ?: 0) > 0 }
            item(list(ViewIds.wallpapersRV), position).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            current().requireView().findViewById<View>(ViewIds.setLL).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(screen).performClick()
            idleUntil("wallpaper set") { wallpapers.getBitmap(if (position == 0) WallpaperManager.FLAG_LOCK else WallpaperManager.FLAG_SYSTEM) != null }
            // Keeps only the lock bitmap from the first pass. assertSame then shows that setting
            // the home screen left that same lock bitmap object in place.
            lock = lock ?: wallpapers.getBitmap(WallpaperManager.FLAG_LOCK)
            activity.onBackPressedDispatcher.onBackPressed()
        }
        assertSame(lock, wallpapers.getBitmap(WallpaperManager.FLAG_LOCK))
    }

    private fun dialogText(): String {
        shadowOf(Looper.getMainLooper()).idle()
        // The result message is shown by the TextDialogFragment tagged result_dialog, whose root
        // view is the TextView itself.
        val dialog = activity.supportFragmentManager.findFragmentByTag("result_dialog") as TextDialogFragment
        return (dialog.requireView() as TextView).text.toString()
    }
}
