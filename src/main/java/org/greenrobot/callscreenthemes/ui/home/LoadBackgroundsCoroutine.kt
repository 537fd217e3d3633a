/*
 * Suspend function value that returns the liked backgrounds from FavoriteStore.likes(); it ignores
 * the scope and picks no dispatcher of its own.
 */
package org.greenrobot.callscreenthemes.ui.home

import kotlinx.coroutines.CoroutineScope
import org.greenrobot.callscreenthemes.model.Background
import store.FavoriteStore

internal class LoadBackgroundsCoroutine : suspend (CoroutineScope) -> List<Background> {
    override suspend fun invoke(scope: CoroutineScope): List<Background> {
        return FavoriteStore.likes()
    }
}
