/*
 * Exercises the ringtone screens under Robolectric against a local ContentServer, which the
 * support helpers start before each test and stop after it; the favourites folder is emptied
 * first. Each test opens the ringtone activity, moves to the categories or a category's tone list,
 * and works the tone rows: search filtering, playback with seeking, the random sheet, favourites
 * kept as files, and setting a tone as ringtone, alarm or contact sound. Work that finishes off
 * the main thread is awaited with waitUntil on a visible outcome such as a toast, a file or a
 * started intent. MediaStore writes land in a byte stream registered on the shadow content
 * resolver for the first inserted Uri, so the copied bytes can be compared with the tone files.
 */
package org.greenrobot.ringotone

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.SeekBar
import androidx.navigation.findNavController
import app.databinding.ToneItemBinding
import app.res2.ResourceDrawables
import app.res2.ResourceStrings
import app.res2.ViewIds
import app.ringtone.RingtonePickerDialog
import com.dornerex.callscreen.R
import contentserver.ContentServer
import org.greenrobot.ringotone.RingtoneTestSupport.categoriesOf
import org.greenrobot.ringotone.RingtoneTestSupport.context
import org.greenrobot.ringotone.RingtoneTestSupport.currentFragment
import org.greenrobot.ringotone.RingtoneTestSupport.dataFile
import org.greenrobot.ringotone.RingtoneTestSupport.drawableId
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
import org.greenrobot.ringotone.ringotonelist.RingotonesListFragment
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.time.Duration

/** The ringtone jobs, each from the module's entry, against the local ringtone API. */
@RunWith(RobolectricTestRunner::class)
class RingtoneJobsTest {
    /**
     * A test may replace it by restarting the server, so tearDown stops whichever instance is
     * current.
     */
    private lateinit var server: ContentServer

    @Before
    fun setUp() {
        server = RingtoneTestSupport.startServer()
        // Favourites are files on disk that outlive a test, so the folder is removed before each
        // one.
        favoritesDir().deleteRecursively()
    }

    @After
    fun tearDown() = RingtoneTestSupport.stopServer(server)

    @Test
    fun screenOpensOnCategoriesInItsGraph() {
        val activity = openRingtones().get()
        // The activity opens on the categories destination of the ringtone graph, titled from the
        // app's strings.
        val nav = activity.findNavController(R.id.ringtone_home_navigation)

        assertEquals(ViewIds.ringotone_navigation, nav.graph.id)
        assertEquals(ViewIds.categoriesFragment, nav.currentDestination?.id)
        assertEquals(context.getString(R.string.ringo_tone_title), activity.binding.toolbar.title)
    }

    @Test
    fun categoriesFromTheApiWithSearchOpenTheirToneList() {
        val activity = openRingtones().get()
        val categories = categoriesOf(activity)
        val recycler = categories.binding.categoriesRecycler
        // The loading view is gone once the categories have loaded.
        assertEquals(View.GONE, categories.binding.loadingView.visibility)
        assertEquals(listOf("Pop", "Classic", "Funny"), recycler.texts(R.id.categoryName))

        // Search ignores case: CLA matches Classic, and clearing the field restores all three.
        categories.binding.searchInput.setText("CLA")
        assertEquals(listOf("Classic"), recycler.texts(R.id.categoryName))
        categories.binding.searchInput.setText("")
        assertEquals(3, recycler.adapter!!.itemCount)

        val list = openCategory(activity, "Pop")
        assertEquals("Pop", list.binding.titleTextView.text)
        assertEquals(listOf("Pop Beat", "Pop Chime"), list.binding.ringtonesRecyclerView.texts(R.id.ringoToneNameTV))
        // The tone list filters the same way within its category.
        list.binding.searchEditText.setText("CHI")
        assertEquals(listOf("Pop Chime"), list.binding.ringtonesRecyclerView.texts(R.id.ringoToneNameTV))
    }

