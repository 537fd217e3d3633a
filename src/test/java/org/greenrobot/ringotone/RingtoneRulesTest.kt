/*
 * Drives the ringtone screens through RingtoneTestSupport against a local content server and
 * checks three behaviours: search filtering on the categories and tone lists, favourite state
 * taken from files in the favourites folder, and which system setting each "set as" action writes.
 * setUp starts the server and deletes the favourites folder before each test, so favourites never
 * carry over between tests, and tearDown stops the server. Each test opens the module the way the
 * app does, acts on views through their bindings, and reads back adapter counts, item texts, icon
 * resource ids, settings values and toasts.
 */
package org.greenrobot.ringotone

import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ToneItemBinding
import app.res2.ResourceStrings
import com.dornerex.callscreen.R
import contentserver.ContentServer
import org.greenrobot.ringotone.RingtoneTestSupport.categoriesOf
import org.greenrobot.ringotone.RingtoneTestSupport.context
import org.greenrobot.ringotone.RingtoneTestSupport.currentFragment
import org.greenrobot.ringotone.RingtoneTestSupport.favoritesDir
import org.greenrobot.ringotone.RingtoneTestSupport.itemViews
import org.greenrobot.ringotone.RingtoneTestSupport.openCategory
import org.greenrobot.ringotone.RingtoneTestSupport.openRingtones
import org.greenrobot.ringotone.RingtoneTestSupport.setCanWriteSettings
import org.greenrobot.ringotone.RingtoneTestSupport.texts
import org.greenrobot.ringotone.RingtoneTestSupport.tone
import org.greenrobot.ringotone.RingtoneTestSupport.waitUntil
import org.greenrobot.ringotone.api.RingoTone
import org.greenrobot.ringotone.favorites.FavoritesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File

/** The rules the ringtone jobs rest on: search filtering, the favourite files, which setting each "set as" writes. */
@RunWith(RobolectricTestRunner::class)
class RingtoneRulesTest {
    /**
     * A new server is started for every test; startServer publishes its base URL as a system
     * property and stopServer clears it.
     */
    private lateinit var server: ContentServer

    @Before
    fun setUp() {
        server = RingtoneTestSupport.startServer()
        // After this delete every test starts with no favourites. The favourite test expects
        // isFavorite to be false before it writes any file, and expects the folder to exist again
        // after that first call.
        favoritesDir().deleteRecursively()
    }

    @After
    fun tearDown() = RingtoneTestSupport.stopServer(server)

    @Test
    fun searchFiltersFromThreeLettersIgnoringCaseAndShorterTextRestores() {
        val activity = openRingtones().get()
        val categories = categoriesOf(activity)
        // With two letters the count is 3, both before and after the three-letter match below, so
        // text shorter than three letters leaves the list unfiltered.
        categories.binding.searchInput.setText("fu")
        assertEquals(3, categories.binding.categoriesRecycler.adapter!!.itemCount)
        // Three letters filter: "fun" leaves only the category shown as "Funny".
        categories.binding.searchInput.setText("fun")
        assertEquals(listOf("Funny"), categories.binding.categoriesRecycler.texts(R.id.categoryName))
        categories.binding.searchInput.setText("fu")
        assertEquals(3, categories.binding.categoriesRecycler.adapter!!.itemCount)
        // Cleared so that openCategory below can find "Classic" among the category rows, which a
        // leftover filter would hide.
        categories.binding.searchInput.setText("")

        val list = openCategory(activity, "Classic")
        val tones: RecyclerView = list.binding.ringtonesRecyclerView
        // In the Classic list two letters keep both tones. "HARP" in upper case narrows the list
        // to "Classic Harp", so the match ignores case.
        list.binding.searchEditText.setText("ha")
        assertEquals(2, tones.adapter!!.itemCount)
        list.binding.searchEditText.setText("HARP")
        assertEquals(listOf("Classic Harp"), tones.texts(R.id.ringoToneNameTV))
        // A three-letter miss empties the list. Going back to two letters, or to empty text,
        // brings back both tones.
        list.binding.searchEditText.setText("xyz")
        assertEquals(0, tones.adapter!!.itemCount)
        list.binding.searchEditText.setText("xy")
        assertEquals(2, tones.adapter!!.itemCount)
        list.binding.searchEditText.setText("")
        assertEquals(2, tones.adapter!!.itemCount)
    }

