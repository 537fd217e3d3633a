/*
 * Keeps two lists of backgrounds as JSON strings under separate keys in one preferences file.
 * Every public call reads the current list, builds a new one and writes it back whole. The add
 * methods put the background first and drop any equal earlier copy, so neither list holds
 * duplicates and both run newest first. The recent list is also cut to RECENT_MAX entries.
 */
package store

import android.content.Context
import app.ui.ids.ThemesApp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.greenrobot.callscreenthemes.model.Background

/** The liked (favourite) backgrounds and the recently opened ones, newest first, kept as JSON in preferences. */
object FavoriteStore {
    private const val PREFS = "mn_cst_favorites"
    private const val FAVORITES = "favorites"
    private const val RECENT = "recent"
    /**
     * Cap on the recent list: once it holds 20 distinct backgrounds, adding a 21st drops the
     * oldest.
     */
    private const val RECENT_MAX = 20
    private val gson = Gson()

    private fun prefs() = ThemesApp.getInstance().getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @Synchronized
    private fun read(key: String): List<Background> {
        // A key that was never written gives an empty list rather than null.
        val json = prefs().getString(key, null) ?: return emptyList()
        return gson.fromJson(json, object : TypeToken<List<Background>>() {}.type)
    }

    @Synchronized
    private fun write(key: String, list: List<Background>) {
        prefs().edit().putString(key, gson.toJson(list)).apply()
    }

    fun favorites(): List<Background> = read(FAVORITES)

    /** The liked backgrounds (the hearts of the home grid). */
    fun likes(): List<Background> = favorites()

    fun recent(): List<Background> = read(RECENT)

    @Synchronized
    fun addFavorite(background: Background) {
        // Adding a background that is already liked moves it to the front instead of listing it
        // twice.
        write(FAVORITES, listOf(background) + favorites().filter { it != background })
    }

    /** Removes the background from the favourites. */
    @Synchronized
    fun update(background: Background) {
        write(FAVORITES, favorites().filter { it != background })
    }

    @Synchronized
    fun addRecent(background: Background) {
        write(RECENT, (listOf(background) + recent().filter { it != background }).take(RECENT_MAX))
    }
}
