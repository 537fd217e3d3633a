/*
 * Tests ThemeStore and FavoriteStore directly, without the content server; ThemesApp.init gives
 * them the application context before each test. bg(name) fixes every other field, so two calls
 * with the same name are equal and can be compared with values read back from the stores.
 */
package org.greenrobot.callscreenthemes

import androidx.test.core.app.ApplicationProvider
import app.ui.ids.ThemesApp
import org.greenrobot.callscreenthemes.model.Background
import org.greenrobot.callscreenthemes.model.Theme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import store.FavoriteStore
import storage.ThemeStore

/** Which theme a call shows, and the favourite (like) state. */
@RunWith(RobolectricTestRunner::class)
class StoresTest {
    /**
     * The URLs are never fetched here; only the name part differs between backgrounds.
     */
    private fun bg(name: String) = Background("c", "http://127.0.0.1/$name.png", "http://127.0.0.1/$name.png", "image", 1, false)

    @Before
    fun setUp() = ThemesApp.init(ApplicationProvider.getApplicationContext())

    @Test
    fun aCallShowsItsContactsThemeElseTheCommonOne() {
        // The store is empty at the start, so a lookup gives null.
        assertNull(ThemeStore.themeFor("7"))
        ThemeStore.applyTheme(Theme(bg("common"), 0, null))
        ThemeStore.applyTheme(Theme(bg("mum"), 1, "7"))

        // Contact "7" gets its own theme; another contact or an unknown caller (null) falls back
        // to the common theme, whose contactId is null.
        assertEquals(bg("mum"), ThemeStore.themeFor("7")!!.background)
        assertEquals(bg("common"), ThemeStore.themeFor("8")!!.background)
        assertEquals(bg("common"), ThemeStore.themeFor(null)!!.background)

        // a contact (or the common theme) has one theme: applying again replaces it
        ThemeStore.applyTheme(Theme(bg("mum2"), 2, "7"))
        // allThemes lists the common theme, then the contact themes; secondThemes holds only the
        // contact themes.
        assertEquals(listOf(bg("common"), bg("mum2")), ThemeStore.allThemes().map { it.background })
        assertEquals(listOf("7"), ThemeStore.secondThemes().map { it.contactId })
        // loadBackground finds a stored theme by its background; the replaced "mum" is gone.
        assertEquals("7", ThemeStore.loadBackground(bg("mum2"))!!.contactId)
        assertNull(ThemeStore.loadBackground(bg("mum")))

        // removeTheme(null) removes only the common theme, so contact "8" has no theme left while
        // "7" keeps its own.
        ThemeStore.removeTheme(null)
        assertNull(ThemeStore.themeFor("8"))
        assertEquals(bg("mum2"), ThemeStore.themeFor("7")!!.background)
    }

    @Test
    fun favouritesAreNewestFirstWithoutDuplicatesAndRecentIsCapped() {
        FavoriteStore.addFavorite(bg("a"))
        FavoriteStore.addFavorite(bg("b"))
        // Adding "a" again moves it to the front without a copy, giving a then b.
        FavoriteStore.addFavorite(bg("a"))
        assertEquals(listOf(bg("a"), bg("b")), FavoriteStore.favorites())
        assertEquals(FavoriteStore.favorites(), FavoriteStore.likes())

        // update on a background that is already a favourite removes it.
        FavoriteStore.update(bg("a"))
        assertEquals(listOf(bg("b")), FavoriteStore.favorites())

        (1..25).forEach { FavoriteStore.addRecent(bg("r$it")) }
        assertEquals(20, FavoriteStore.recent().size)
        assertEquals(bg("r25"), FavoriteStore.recent().first())
    }
}
