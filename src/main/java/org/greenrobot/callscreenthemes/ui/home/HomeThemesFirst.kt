package org.greenrobot.callscreenthemes.ui.home

import data.ThemeRepository
import kotlinx.coroutines.CoroutineScope

internal class HomeThemesFirst : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return ThemeRepository.firstThemes()
    }

}
