package org.greenrobot.callscreenthemes.ui.home

import storage.ThemeStore
import kotlinx.coroutines.CoroutineScope

internal class HomeThemesMutableCopy : suspend (CoroutineScope) -> MutableList<*> {

    // Returns a mutable copy so the caller can change the list freely
    override suspend fun invoke(scope: CoroutineScope): MutableList<*> {
        return ThemeStore.allThemes().toMutableList()
    }

}
