package ads

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap

/** The app's name, icon, and the folder name its files go under (the name without characters a path can't hold). */
object AppFolders {
    @JvmStatic
    fun getAppName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    @JvmStatic
    fun getFolderName(context: Context): String =
        getAppName(context).replace(Regex("[\\\\/:*?\"<>|\\s]"), "").ifEmpty { context.packageName }

    @JvmStatic
    fun getAppIcon(context: Context): Bitmap =
        context.packageManager.getApplicationIcon(context.applicationInfo).toBitmap()

    @JvmStatic
    fun getLogoBitmap(context: Context): Bitmap = getAppIcon(context)
}
