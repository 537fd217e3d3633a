package org.greenrobot.callscreenthemes.ui.home

import data.ThemeRepository
import kotlinx.coroutines.CoroutineScope

internal class HomeThemesSecond : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return ThemeRepository.secondThemes()
    }

}
