/*
 * Applies a theme by handing it straight to ThemeStore.applyTheme on the calling thread.
 */
package org.greenrobot.callscreenthemes.ui.preview

import storage.ThemeStore

import org.greenrobot.callscreenthemes.model.Theme

internal fun applyThemeInBackground(theme: Theme) {
    ThemeStore.applyTheme(theme)
}
