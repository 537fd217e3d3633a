/*
 * Runs the home screen inside CallScreenThemesActivity against the stub content server. It checks
 * the background grid across all categories and one category, the category row, likes that move
 * between the grid and the favourites row, and the recent row that previews fill. Loading finishes
 * asynchronously, so each check on a list first waits with support.waitUntil for an item count or
 * a bound view holder. The clickItem helper clicks a holder's whole item, or one child view when
 * an id is given.
 */
package org.greenrobot.callscreenthemes

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.ids.ViewIds
import com.dornerex.callscreen.R
import org.greenrobot.callscreenthemes.activity.CallScreenThemesActivity
import org.greenrobot.callscreenthemes.model.Background
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import store.FavoriteStore

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private lateinit var support: CallThemesTestSupport

    @Before
    fun setUp() {
        support = CallThemesTestSupport()
    }

    @After
    fun tearDown() = support.stop()

    private fun RecyclerView.clickItem(position: Int, viewId: Int? = null) {
        // findViewHolderForAdapterPosition is null until that position is laid out, which is why
        // every caller waits for it first.
        val item = findViewHolderForAdapterPosition(position)!!.itemView
        (if (viewId == null) item else item.findViewById<View>(viewId)).performClick()
    }

    @Test
    fun pagesTheServersBackgroundsByCategoryAndLikesThem() {
        val activity = Robolectric.buildActivity(CallScreenThemesActivity::class.java).setup().get()
        val grid = activity.findViewById<RecyclerView>(ViewIds.rv_backgrounds)
        val categories = activity.findViewById<RecyclerView>(ViewIds.rv_categories)
        val favorites = activity.findViewById<RecyclerView>(ViewIds.rv_favorite_backgrounds)

        // all categories: 7 backgrounds in pages of 3
        support.waitUntil("all backgrounds") { grid.adapter?.itemCount == 7 }
        assertEquals("All themes", activity.findViewById<TextView>(ViewIds.tv_category_name).text.toString())
        // Position 2 being bound means all three categories are laid out.
        support.waitUntil("categories") { categories.findViewHolderForAdapterPosition(2) != null }
        assertEquals("Gallery", (categories.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(ViewIds.name)).text)

        // The third category is "Neon", and choosing it reloads the grid with its 2 backgrounds.
        categories.clickItem(2)
        // The item count alone can change before layout, so the first holder is awaited as well
        // before clicking it.
        support.waitUntil("the neon backgrounds") { grid.adapter?.itemCount == 2 && grid.findViewHolderForAdapterPosition(0) != null }
        assertEquals("Neon", activity.findViewById<TextView>(ViewIds.tv_category_name).text.toString())

        // Liking the first neon background stores its URL, the neon_wave video, as the only
        // favourite.
        grid.clickItem(0, ViewIds.iv_like)
        support.waitUntil("the like") { favorites.adapter?.itemCount == 1 }
        assertEquals(listOf(support.background("bg/neon_wave.mp4", "neon", "video").url), FavoriteStore.favorites().map { it.url })

        support.waitUntil("the favourite shown") { favorites.findViewHolderForAdapterPosition(0) != null }
        // Clicking the like icon again in the favourites row removes the item from both the store
        // and the row.
        favorites.clickItem(0, ViewIds.iv_like)
        support.waitUntil("the dislike") { favorites.adapter?.itemCount == 0 }
        assertTrue(FavoriteStore.favorites().isEmpty())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun previewedThemesShowInTheRecentRowLatestFirst() {
        val activity = Robolectric.buildActivity(CallScreenThemesActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment_content_main) as NavHostFragment
        for (position in 0..1) { // forest, then the neon wave
            // The grid is looked up again each round rather than kept, since it is shown anew
            // after returning from the preview.
            support.waitUntil("the backgrounds") { activity.findViewById<RecyclerView>(ViewIds.rv_backgrounds)?.findViewHolderForAdapterPosition(position) != null }
            activity.findViewById<RecyclerView>(ViewIds.rv_backgrounds).clickItem(position)
            support.waitUntil("the preview") { host.navController.currentDestination?.id == ViewIds.nav_preview }
            activity.onBackPressedDispatcher.onBackPressed()
        }
        // The row is looked up through R.id and waited for until both previews appear.
        support.waitUntil("the recent row") { activity.findViewById<RecyclerView>(R.id.rv_recent_backgrounds)?.adapter?.itemCount == 2 }
        val recent = activity.findViewById<RecyclerView>(R.id.rv_recent_backgrounds)
        assertEquals(View.VISIBLE, recent.visibility)
        // Latest first: the neon wave, previewed second, comes before the forest.
        assertEquals(listOf(support.background("bg/neon_wave.mp4", "neon", "video"), support.background("bg/forest.png", "nature")).map { it.url },
            (recent.adapter as ListAdapter<*, *>).currentList.map { (it as Background).url })
    }
}
