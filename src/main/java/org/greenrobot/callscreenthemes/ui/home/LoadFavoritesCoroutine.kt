/*
 * Records a change to one background in FavoriteStore, then reloads all favorites and submits them
 * to the disliked-backgrounds adapter.
 */
package org.greenrobot.callscreenthemes.ui.home

import app.themepicker.DislikedBackgroundAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.callscreenthemes.model.Background
import store.FavoriteStore

internal class LoadFavoritesCoroutine(
    private val background: Background,
    private val adapter: DislikedBackgroundAdapter,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs on the caller's context; only the read below moves to the IO dispatcher.
        FavoriteStore.update(background)

        // Runs after the update has returned, so the list it reads includes that change.
        val favorites: List<Background> = withContext(Dispatchers.IO) {
            FavoriteStore.favorites()
        }

        adapter.submitList(favorites)
    }
}
