package util

import android.content.Context
import android.net.Uri
import java.io.File
import org.greenrobot.callscreenthemes.model.Background

/**
 * Where a background's file lives: the downloaded file (previewed, copied when applied) and the
 * applied copy (shown by the call screen, deleted when the theme is cancelled). Named after the url.
 */
object ThemeFiles {
    fun backgroundFile(context: Context, background: Background): File =
        File(dir(context, "mn_cst_backgrounds"), fileName(background))

    fun previewFile(context: Context, background: Background): File =
        File(dir(context, "mn_cst_themes"), fileName(background))

    private fun dir(context: Context, name: String) = File(context.filesDir, name).apply { mkdirs() }

    private fun fileName(background: Background): String {
        val last = Uri.parse(background.url).lastPathSegment ?: "background"
        return Integer.toHexString(background.url.hashCode()) + "_" + last
    }
}
