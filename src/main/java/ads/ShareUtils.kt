/*
 * Builds share intents and opens them through a system chooser. Files are shared through a
 * FileProvider whose authority is the package name plus .fileprovider, so the provider declared
 * for the app must use that same authority. The receiver gets a content Uri with read permission
 * granted rather than a file path.
 */
package ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/** Sharing: the app's store link, a file, and a file's content Uri (FileProvider, res/xml/ads_file_paths.xml). */
object ShareUtils {
    private fun authority(context: Context) = context.packageName + ".fileprovider"

    @JvmStatic
    fun getFileUri(context: Context, file: File): Uri = FileProvider.getUriForFile(context, authority(context), file)

    @JvmStatic
    fun shareFile(context: Context, file: File) {
        // getUriForFile throws IllegalArgumentException for a file outside the provider's
        // configured paths.
        val uri = getFileUri(context, file)
        val intent = Intent(Intent.ACTION_SEND)
            .setType(context.contentResolver.getType(uri) ?: "*/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startChooser(context, intent, StringIds.qw_cmn_share_using)
    }

    @JvmStatic
    fun shareApp(activity: Activity) {
        val link = "https://play.google.com/store/apps/details?id=" + activity.packageName
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, AppFolders.getAppName(activity))
            .putExtra(Intent.EXTRA_TEXT, activity.getString(StringIds.qw_cmn_share_app_msg) + "\n" + link)
        startChooser(activity, intent, StringIds.qw_cmn_share_choose_one)
    }

    private fun startChooser(context: Context, intent: Intent, titleRes: Int) {
        val chooser = Intent.createChooser(intent, context.getString(titleRes))
        // Starting an activity from a non-activity context needs the new-task flag, or
        // startActivity throws.
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
