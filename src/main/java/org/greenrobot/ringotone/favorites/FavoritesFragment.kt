/*
 * Lists the audio files kept in the app's cache folder "Favorite Ring Tones", plays one of them at
 * a time with ExoPlayer, and lets the user set a file as the phone, notification or alarm sound or
 * as a contact's ringtone, share it or delete it. loadFavorites builds a RingtoneAdapter whose
 * listener handles each row action. Each setting action first asks WriteSettingsHelper whether
 * system settings may be written; if not, it asks RingoToneActivity to show its dialog and runs
 * the same action from that callback. togglePlayback, preparePlayer, the lifecycle methods and
 * progressRunnable share the playback state in currentPath, currentBinding, player, isPlaying and
 * position.
 */
package org.greenrobot.ringotone.favorites

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentFavoritesBinding
import app.databinding.ToneItemBinding
import app.res2.ResourceDrawables
import app.res2.ResourceStrings
import app.ringtone.TimeFormatter
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import org.greenrobot.ringotone.RingoToneActivity
import org.greenrobot.ringotone.ringotonelist.WriteSettingsHelper
import ads.ShareUtils
import adapter.RingtoneAdapter
import adapter.RingtoneListener
import java.io.File

class FavoritesFragment : Fragment() {

    /**
     * Set in onCreateView, so loadFavorites and every listener method may only run once the view
     * exists.
     */
    lateinit var binding: FragmentFavoritesBinding

    /**
     * Row of the tone being played. Only preparePlayer assigns it, and progressRunnable and the
     * end-of-playback branch update that row through it.
     */
    var currentBinding: ToneItemBinding? = null
        private set

    /**
     * Path of the tone last started, or null before the first play; togglePlayback compares it
     * with the clicked path to choose between starting, switching, pausing and resuming.
     */
    private var currentPath: String? = null

    /**
     * Replaced for each newly chosen tone in preparePlayer, which releases the old instance first;
     * onDestroy releases the last one.
     */
    var player: ExoPlayer? = null
        private set

    /**
     * Whether playback should be running. onStop does not clear it, so onStart can resume a tone
     * that was playing when the fragment stopped.
     */
    var isPlaying: Boolean = false

    /**
     * Whole seconds shown as elapsed, in the same unit as the progress bar's max, which
     * preparePlayer sets in seconds.
     */
    var position: Int = 0

    // Advances the shown playback position once a second.
    private val progressRunnable = object : Runnable {
        override fun run() {
            // One tick is one second: after 65 ticks the bar shows 65 out of a max such as 180.
            position++
            currentBinding?.songProgressBar?.progress = position
            // Reposting itself keeps the counter running until a removeCallbacks call stops it.
            handler.postDelayed(this, 1000)
            // Multiplied by 1000 because formatDuration takes milliseconds, for example 7 seconds
            // becomes 7000.
            currentBinding?.endTimeTextView?.text = TimeFormatter.formatDuration((position * 1000).toLong())
        }
    }

