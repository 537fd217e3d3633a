/*
 * Runs BackgroundPagingSource and CallScreenRepository against the local content server that
 * CallThemesTestSupport starts, so every page and category comes from the stub data that server
 * serves. Both tests build the support first, because its constructor points the content.api.url
 * property at that server. The second test stops the server at once so the property can aim at a
 * port that no longer answers.
 */
package org.greenrobot.callscreenthemes

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import kotlinx.coroutines.runBlocking
import org.greenrobot.callscreenthemes.remote.CallScreenRepository
import org.greenrobot.callscreenthemes.ui.home.BackgroundPagingSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Paging over the themes API: page keys follow the server's pages until an empty one; a failure is an error page. */
@RunWith(RobolectricTestRunner::class)
class BackgroundPagingTest {

    @Test
    fun pagesFollowTheServerUntilAnEmptyPage() = runBlocking {
        // The support must exist before the source is built so the API URL is already set; the
        // finally block clears the property and stops the server even when an assertion fails.
        val support = CallThemesTestSupport()
        try {
            val source = BackgroundPagingSource("nature")
            val first = source.load(LoadParams.Refresh(null, 10, false)) as LoadResult.Page
            // Keys 2 and 3 are passed directly instead of being read from first.nextKey, so each
            // page is loaded even if an earlier assertion would differ.
            val second = source.load(LoadParams.Append(2, 10, false)) as LoadResult.Page
            val third = source.load(LoadParams.Append(3, 10, false)) as LoadResult.Page

            // Each URL is reduced to its bare file name: ".../bg/forest.png" becomes "forest". The
            // first page holds three items although loadSize is 10.
            assertEquals(listOf("forest", "lake", "sunset"), first.data.map { it.url.substringAfterLast('/').substringBefore('.') })
            assertEquals(2, first.nextKey)
            assertEquals(listOf(true, false), second.data.map { it.o == 4 })
            assertEquals(3, second.nextKey)
            // An empty page ends the paging: its nextKey is null, so no further Append is asked
            // for.
            assertTrue(third.data.isEmpty())
            assertNull(third.nextKey)
            assertEquals(listOf("Gallery", "Nature", "Neon"), CallScreenRepository.fetchCategories()!!.map { it.name })
        } finally {
            support.stop()
        }
    }

    @Test
    fun anUnreachableServerGivesAnErrorPageAndNoCategories() = runBlocking {
        val support = CallThemesTestSupport()
        // stop() also clears content.api.url, so it is set again here to the stopped server's
        // address and requests go to a closed port.
        support.stop()
        System.setProperty("content.api.url", support.server.baseUrl())
        try {
            // The failure comes back as a LoadResult.Error page rather than a thrown exception; a
            // null category is accepted.
            assertTrue(BackgroundPagingSource(null).load(LoadParams.Refresh(null, 10, false)) is LoadResult.Error)
            assertNull(CallScreenRepository.fetchCategories())
        } finally {
            // Cleared so the dead URL does not reach later tests.
            System.clearProperty("content.api.url")
        }
    }
}
