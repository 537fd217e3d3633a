package storage

import android.content.Context
import java.io.File

/** The edge-light background image: written by the editor, read by the live wallpaper. */
object WallpaperFiles {
    fun getFile(context: Context): File = File(context.filesDir, "el_background.jpg")
}