    /**
     * Runs on the main looper so the runnable can change views. progressRunnable reads this field
     * only when it runs, so the field can be declared after it.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here because the fragment returns the root view itself.
        binding = FragmentFavoritesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopped and then released, so the decoder is freed when the fragment goes away.
        player?.stop()
        player?.release()
    }

    override fun onStart() {
        super.onStart()
        // This pairs with onStop, which pauses the player and removes the ticker. Resuming
        // restarts both only when playback was on.
        if (isPlaying) {
            player?.play()
            handler.postDelayed(progressRunnable, 1000)
        }
    }

    override fun onStop() {
        super.onStop()
        player?.pause()
        handler.removeCallbacks(progressRunnable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called here rather than in onCreateView so the bound views exist before visibility and
        // the adapter are set.
        loadFavorites()
        binding.backButton.setOnClickListener { findNavController().navigateUp() }
    }

    private fun loadFavorites() {
        val favoritesDir = File(requireContext().cacheDir, "Favorite Ring Tones")
        // The folder is created when it is missing, so listFiles runs on an existing directory.
        if (!favoritesDir.exists()) favoritesDir.mkdir()

        // Absolute paths in the order listFiles returns them. No sorting is done here.
        val files = favoritesDir.listFiles()!!.map { it.absolutePath }
        // With no files, the search field and list are hidden and the empty-state layout is shown.
        // Otherwise the reverse applies.
        if (files.isEmpty()) {
            binding.searchEditText.visibility = View.GONE
            binding.ringtonesRecyclerView.visibility = View.GONE
            binding.noFavoritesLayout.visibility = View.VISIBLE
        } else {
            binding.searchEditText.visibility = View.VISIBLE
            binding.ringtonesRecyclerView.visibility = View.VISIBLE
            binding.noFavoritesLayout.visibility = View.GONE
        }

        // A new adapter is built on each call, which is how a deletion reaches the list.
        val adapter =
            RingtoneAdapter(files, object : RingtoneListener {
                // An SMS tone is stored as the TYPE_NOTIFICATION default. Without write
                // permission, setSmsTone repeats the same steps from the dialog callback.
                override fun setAsSmsTone(ringtonePath: String) {
                    val context = requireActivity()
                    if (WriteSettingsHelper.canWriteSettings(context)) {
                        RingtoneManager.setActualDefaultRingtoneUri(
                            this@FavoritesFragment.context,
                            RingtoneManager.TYPE_NOTIFICATION,
                            systemUri(ringtonePath),
                        )
                        Toast.makeText(
                            requireContext(),
                            getString(ResourceStrings.ringo_tone_sms_changed),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        (activity as RingoToneActivity).showChangeSettingsDialog {
                            setSmsTone(this@FavoritesFragment, ringtonePath)
                        }
                    }
                }

                // A contact ringtone needs both the write-settings check and the contacts
                // permission. With settings allowed it goes straight to the permission check and
                // the picker. Otherwise the dialog callback runs requestContactsThenPick, which
                // does the same.
                override fun setAsContactRingtone(ringtonePath: String) {
                    val context = requireActivity()
                    if (WriteSettingsHelper.canWriteSettings(context)) {
                        (activity as RingoToneActivity).checkContactsPermission {
                            pickContactForRingtone(
                                this@FavoritesFragment,
                                ringtonePath
                            )
                        }
                    } else {
                        (activity as RingoToneActivity).showChangeSettingsDialog {
                            requestContactsThenPick(
                                this@FavoritesFragment,
                                ringtonePath
                            )
                        }
                    }
                }

                override fun setAsRingtone(ringtonePath: String) {
                    val context = requireActivity()
                    if (WriteSettingsHelper.canWriteSettings(context)) {
                        RingtoneManager.setActualDefaultRingtoneUri(
                            this@FavoritesFragment.context,
                            RingtoneManager.TYPE_RINGTONE,
                            systemUri(ringtonePath),
                        )
                        Toast.makeText(
                            requireContext(),
                            getString(ResourceStrings.ringo_tone_changed),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        (activity as RingoToneActivity).showChangeSettingsDialog {
                            setRingtone(this@FavoritesFragment, ringtonePath)
                        }
                    }
                }

                // The file is removed and the whole list is rebuilt. Removing the last file
                // switches the screen to the empty-state layout.
                override fun deleteRingtone(
                    ringtonePath: String,
                    binding: ToneItemBinding
                ) {
                    File(ringtonePath).delete()
                    loadFavorites()
                }

                override fun onPlayStateChanged(
                    ringtonePath: String,
                    binding: ToneItemBinding,
                    playing: Boolean
                ) {
                }

                override fun shareRingtone(ringtonePath: String) {
                    // Hands the cache file itself to ShareUtils, not a system copy.
                    ShareUtils.shareFile(requireContext(), File(ringtonePath))
                }

                override fun onPlayClick(ringtonePath: String, binding: ToneItemBinding) {
                    // All play and pause logic lives in the fragment so the state is shared across
                    // rows.
                    togglePlayback(ringtonePath, binding)
                }

                // Same flow as setAsRingtone, but with TYPE_ALARM and its own toast.
                override fun setAsAlarmTone(ringtonePath: String) {
                    val context = requireActivity()
                    if (WriteSettingsHelper.canWriteSettings(context)) {
                        RingtoneManager.setActualDefaultRingtoneUri(
                            this@FavoritesFragment.context,
                            RingtoneManager.TYPE_ALARM,
                            systemUri(ringtonePath),
                        )
                        Toast.makeText(
                            requireContext(),
                            getString(ResourceStrings.ringo_tone_alarm_changed),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        (activity as RingoToneActivity).showChangeSettingsDialog {
                            setAlarmTone(this@FavoritesFragment, ringtonePath)
                        }
                    }
                }

                // Same work as the permitted branch of setAsSmsTone. The fragment is passed in so
                // the dialog callback can reach its context.
                private fun setSmsTone(fragment: FavoritesFragment, ringtonePath: String) {
                    RingtoneManager.setActualDefaultRingtoneUri(
                        fragment.context,
                        RingtoneManager.TYPE_NOTIFICATION, systemUri(ringtonePath)
                    )
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(ResourceStrings.ringo_tone_sms_changed),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                private fun pickContactForRingtone(fragment: FavoritesFragment, ringtonePath: String) {
                    val activity = fragment.activity as RingoToneActivity
                    // The activity delivers the chosen contact's Uri, or null, to the block.
                    activity.pickContact { contactUri ->
                        applyContactRingtone(ringtonePath, fragment, contactUri)
                    }
                }

                // Used after the settings dialog: the contacts permission is checked, then the
                // picker opens.
                private fun requestContactsThenPick(fragment: FavoritesFragment, ringtonePath: String) {
                    val activity = fragment.activity as RingoToneActivity
                    activity.checkContactsPermission { pickContactForRingtoneFromSettings(fragment, ringtonePath) }
                }

                private fun pickContactForRingtoneFromSettings(fragment: FavoritesFragment, ringtonePath: String) {
                    val activity = fragment.activity as RingoToneActivity
                    activity.pickContact { contactUri ->
                        applyContactRingtoneFromPicker(ringtonePath, fragment, contactUri)
                    }
                }

                // A null contact Uri returns early, so nothing is written and no toast is shown.
                private fun applyContactRingtone(ringtonePath: String, fragment: FavoritesFragment, contactUri: Uri?) {
                    if (contactUri == null) {
                        return
                    }
                    val values = ContentValues()
                    // CUSTOM_RINGTONE holds the Uri as a string. systemUri makes the system copy
                    // at this point, only after a contact has been picked.
                    values.put(
                        ContactsContract.Contacts.CUSTOM_RINGTONE,
                        systemUri(ringtonePath)?.toString(),
                    )
                    val activity: Context? = fragment.activity
                    if (activity != null) {
                        val resolver: ContentResolver? = activity.contentResolver
                        // Writes to the picked contact's row. The toast below appears whatever the
                        // update returns, as long as a Uri was given.
                        resolver?.update(contactUri, values, null, null)
                    }
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(ResourceStrings.ringo_tone_contact_sound_changed),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                // Same steps as applyContactRingtone, reached from the settings-dialog path.
                private fun applyContactRingtoneFromPicker(
                    ringtonePath: String,
                    fragment: FavoritesFragment,
                    contactUri: Uri?
                ) {
                    if (contactUri == null) {
                        return
                    }
                    val values = ContentValues()
                    values.put(
                        ContactsContract.Contacts.CUSTOM_RINGTONE, systemUri(ringtonePath)?.toString()
                    )
                    val activity: Context? = fragment.activity
                    if (activity != null) {
                        val resolver: ContentResolver? = activity.contentResolver
                        resolver?.update(contactUri, values, null, null)
                    }
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(ResourceStrings.ringo_tone_contact_sound_changed),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                // Dialog-callback version of the permitted branch of setAsAlarmTone.
                private fun setAlarmTone(fragment: FavoritesFragment, ringtonePath: String) {
                    RingtoneManager.setActualDefaultRingtoneUri(
                        fragment.context,
                        RingtoneManager.TYPE_ALARM, systemUri(ringtonePath)
                    )
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(ResourceStrings.ringo_tone_alarm_changed),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                // Dialog-callback version of the permitted branch of setAsRingtone.
                private fun setRingtone(fragment: FavoritesFragment, ringtonePath: String) {
                    RingtoneManager.setActualDefaultRingtoneUri(
                        fragment.context,
                        RingtoneManager.TYPE_RINGTONE, systemUri(ringtonePath)
                    )
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(ResourceStrings.ringo_tone_changed),
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }, binding.ringtonesRecyclerView)
        binding.ringtonesRecyclerView.adapter = adapter
    }

    /**
     * The favourites live in this app's cache, which the system can't read: it gets a copy in
     * Music/RingTones through MediaStore, as the tone list saves its tones (below Android 10, a copy
     * in the app's external music folder).
     */
    private fun systemUri(ringtonePath: String): Uri? {
        val file = File(ringtonePath)
        val context = requireContext()
        // Below Android 10, a file Uri to the copy in the app's external music folder is returned.
        // copyTo creates the RingTones folder if needed and overwrites an earlier copy of the same
        // name.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val copy = File(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "RingTones/" + file.name)
            return Uri.fromFile(file.copyTo(copy, overwrite = true))
        }
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            // The same MIME type is set for every file, whatever its extension.
            put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MUSIC + File.separator + "RingTones")
        }
        // Each call inserts a new MediaStore row. If the insert fails, null is returned and
        // callers pass that null on to RingtoneManager or the contact row.
        val uri = context.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        // The cache file's bytes are streamed into the new entry, and use closes both streams. If
        // no output stream opens, the Uri is still returned with nothing written.
        context.contentResolver.openOutputStream(uri)?.use { output -> file.inputStream().use { it.copyTo(output) } }
        return uri
    }

    private fun togglePlayback(ringtonePath: String, binding: ToneItemBinding) {
        val path = currentPath
        // Three cases: nothing played yet (else branch below), a different row clicked, or the
        // current row clicked again to pause or resume.
        if (path != null) {
            if (ringtonePath != path) {
                currentPath = ringtonePath
                position = 0
                player?.pause()
                handler.removeCallbacks(progressRunnable)
                // currentBinding still points at the previous row here, because preparePlayer
                // reassigns it. That lets the old row's icon and bar be reset.
                currentBinding?.playPauseIcon?.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), ResourceDrawables.ring_tone_btn_play_blue)
                )
                currentBinding?.songProgressBar?.progress = 0
                binding.playPauseIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        ResourceDrawables.ring_tone_btn_play_stop
                    )
                )
                val uri = Uri.fromFile(File(ringtonePath))
                // isPlaying is not touched in this branch because preparePlayer sets it to true.
                preparePlayer(uri, binding)
            } else {
                if (isPlaying) {
                    isPlaying = false
                    player?.pause()
                    binding.playPauseIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            ResourceDrawables.ring_tone_btn_play_blue
                        )
                    )
                    handler.removeCallbacks(progressRunnable)
                    // Resynchronises the counter with the player's real position, truncated to
                    // seconds: 12500 ms becomes 12.
                    position = player?.let { (it.currentPosition / 1000).toInt() } ?: 0
                } else {
                    isPlaying = true
                    binding.playPauseIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            ResourceDrawables.ring_tone_btn_play_stop
                        )
                    )
                    // Resumes from where the player paused, with the ticker continuing from
                    // position.
                    player?.play()
                    handler.postDelayed(progressRunnable, 1000)
                }
            }
        } else {
            // First play since the fragment was created: the counter starts from zero and a player
            // is built.
            position = 0
            currentPath = ringtonePath
            binding.playPauseIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    ResourceDrawables.ring_tone_btn_play_stop
                )
            )
            val uri = Uri.fromFile(File(ringtonePath))
            preparePlayer(uri, binding)
        }
    }

    private fun preparePlayer(uri: Uri, binding: ToneItemBinding) {
        // Stored before the player is built so the ended-state listener and the ticker act on this
        // row.
        currentBinding = binding
        // The user agent string is passed only to the data source factory below.
        val userAgent = Util.getUserAgent(requireContext(), "mediaPlayerSample")

        val factory = DefaultDataSourceFactory(requireContext(), userAgent)
        // Builds a progressive source for a single local file Uri, which is added to the player
        // directly.
        val mediaSource = ProgressiveMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(uri))

        val mediaSourceFactory = DefaultMediaSourceFactory(factory)
        // The previous player is released so only one instance holds a decoder.
        player?.release()
        player = SimpleExoPlayer.Builder(requireContext()).setMediaSourceFactory(mediaSourceFactory).build()

        player?.addMediaSource(mediaSource)
        // prepare comes after the source is added so there is media to load.
        player?.prepare()


        // The listener reads the player field when each state change arrives, so it sees the
        // instance just built.
        player?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                val duration = player?.duration
                // Once ready, the duration in milliseconds sets the bar's max in seconds and the
                // end label: 30500 ms gives max 30 and formatDuration(30500).
                if (playbackState == Player.STATE_READY) {
                    duration?.let {
                        binding.songProgressBar.max = (it / 1000).toInt()
                        binding.endTimeTextView.text = TimeFormatter.formatDuration(it)
                    }
                    isPlaying = true
                }
                // At the end, the row goes back to the play icon, the ticker stops and the player
                // seeks to 0. With isPlaying false, a later click on the same row takes the resume
                // branch and plays from the start.
                if (playbackState == Player.STATE_ENDED) {
                    position = 0
                    currentBinding?.playPauseIcon?.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            ResourceDrawables.ring_tone_btn_play_blue
                        )
                    )
                    player?.pause()
                    handler.removeCallbacks(progressRunnable)
                    currentBinding?.songProgressBar?.progress = 0
                    // The label is set back to the full length after the ticker has been counting
                    // elapsed seconds in it.
                    duration?.let { currentBinding?.endTimeTextView?.text = TimeFormatter.formatDuration(it) }
                    player?.seekTo(0)
                    position = 0
                    isPlaying = false
                }
            }
        })

        // Playback starts on its own once preparation finishes, and the ticker is started
        // alongside it.
        player?.playWhenReady = true
        handler.postDelayed(progressRunnable, 1000)
        binding.songProgressBar.progress = 0
        isPlaying = true
    }
}
