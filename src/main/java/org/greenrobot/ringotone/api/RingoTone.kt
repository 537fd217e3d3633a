/*
 * Holds one ringtone's category key, name and URL, can travel through bundles as Parcelable or
 * Serializable, and checks whether a matching file exists in the cache's favorites folder.
 */
package org.greenrobot.ringotone.api

import android.content.Context
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.File
import java.io.Serializable

@Parcelize
data class RingoTone(val categoryKey: String, val ringtoneName: String, var ringtoneUrl: String) : Parcelable, Serializable {

    fun isFavorite(context: Context): Boolean {
        val directory = File(context.cacheDir, "Favorite Ring Tones")

        // The folder is created on demand so that listFiles reads an existing directory.
        if (!directory.exists()) {
            directory.mkdir()
        }

        val allFiles = directory.listFiles()

        // Compare each favorite file name, minus its four-character extension, with this ringtone's name
        var found = false
        // Scanning continues after a match, and the result is true if any file matches: a favorite
        // named "Rain.mp3" matches ringtoneName "Rain".
        for (i in allFiles) {
            val foundRingotoneName = i.name.substring(startIndex = 0, endIndex = i.name.length - 4)
            if (foundRingotoneName == ringtoneName) {
                found = true
            }
        }
        return found
    }
}