    @Test
    fun aToneIsFavouriteWhenItsFileIsInTheFavouritesFolder() {
        // Favourite state is decided from the folder's files by the tone's name; the URL plays no
        // part in these assertions.
        val tone = RingoTone("pop", "Pop Beat", "http://127.0.0.1/x.mp3")
        assertFalse(tone.isFavorite(context))
        assertTrue(favoritesDir().isDirectory)

        // Files are written for "Pop Beat" and "Pop Beat 2". A tone named "Pop" is still not a
        // favourite, so the match is on the whole name, not on a prefix.
        File(favoritesDir(), "Pop Beat.mp3").writeBytes(byteArrayOf(1))
        File(favoritesDir(), "Pop Beat 2.mp3").writeBytes(byteArrayOf(1))
        assertTrue(tone.isFavorite(context))
        assertFalse(RingoTone("pop", "Pop", "u").isFavorite(context))

        // The list shows the favourite state of each tone, and the favourites screen lists the folder's files.
        val activity = openRingtones().get()
        val list = openCategory(activity, "Pop")
        // drawableId reads the resource id each heart drawable was created from, so the on and off
        // icons are compared by id.
        assertEquals(app.res2.ResourceDrawables.ring_tone_ic_fav_on, RingtoneTestSupport.drawableId(list.tone("Pop Beat").favoriteIcon))
        assertEquals(app.res2.ResourceDrawables.ring_tone_ic_fav_off, RingtoneTestSupport.drawableId(list.tone("Pop Chime").favoriteIcon))
        list.binding.backButton.performClick()
        // The favourites screen must list both file names, even though only one of them matches a
        // tone in the Pop list. The names are compared as a set, so their order is left open.
        categoriesOf(activity).binding.favoritesButton.performClick()
        val favorites = activity.currentFragment() as FavoritesFragment
        assertEquals(setOf("Pop Beat", "Pop Beat 2"),
            favorites.binding.ringtonesRecyclerView.texts(R.id.ringoToneNameTV).toSet())
    }

    @Test
    fun eachSetAsWritesItsOwnSystemSetting() {
        // Grants the write-settings app op before any set-as click, since every case below expects
        // a system setting to change.
        setCanWriteSettings(true)
        val activity = openRingtones().get()
        val list = openCategory(activity, "Pop")
        val resolver = context.contentResolver
        // Each case pairs a click on one action of a tone row, the Settings.System key that click
        // must change, and the string id of the toast it must show.
        val cases: List<Triple<(ToneItemBinding) -> Boolean, String, Int>> = listOf(
            Triple({ b -> b.addRingtoneLayout.performClick() }, Settings.System.RINGTONE, ResourceStrings.ringo_tone_changed),
            Triple({ b -> b.smsLayout.performClick() }, Settings.System.NOTIFICATION_SOUND, ResourceStrings.ringo_tone_sms_changed),
            Triple({ b -> b.alarmLayout.performClick() }, Settings.System.ALARM_ALERT, ResourceStrings.ringo_tone_alarm_changed),
        )
        cases.forEachIndexed { i, (click, setting, message) ->
            val mediaUri = Uri.parse(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString() + "/" + (i + 1))
            // Case i expects the setting to become EXTERNAL_CONTENT_URI/(i+1), that is /1, /2 and
            // /3 for ringtone, SMS and alarm. An output stream is registered for that URI so the
            // audio copy can be written into it.
            shadowOf(resolver).registerOutputStream(mediaUri, ByteArrayOutputStream())
            click(list.tone("Pop Chime"))
            // waitUntil idles the main looper and dismisses any ad page until the setting matches.
            // The toast is read only after that.
            waitUntil(setting) { Settings.System.getString(resolver, setting) == mediaUri.toString() }
            assertEquals(context.getString(message), ShadowToast.getTextOfLatestToast())
        }

        // A favourite sets a MediaStore copy of its file, one per setting: the system can't read the app's cache.
        File(favoritesDir().apply { mkdirs() }, "Pop Beat.mp3").writeBytes(byteArrayOf(1))
        list.binding.backButton.performClick()
        categoriesOf(activity).binding.favoritesButton.performClick()
        val favorites = activity.currentFragment() as FavoritesFragment
        // single() asserts that the favourites screen holds exactly the one file written just
        // above.
        val item = ToneItemBinding.bind(favorites.binding.ringtonesRecyclerView.itemViews().single())
        // The MediaStore numbering continues from the three cases above (1 to 3), so the ringtone
        // click is expected to make row 4 and the SMS click row 5.
        item.addRingtoneLayout.performClick()
        item.smsLayout.performClick()
        val media = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString()
        assertEquals("$media/4", Settings.System.getString(resolver, Settings.System.RINGTONE))
        assertEquals("$media/5", Settings.System.getString(resolver, Settings.System.NOTIFICATION_SOUND))
    }
}
