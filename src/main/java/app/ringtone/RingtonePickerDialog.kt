/*
 * Shows a bottom sheet that picks a random ringtone from the list in its arguments, streams it
 * with ExoPlayer and shows its name, a progress bar and elapsed and total time. onCreate reads the
 * list, and onCreateView inflates the binding and starts playback at once through
 * playRandomRingtone. playRandomRingtone calls preparePlayer, which builds a new player for each
 * tone. The buttons pause and resume, pick another random tone, or replay the current one. The
 * player, the playing flag, elapsedSeconds and the main-thread handler that drives progressUpdater
 * are shared by all of these paths.
 */
package app.ringtone

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import com.dornerex.callscreen.R
import app.databinding.RandomRingtoneItemBinding

import kotlin.random.Random

import org.greenrobot.ringotone.api.RingoTone

class RingtonePickerDialog : BottomSheetDialogFragment() {

    companion object {
        /**
         * Stores the list under the same key that onCreate reads back.
         */
        fun newInstance(ringtoneList: List<RingoTone>): RingtonePickerDialog {
            return RingtonePickerDialog().apply {
                arguments = bundleOf(
                    "ringtone_list" to ringtoneList
                )
            }
        }
    }

    /**
     * A missing argument leaves this empty, and then Random.nextInt in playRandomRingtone throws
     * because its range is empty.
     */
    private lateinit var ringtoneList: List<RingoTone>
    lateinit var binding: RandomRingtoneItemBinding
    lateinit var currentRingoTone: RingoTone
    /**
     * Replaced by each preparePlayer call, so it refers to the tone loaded most recently.
     */
    var player: ExoPlayer? = null
        private set
    /**
     * Whole seconds shown on screen: progressUpdater adds one each tick, a pause resyncs it from
     * the player and resetPlayer sets it to zero.
     */
    var elapsedSeconds = 0
    var playing = false
    /**
     * Bound to the main looper so progressUpdater can update views directly.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ringtoneList = arguments?.getParcelableArrayList("ringtone_list") ?: emptyList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is already set, because onCreateView runs before onViewCreated.
        binding.closeButton.setOnClickListener(this::closeDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must come before playRandomRingtone, since preparePlayer writes to views in binding.
        binding = RandomRingtoneItemBinding.inflate(inflater, container, false)
        playRandomRingtone()
        binding.playPauseButton.setOnClickListener(this::togglePlayback)
        // This button stops and resets playback, then loads a new random tone.
        binding.btnRandom.setOnClickListener(this::stopPlayback)
        binding.replayButton.setOnClickListener(this::playCurrentRingtone)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Releases the player and stops the ticks so nothing runs after the dialog closes.
        player?.release()
        handler.removeCallbacks(progressUpdater)
    }

    private fun togglePlayback(view: View) {
        if (playing) {
            playing = false
            binding.playPauseButton.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ring_tone_btn_play
                )
            )
            player?.pause()
            handler.removeCallbacks(progressUpdater)
            // Resyncs the counter with the real position, so 12750 ms gives 12; with a null player
            // it becomes 0.
            elapsedSeconds = (player?.currentPosition?.div(1000))?.toInt() ?: 0
        } else {
            playing = true
            binding.playPauseButton.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ring_tone_btn_stop
                )
            )
            // prepare is called again because a player stopped by resetPlayer is idle and cannot
            // play until prepared.
            player?.prepare()
            player?.play()
            handler.postDelayed(progressUpdater, 1000)
        }
    }

    private fun stopPlayback(view: View) {
        player?.stop()
        resetPlayer()
        binding.playPauseButton.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ring_tone_btn_stop
            )
        )
        playRandomRingtone()
    }

    /**
     * Replay rebuilds the player from the current tone's URL rather than seeking the old one.
     */
    private fun playCurrentRingtone(view: View) {
        resetPlayer()
        binding.playPauseButton.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ring_tone_btn_stop
            )
        )
        val uri = Uri.parse(currentRingoTone.ringtoneUrl)
        preparePlayer(uri)
    }

    private fun closeDialog(view: View) {
        dismiss()
    }

    private fun preparePlayer(uri: Uri) {
        // One data source factory feeds both the progressive source and the player's media source
        // factory.
        val dsf = DefaultDataSourceFactory(
            requireContext(),
            Util.getUserAgent(requireContext(), "mediaPlayerSample")
        )

        val mediaSource =
            ProgressiveMediaSource.Factory(dsf).createMediaSource(MediaItem.fromUri(uri))

        val mediaSourceFactory: DefaultMediaSourceFactory = DefaultMediaSourceFactory(dsf)
        // Free the previous player before replacing it
        player?.release()
        player = SimpleExoPlayer.Builder(requireContext())
            .setMediaSourceFactory(mediaSourceFactory)
            .build()
        player!!.addMediaSource(mediaSource)
        player!!.prepare()
        player!!.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_READY) {
                    val duration = player?.duration
                    if (duration != null) {
                        // The bar's max is in seconds, to match the one-second ticks: 30500 ms
                        // gives 30.
                        binding.songProgressBar.max = (duration / 1000).toInt()
                        binding.endTimeTextView.text = formatDuration(duration)
                    }
                    playing = true
                }
                // At the end the view is reset to the start with the play icon.
                if (state == Player.STATE_ENDED) {
                    resetPlayer()
                    playing = false
                }
            }
        })
        // Playback begins on its own once the player is ready.
        player!!.playWhenReady = true
        handler.postDelayed(progressUpdater, 1000)
        binding.startTimeTextView.text = "00:00"
        binding.songProgressBar.progress = 0
        playing = true
    }

    /**
     * Puts the view and counter back to the start and stops the player at position 0; the player
     * is kept.
     */
    private fun resetPlayer() {
        binding.playPauseButton.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ring_tone_btn_play
            )
        )
        handler.removeCallbacks(progressUpdater)
        player?.stop()
        binding.songProgressBar.progress = 0
        binding.startTimeTextView.text = "00:00"
        player?.seekTo(0)
        elapsedSeconds = 0
    }

    private fun playRandomRingtone() {
        // The upper bound is exclusive, so the index falls in 0 to size-1, and the same tone can
        // be picked twice in a row.
        val randomIndex = Random.nextInt(0, ringtoneList.size)
        currentRingoTone = ringtoneList[randomIndex]
        val uri = Uri.parse(currentRingoTone.ringtoneUrl)
        preparePlayer(uri)
        binding.songNameTextView.text = ringtoneList[randomIndex].ringtoneName
    }

    // Advances the elapsed time display once per second while playing
    private val progressUpdater = object : Runnable {
        override fun run() {
            // The counter counts ticks, not the player's position, so after five ticks the view
            // shows 00:05.
            elapsedSeconds++
            binding.songProgressBar.progress = elapsedSeconds
            // Reposts itself each tick, and the loop runs until removeCallbacks is called.
            handler.postDelayed(this, 1000)
            binding.startTimeTextView.text = formatDuration((elapsedSeconds * 1000).toLong())
        }
    }
}
