/*
 * Applies a like toggle for one background: when checked it adds the background as a favorite,
 * otherwise it calls FavoriteStore.update, and then it reloads favorites and refreshes one row.
 */
package org.greenrobot.callscreenthemes.ui.home

import app.themepicker.LikedBackgroundAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.callscreenthemes.model.Background
import store.FavoriteStore

internal class ToggleFavoriteCoroutine(
    private val isChecked: Boolean,
    private val adapter: LikedBackgroundAdapter,
    private val position: Int,
    private val background: Background,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both store writes run on the IO dispatcher and finish before the reload, so the read
        // below sees the change.
        if (isChecked) {
            withContext(Dispatchers.IO) {
                FavoriteStore.addFavorite(background)
            }
        } else {
            withContext(Dispatchers.IO) {
                FavoriteStore.update(background)
            }
        }

        // Reload the favorites so the changed item shows its new state
        val liked: List<Background> = withContext(Dispatchers.IO) {
            FavoriteStore.favorites()
        }

        // The list is assigned before notifyItemChanged so that rebinding this position reads the
        // new list; rows at other positions are not rebound here.
        adapter.likedBackgrounds = liked
        adapter.notifyItemChanged(position)
    }
}
