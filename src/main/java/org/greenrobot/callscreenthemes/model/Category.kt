/*
 * Gson-mapped category whose display name is picked by device language.
 */
package org.greenrobot.callscreenthemes.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Locale

@Keep
data class Category(
    @SerializedName("image") val image: String,
    @SerializedName("o") val o: Int,
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String = "",
    @SerializedName("import") val _import: Boolean = false,
    @SerializedName("names") val names: Map<String, String>?
) {
    fun generateName(): String {
        val language = Locale.getDefault().language
        // Falls back from the device language to English, then to name. For locale "de" with names
        // {"en":"Sports"}, this returns "Sports".
        return names?.get(language)
            ?: names?.get("en")
            ?: name
    }
}
