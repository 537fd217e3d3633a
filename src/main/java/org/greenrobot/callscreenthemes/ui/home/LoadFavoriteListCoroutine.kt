/*
 * Suspend function value that returns FavoriteStore's favorites copied into a new mutable list, so
 * the caller can change the list; it does not use the scope.
 */
package org.greenrobot.callscreenthemes.ui.home

import kotlinx.coroutines.CoroutineScope
import org.greenrobot.callscreenthemes.model.Background
import store.FavoriteStore

internal class LoadFavoriteListCoroutine : suspend (CoroutineScope) -> MutableList<Background> {
    override suspend fun invoke(scope: CoroutineScope): MutableList<Background> =
        FavoriteStore.favorites().toMutableList()
}
