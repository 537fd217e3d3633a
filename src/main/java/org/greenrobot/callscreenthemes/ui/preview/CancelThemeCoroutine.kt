package org.greenrobot.callscreenthemes.ui.preview

import android.util.Log
import android.widget.Toast

import app.ui.ids.StringIds

import storage.BackgroundFiles

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.callscreenthemes.model.Theme

internal suspend fun PreviewFragment.cancelTheme(theme: Theme) {
    val context = context ?: return
    val backgroundFile = BackgroundFiles.getFile(context, theme.background)
    try {
        backgroundFile.delete()
        withContext(Dispatchers.IO) {
            ContactSyncCoroutine(theme)
        }
        Toast.makeText(context, StringIds.mn_cst_theme_is_canceled, Toast.LENGTH_LONG).show()
        invokeSetupApplyButton(theme.background)
    } catch (e: Exception) {
        Log.e("PreviewFragment", "", e)
    }
}
