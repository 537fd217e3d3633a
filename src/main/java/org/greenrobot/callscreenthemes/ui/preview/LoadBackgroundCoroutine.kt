/*
 * Returns whatever ThemeStore.loadBackground yields for the given background, on the caller's
 * thread.
 */
package org.greenrobot.callscreenthemes.ui.preview

import storage.ThemeStore

import org.greenrobot.callscreenthemes.model.Background

internal fun loadBackgroundFile(background: Background) =
    ThemeStore.loadBackground(background)
