/*
 * Holds the home screen's state across view recreation. Categories are fetched once, the chosen
 * category drives a paged backgrounds flow, and loadLists gathers the applied themes and saved
 * backgrounds into one Lists bundle. Each category change starts a new Pager. cachedIn keeps the
 * loaded pages for the view model's lifetime, so a new collector does not fetch them again.
 */
package org.greenrobot.callscreenthemes.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.callscreenthemes.model.Background
import org.greenrobot.callscreenthemes.model.Category
import org.greenrobot.callscreenthemes.model.Theme
import org.greenrobot.callscreenthemes.remote.CallScreenRepository

/** The home screen's state: the categories, the chosen one, its paged backgrounds, the applied themes, the favourites and the recent ones. */
class HomeViewModel : ViewModel() {

    /**
     * Published as one snapshot, so the fragment rebuilds its adapters from data loaded together.
     */
    class Lists(
        val theme: Theme?,
        val contactThemes: List<Theme>,
        val likes: List<Background>,
        val favorites: List<Background>,
        val recent: List<Background>,
    )

    val categories = MutableLiveData<List<Category>?>()
    /**
     * Null stands for all categories and is the start value, so the first pager passes a null id
     * and loads every background.
     */
    val category = MutableLiveData<Category?>(null)
    val lists = MutableLiveData<Lists>()

    /**
     * flatMapLatest drops the previous pager when the category changes, so only pages of the
     * newest category are emitted.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val backgrounds: Flow<PagingData<Background>> = category.asFlow()
        .flatMapLatest { category ->
            Pager(PagingConfig(pageSize = PAGE_SIZE)) { BackgroundPagingSource(category?.id) }.flow
        }
        .cachedIn(viewModelScope)

    fun loadCategories() {
        // Fetches only while no categories are stored. A call after a successful fetch does
        // nothing.
        if (categories.value != null) return
        viewModelScope.launch {
            categories.value = CallScreenRepository.fetchCategories()
        }
    }

    fun selectCategory(category: Category) {
        this.category.value = category
    }

    @Suppress("UNCHECKED_CAST")
    fun loadLists() {
        viewModelScope.launch {
            // The five loads run one after another on IO, and lists is set only after all of them
            // have finished.
            val theme = withContext(Dispatchers.IO, HomeThemesFirst()) as Theme?
            val contactThemes = withContext(Dispatchers.IO, HomeThemesSecond()) as List<Theme>
            val likes = withContext(Dispatchers.IO, LoadBackgroundsCoroutine())
            val favorites = withContext(Dispatchers.IO, LoadFavoriteListCoroutine())
            val recent = withContext(Dispatchers.IO, LoadRecentCoroutine())
            lists.value = Lists(theme, contactThemes, likes, favorites, recent)
        }
    }

    companion object {
        /**
         * The page size passed to PagingConfig. BackgroundPagingSource fetches by page number and
         * does not read the requested load size.
         */
        private const val PAGE_SIZE = 10
    }
}
