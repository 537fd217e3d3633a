/*
 * Suspending function object whose invocation ignores the given scope and returns
 * ThemeStore.firstThemes() untyped.
 */
package org.greenrobot.callscreenthemes.ui.home

import storage.ThemeStore
import kotlinx.coroutines.CoroutineScope

internal class HomeThemesFirst : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return ThemeStore.firstThemes()
    }

}