    @Test
    fun categoriesErrorToastsAndTheNextScreenStartsClean() {
        // Stopping the server before opening makes the categories request fail.
        server.stop() // the API's port no longer answers
        val failed = openRingtones().get()
        waitUntil("error toast") { ShadowToast.getTextOfLatestToast() == context.getString(ResourceStrings.ringo_tone_error) }
        // The failure still hides the loading view.
        assertEquals(View.GONE, (failed.currentFragment() as org.greenrobot.ringotone.categories.CategoriesFragment).binding.loadingView.visibility)

        // Toasts are cleared so the second opening can be checked for having none.
        ShadowToast.reset()
        server = RingtoneTestSupport.startServer()
        val list = openCategory(openRingtones().get(), "Funny")
        assertEquals(2, list.binding.ringtonesRecyclerView.adapter!!.itemCount)
        // A new activity, opened after the server restarts, loads normally and shows no toast.
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun previewPlaysPausesResumesSeeksAndSwitchesTone() {
        val controller = openRingtones()
        val list = openCategory(controller.get(), "Pop")
        val chime = list.tone("Pop Chime")

        // The first tap starts the chime, makes its row the current holder and shows the stop
        // icon.
        chime.playPauseIcon.performClick()
        assertTrue(list.isPlaying)
        assertNotNull(list.player)
        assertSame(chime.root, list.currentHolder?.root)
        assertEquals(ResourceDrawables.ring_tone_btn_play_stop, drawableId(chime.playPauseIcon))

        // Tapping the current row pauses it, and tapping again resumes the same player.
        chime.playPauseIcon.performClick()
        assertFalse(list.isPlaying)
        assertEquals(ResourceDrawables.ring_tone_btn_play_blue, drawableId(chime.playPauseIcon))
        chime.playPauseIcon.performClick()
        assertTrue(list.isPlaying)
        val seconds = list.playbackSeconds
        // Advancing the main looper by one second adds one to the playback seconds, so the counter
        // runs on the main thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(seconds + 1, list.playbackSeconds)

        // The seek applies when the touch ends: progress 1 puts the player at 1000 ms and the
        // counter at 1, so the bar counts in seconds.
        chime.songProgressBar.progress = 1
        shadowOf(chime.songProgressBar).onSeekBarChangeListener.onStopTrackingTouch(chime.songProgressBar)
        assertEquals(1, list.playbackSeconds)
        assertEquals(1000L, list.player!!.currentPosition)

        val beat = list.tone("Pop Beat")
        // Tapping another row switches tone asynchronously, and the old row goes back to the play
        // icon.
        beat.playPauseIcon.performClick()
        waitUntil("the other tone") { list.currentHolder?.root === beat.root }
        assertEquals(ResourceDrawables.ring_tone_btn_play_blue, drawableId(chime.playPauseIcon))
        assertEquals(ResourceDrawables.ring_tone_btn_play_stop, drawableId(beat.playPauseIcon))
        controller.pause().stop().destroy()
    }

    @Test
    fun randomSheetPlaysAnyToneNextReplayAndCloses() {
        val activity = openRingtones().get()
        val categories = categoriesOf(activity)
        // The random button shows the loading view until the sheet is added to the child fragment
        // manager.
        categories.binding.loadButton.performClick()
        assertEquals(View.VISIBLE, categories.binding.loadingView.visibility)
        var sheet: RingtonePickerDialog? = null
        waitUntil("the random sheet") {
            // Looked up by tag on each poll, since the sheet is added asynchronously.
            sheet = categories.childFragmentManager.findFragmentByTag("RingtonePickerDialog") as RingtonePickerDialog?
            sheet != null
        }
        val names = setOf("Pop Beat", "Pop Chime", "Classic Bell", "Classic Harp", "Funny Quack", "Funny Boing")
        val dialog = sheet!!
        assertEquals(View.GONE, categories.binding.loadingView.visibility)
        // The sheet gets all six tones from the three categories as its arguments and starts
        // playing one of them at once.
        assertEquals(6, dialog.requireArguments().getParcelableArrayList<RingoTone>("ringtone_list")!!.size)
        assertTrue(dialog.binding.songNameTextView.text.toString() in names)
        assertTrue(dialog.playing)

        dialog.binding.playPauseButton.performClick()
        assertFalse(dialog.playing)
        // Random picks a tone from the same list and shows its name.
        dialog.binding.btnRandom.performClick()
        assertTrue(dialog.currentRingoTone.ringtoneName in names)
        assertEquals(dialog.currentRingoTone.ringtoneName, dialog.binding.songNameTextView.text)
        // Replay starts playback again after the pause.
        dialog.binding.replayButton.performClick()
        assertTrue(dialog.playing)

        dialog.binding.closeButton.performClick()
        // The dismissal is posted, so the looper is idled before checking that the sheet is gone.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(categories.childFragmentManager.findFragmentByTag("RingtonePickerDialog"))

        // Back on the categories, the last sheet's tones don't open a sheet again.
        categories.binding.favoritesButton.performClick()
        (activity.currentFragment() as FavoritesFragment).binding.backButton.performClick()
        val again = categoriesOf(activity)
        assertNull(again.childFragmentManager.findFragmentByTag("RingtonePickerDialog"))
    }

    @Test
    fun favouritesAddRemoveAndTheFavouritesScreen() {
        val activity = openRingtones().get()
        val list = openCategory(activity, "Classic")
        val bell = list.tone("Classic Bell")
        // A favourite is stored as the tone name plus .mp3 in the favourites folder.
        val saved = java.io.File(favoritesDir(), "Classic Bell.mp3")

        bell.favoriteIcon.performClick()
        // Adding downloads the tone. The success toast marks the end of the download, and after it
        // the file holds the tone's bytes.
        waitUntil("the download") { ShadowToast.getTextOfLatestToast() == context.getString(ResourceStrings.ringo_tone_added_fav) }
        assertArrayEquals(dataFile("tones/classic_bell.mp3").readBytes(), saved.readBytes())
        assertEquals(ResourceDrawables.ring_tone_ic_fav_on, drawableId(bell.favoriteIcon))
        // A second tap deletes the file at once, with no wait; a third downloads it again.
        bell.favoriteIcon.performClick()
        assertFalse(saved.exists())
        assertEquals(ResourceDrawables.ring_tone_ic_fav_off, drawableId(bell.favoriteIcon))
        bell.favoriteIcon.performClick()
        waitUntil("the download") { saved.exists() }

        list.binding.backButton.performClick()
        categoriesOf(activity).binding.favoritesButton.performClick()
        val favorites = activity.currentFragment() as FavoritesFragment
        // The favourites screen lists the one saved file and hides its empty view.
        val item = ToneItemBinding.bind(favorites.binding.ringtonesRecyclerView.itemViews().single())
        assertEquals("Classic Bell", item.ringtoneNameTextView.text)
        assertEquals(View.GONE, favorites.binding.noFavoritesLayout.visibility)

        item.playPauseIcon.performClick()
        assertNotNull(favorites.player)
        assertEquals(ResourceDrawables.ring_tone_btn_play_stop, drawableId(item.playPauseIcon))

        // the system can't read the app's cache: the alarm is a MediaStore copy of the favourite
        val copy = ByteArrayOutputStream()
        val mediaUri = Uri.parse(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString() + "/1")
        shadowOf(context.contentResolver).registerOutputStream(mediaUri, copy)
        // Write-settings access is granted first, so setting the alarm needs no permission step.
        setCanWriteSettings(true)
        item.alarmLayout.performClick()
        // The alarm setting points at the new MediaStore entry, whose display name is the file
        // name and whose bytes equal the favourite file's.
        assertEquals(mediaUri.toString(), Settings.System.getString(context.contentResolver, Settings.System.ALARM_ALERT))
        assertEquals("Classic Bell.mp3", shadowOf(context.contentResolver).insertStatements.single().contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertArrayEquals(saved.readBytes(), copy.toByteArray())

        // Sharing a favourite opens a chooser right away, since the file is already local.
        item.shareLayout.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)

        // Removing the last favourite switches the screen to its empty view.
        item.favoriteIcon.performClick()
        assertFalse(saved.exists())
        assertEquals(View.VISIBLE, favorites.binding.noFavoritesLayout.visibility)
        assertEquals(View.GONE, favorites.binding.ringtonesRecyclerView.visibility)
    }

    @Test
    fun setAsRingtoneAsksForWriteSettingsThenSavesThroughMediaStore() {
        // Without write-settings access, setting a ringtone first shows the permission dialog.
        setCanWriteSettings(false)
        val activity = openRingtones().get()
        val list = openCategory(activity, "Funny")
        val quack = list.tone("Funny Quack")
        // The options icon reveals the row's set-as actions.
        quack.optionsIcon.performClick()
        assertEquals(View.VISIBLE, quack.toneSetLayout.visibility)

        quack.addRingtoneLayout.performClick()
        // The dialog's button opens the system write-settings screen for this package.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonAskPermission).performClick()
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.intent.action)
        assertEquals("package:" + context.packageName, settings.intent.dataString)

        val saved = ByteArrayOutputStream()
        val mediaUri = Uri.parse(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString() + "/1")
        // The stream is registered and access granted before the settings result arrives, because
        // that result, even when cancelled, resumes the save.
        shadowOf(context.contentResolver).registerOutputStream(mediaUri, saved)
        setCanWriteSettings(true)
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)

