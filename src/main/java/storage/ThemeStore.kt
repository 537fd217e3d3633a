package storage

import android.content.Context
import app.ui.ids.ThemesApp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.greenrobot.callscreenthemes.model.Background
import org.greenrobot.callscreenthemes.model.Theme

/**
 * The applied call themes, kept as JSON in preferences: at most one common theme (contactId null)
 * and one theme per contact.
 */
object ThemeStore {
    private const val PREFS = "mn_cst_themes"
    private const val KEY = "themes"
    private val gson = Gson()

    private fun prefs() = ThemesApp.getInstance().getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @Synchronized
    fun allThemes(): List<Theme> {
        val json = prefs().getString(KEY, null) ?: return emptyList()
        return gson.fromJson(json, object : TypeToken<List<Theme>>() {}.type)
    }

    @Synchronized
    private fun write(themes: List<Theme>) {
        prefs().edit().putString(KEY, gson.toJson(themes)).apply()
    }

    /** Applies the theme, replacing the one of the same contact (or the common one). */
    @Synchronized
    fun applyTheme(theme: Theme) {
        write(allThemes().filter { it.contactId != theme.contactId } + theme)
    }

    /** The theme applied with this background, if any. */
    fun loadBackground(background: Background): Theme? = allThemes().find { it.background == background }

    @Synchronized
    fun removeTheme(contactId: String?) {
        write(allThemes().filter { it.contactId != contactId })
    }

    /** The common theme (all calls). */
    fun firstThemes(): Theme? = allThemes().find { it.contactId == null }

    /** The contacts' themes. */
    fun secondThemes(): List<Theme> = allThemes().filter { it.contactId != null }

    /** The theme a call from this contact shows: the contact's own, else the common one. */
    fun themeFor(contactId: String?): Theme? =
        allThemes().find { contactId != null && it.contactId == contactId } ?: firstThemes()
}
