package org.greenrobot.callscreenthemes.ui.home

import data.ThemeRepository
import kotlinx.coroutines.CoroutineScope

internal class HomeThemesMutableCopy : suspend (CoroutineScope) -> MutableList<*> {

    // Returns a mutable copy so the caller can change the list freely
    override suspend fun invoke(scope: CoroutineScope): MutableList<*> {
        return ThemeRepository.allThemes().toMutableList()
    }

}