        // The download and the insert run in the background, so the test waits for the ringtone
        // setting to change.
        waitUntil("the new ringtone") { Settings.System.getString(context.contentResolver, Settings.System.RINGTONE) == mediaUri.toString() }
        val insert = shadowOf(context.contentResolver).insertStatements.single()
        assertEquals("Funny Quack.mp3", insert.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        // The MediaStore entry receives exactly the tone's bytes.
        assertArrayEquals(dataFile("tones/funny_quack.mp3").readBytes(), saved.toByteArray())
        assertEquals(context.getString(ResourceStrings.ringo_tone_changed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun contactRingtoneAsksForContactsThenPicksAContactAndSetsItsRingtone() {
        // Write-settings access is granted up front, so the flow below stops only for the contacts
        // permission.
        setCanWriteSettings(true)
        val activity = openRingtones().get()
        val list = openCategory(activity, "Classic")
        val mediaUri = Uri.parse(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString() + "/1")
        // Gives the MediaStore insert a stream to write to; its bytes are not checked here.
        shadowOf(context.contentResolver).registerOutputStream(mediaUri, ByteArrayOutputStream())

        list.tone("Classic Harp").addContactLayout.performClick()
        // TedPermission reads its context from its provider, which the app process creates at start.
        com.dornerex.callscreen.Screens.createProviders()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonAskPermission).performClick()
        // The permission request is started from the application context, so it is read from the
        // application's shadow, not the activity's.
        val ask = shadowOf(context as android.app.Application).nextStartedActivity
        assertEquals(com.gun0912.tedpermission.TedPermissionActivity::class.java.name, ask.component?.className)

        // With both contact permissions granted, the same tap goes straight to the contact picker.
        shadowOf(context as android.app.Application)
            .grantPermissions(android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.WRITE_CONTACTS)
        list.tone("Classic Harp").addContactLayout.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.intent.data)
        val contact = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")
        // The picked contact's Uri comes back as the result data.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(contact))

        // The contact update runs off the main thread, so the test waits for it. The contact row
        // then holds the MediaStore entry's Uri as its custom ringtone.
        waitUntil("the contact's ringtone") { shadowOf(context.contentResolver).updateStatements.isNotEmpty() }
        val update = shadowOf(context.contentResolver).updateStatements.single()
        assertEquals(contact, update.uri)
        assertEquals(mediaUri.toString(), update.contentValues.getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE))
        assertEquals(context.getString(ResourceStrings.ringo_tone_contact_sound_changed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareDownloadsTheToneThenSharesTheFile() {
        val activity = openRingtones().get()
        val list: RingotonesListFragment = openCategory(activity, "Pop")
        // Sharing from the list first downloads the tone into Shared under the cache folder, named
        // after the tone.
        list.tone("Pop Beat").shareLayout.performClick()

        var chooser: Intent? = null
        // Polled because the chooser starts only after the download; nextStartedActivity consumes
        // the intent, so it is kept as soon as it is found.
        waitUntil("the share sheet") { shadowOf(activity).nextStartedActivity?.also { chooser = it } != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The SEND intent carries a stream Uri, and the cached copy matches the tone file byte for
        // byte.
        assertNotNull(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        assertArrayEquals(dataFile("tones/pop_beat.mp3").readBytes(),
            java.io.File(context.cacheDir, "Shared/Pop Beat.mp3").readBytes())
    }
}
