package org.greenrobot.callscreenthemes.ui.home

import androidx.paging.PagingSource
import androidx.paging.PagingState
import org.greenrobot.callscreenthemes.model.Background
import org.greenrobot.callscreenthemes.remote.CallScreenRepository

/** The backgrounds of a category (null = all), page by page from the themes API until a page comes back empty. */
class BackgroundPagingSource(private val category: String?) : PagingSource<Int, Background>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Background> {
        val page = params.key ?: FIRST_PAGE
        return try {
            val backgrounds = CallScreenRepository.fetchBackgrounds(category, page)
            LoadResult.Page(backgrounds, prevKey = null, nextKey = if (backgrounds.isEmpty()) null else page + 1)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Background>): Int? = null

    companion object {
        const val FIRST_PAGE = 1
    }
}
