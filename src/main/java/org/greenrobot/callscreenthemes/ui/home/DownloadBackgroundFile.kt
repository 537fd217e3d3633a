package org.greenrobot.callscreenthemes.ui.home

import java.io.File
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.callscreenthemes.model.Background
import org.greenrobot.callscreenthemes.remote.CallScreenThemesApi

/**
 * Downloads the background's file and hands the response body to the fragment,
 * which writes it to [file]. A failed response throws with the error body as message.
 */
internal class DownloadBackgroundFile(
    private val background: Background,
    private val homeFragment: HomeFragment,
    private val file: File,
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        val response = CallScreenThemesApi.createApi().downloadFile(background.url)
        if (!response.isSuccessful) {
            val errorMessage = response.errorBody()?.string()
            throw IllegalStateException(errorMessage)
        }
        return response.body()?.let { homeFragment.writeResponseFor(it, file.absolutePath) }
    }
}
