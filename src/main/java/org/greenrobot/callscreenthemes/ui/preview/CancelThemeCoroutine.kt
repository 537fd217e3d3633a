/*
 * Cancels a previewed theme by deleting the background's preview file and removing the contact's
 * stored theme on the IO dispatcher. It then confirms with a toast and resets the apply button;
 * any exception is logged and skips the remaining steps.
 */
package org.greenrobot.callscreenthemes.ui.preview

import android.util.Log
import android.widget.Toast

import app.ui.ids.StringIds

import storage.ThemeStore
import util.ThemeFiles

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.callscreenthemes.model.Theme

internal suspend fun PreviewFragment.cancelTheme(theme: Theme) {
    // A detached fragment has no context, so nothing is deleted or removed.
    val context = context ?: return
    val backgroundFile = ThemeFiles.previewFile(context, theme.background)
    try {
        backgroundFile.delete()
        withContext(Dispatchers.IO) {
            ThemeStore.removeTheme(theme.contactId)
        }
        Toast.makeText(context, StringIds.mn_cst_theme_is_canceled, Toast.LENGTH_LONG).show()
        setupApplyButton(theme.background)
    } catch (e: Exception) {
        Log.e("PreviewFragment", "", e)
    }
}
