/*
 * Lists and deletes the intruder photos kept in a per-app DCIM folder, taking a different storage
 * route by Android version. From Q the folder string is a relative path matched against
 * MediaStore's RELATIVE_PATH, and results are content uris of image rows. Below Q it is an
 * absolute path in app-specific external storage, and each file becomes a uri through ShareUtils.
 * Both listings put the newest photo first.
 */
package app.lock

import ads.AppFolders
import ads.ShareUtils
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

object IntruderPhotos {
    fun deleteIntruderPhotos(context: Context) {
        // From Q the photos are this app's MediaStore items: File.delete fails under scoped storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The row count that delete returns is not used.
            listIntruderPhotos(context).forEach { context.contentResolver.delete(it, null, null) }
            return
        }
        // Below Q they are plain files (the listed uris are FileProvider ones, which have no file path).
        File(getIntruderDirectory(context)).listFiles()?.forEach { it.delete() }
    }

    fun getIntruderDirectory(context: Context): String {
        val folderName = AppFolders.getFolderName(context)
        // The Q branch has no storage root, as MediaStore expects; the older branch starts with
        // the app's external files directory.
        val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            "${Environment.DIRECTORY_DCIM}/$folderName/Intruders/"
        } else {
            "${context.getExternalFilesDir(Environment.DIRECTORY_DCIM)}/$folderName/Intruders/"
        }
        return path
    }

    fun listIntruderPhotos(context: Context): List<Uri> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            listMediaStoreImages(context)
        } else {
            listLegacyFiles(context)
        }
    }

    private fun listMediaStoreImages(context: Context): List<Uri> {
        val uris = mutableListOf<Uri>()
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATE_ADDED
        )

        // Equality match: only images directly in this folder, written with the same trailing
        // slash, are found, not those in subfolders.
        val selection = "${MediaStore.Images.Media.RELATIVE_PATH} = ?"
        val selectionArgs = arrayOf(getIntruderDirectory(context))

        // DATE_ADDED is in seconds, so photos added within the same second have no fixed order
        // between them.
        val sortOrder = "${MediaStore.Images.Media.DATE_ADDED} DESC"

        context.applicationContext.contentResolver.query(
            collection,
            projection,
            selection,
            selectionArgs,
            sortOrder
        )?.use { cursor ->
            val idCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idCol)
                val uri = ContentUris.withAppendedId(collection, id)
                uris.add(uri)
            }
        }

        // A null cursor from query leaves this list empty.
        return uris
    }

    private fun listLegacyFiles(context: Context): List<Uri> {
        val uris = mutableListOf<Uri>()
        // listFiles returns null when the folder does not exist, which also gives an empty list.
        val dir = File(getIntruderDirectory(context))
        // Newest files first
        dir.listFiles()?.sortedWith { a, b -> compareValues(b.lastModified(), a.lastModified()) }?.forEach { file ->
            uris.add(ShareUtils.getFileUri(context, file))
        }
        return uris
    }

}
