package org.greenrobot.callscreenthemes

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.ids.ViewIds
import org.greenrobot.callscreenthemes.activity.CallScreenThemesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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
        support.waitUntil("categories") { categories.findViewHolderForAdapterPosition(2) != null }
        assertEquals("Gallery", (categories.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(ViewIds.name)).text)

        categories.clickItem(2)
        support.waitUntil("the neon backgrounds") { grid.adapter?.itemCount == 2 && grid.findViewHolderForAdapterPosition(0) != null }
        assertEquals("Neon", activity.findViewById<TextView>(ViewIds.tv_category_name).text.toString())

        grid.clickItem(0, ViewIds.iv_like)
        support.waitUntil("the like") { favorites.adapter?.itemCount == 1 }
        assertEquals(listOf(support.background("bg/neon_wave.mp4", "neon", "video").url), FavoriteStore.favorites().map { it.url })

        support.waitUntil("the favourite shown") { favorites.findViewHolderForAdapterPosition(0) != null }
        favorites.clickItem(0, ViewIds.iv_like)
        support.waitUntil("the dislike") { favorites.adapter?.itemCount == 0 }
        assertTrue(FavoriteStore.favorites().isEmpty())
    }
}
