/*
 * Shows the ringtones of one category in a searchable list, plays previews of them, and downloads
 * a tone to favorite it, share it, or install it as the alarm, ringtone, notification or contact
 * sound. onViewCreated loads the category's tones through the view model into allTones, and
 * showTones builds an adapter whose listener sends each row action either to togglePlayback or to
 * downloadTone. Previews use a single ExoPlayer at a time, rebuilt by preparePlayer for each newly
 * chosen tone. progressRunnable ticks once a second on the main looper to move playbackSeconds and
 * the active row's seek bar, so isPlaying, playbackSeconds, currentTone and currentHolder are
 * shared by the player listener, the runnable and the lifecycle callbacks. downloadTone fetches
 * the file asynchronously, and handleDownload either writes it to a cache folder or passes it to
 * applyRingtone, which saves it to music storage and applies it through RingtoneManager or the
 * contacts provider.
 */
package org.greenrobot.ringotone.ringotonelist

import ads.AdHelper
import ads.ShareUtils
import android.content.ContentValues
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RingtonesListFragmentBinding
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
import okhttp3.ResponseBody
import org.greenrobot.ringotone.RingoToneActivity
import org.greenrobot.ringotone.RingoToneModule
import org.greenrobot.ringotone.api.AppRepository
import org.greenrobot.ringotone.api.RetrofitClient
import org.greenrobot.ringotone.api.RingoTone
import org.greenrobot.ringotone.api.ToneCategory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tones.ClickOption
import tones.RingotonesAdapter
import tones.RingotonesViewModel
import tones.ToneActionListener
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Needs a "category" argument to load anything; without one the list stays empty and only search
 * and the back button do anything.
 */
class RingotonesListFragment : Fragment() {

    companion object

    /**
     * Read from the arguments in onCreate; when null, loading is skipped and the title text is set
     * to null.
     */
    private var category: ToneCategory? = null
    lateinit var binding: RingtonesListFragmentBinding
    private val viewModel by viewModels<RingotonesViewModel>()
    /**
     * Full unfiltered result kept so that search can narrow it and later restore it; the adapter
     * may be showing only a filtered subset.
     */
    val allTones = mutableListOf<RingoTone>()
    /**
     * Only one instance exists at a time: preparePlayer releases the previous player before
     * building a new one, and onDestroy releases the last one.
     */
    var player: ExoPlayer? = null
        private set
    /**
     * Read by togglePlayback to decide between pause and resume for the tone already loaded.
     */
    var isPlaying = false
    /**
     * Last seek bar value in seconds, updated on every progress change and applied to the player
     * only when the user lets go of the thumb.
     */
    var seekProgress: Int = 0
    /**
     * Elapsed seconds counted by progressRunnable; on pause and stop it is resynced from the
     * player position, e.g. 12,700 ms becomes 12.
     */
    var playbackSeconds: Int = 0
    /**
     * The tone loaded into the player, compared by URL to choose between toggling it and switching
     * to another tone.
     */
    private var currentTone: RingoTone? = null
    /**
     * Bound to the main looper so progressRunnable can update views directly.
     */
    private var handler = Handler(Looper.getMainLooper())
    /**
     * Set by applyRingtone before the file is written, then handed to RingtoneManager or stored on
     * a contact.
     */
    private var savedRingtoneUri: Uri? = null

    /**
     * Row binding of the tone in the player; the runnable and the end-of-track handler update this
     * row, and startPlayback resets it before it is replaced.
     */
    var currentHolder: ToneItemBinding? = null
        private set
    /**
     * When true, switching to a different tone first goes through showInterstitialThen;
     * onViewCreated overwrites the default.
     */
    private var adReady = true

    /**
     * Reposts itself every 1000 ms, so every path that stops or pauses playback must remove it. It
     * counts ticks rather than reading the player position; the count is corrected on pause, stop,
     * seek and track end.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            playbackSeconds += 1
            currentHolder?.songProgressBar?.progress = playbackSeconds

            handler.postDelayed(this, 1000)
            // While playing, this label shows elapsed time, e.g. 75 ticks is formatted from 75,000
            // ms; on ready and on end it shows the full duration instead.
            currentHolder?.endTimeTextView?.text = TimeFormatter.formatDuration(playbackSeconds * 1000L)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // When arguments are present, they must hold a serializable ToneCategory under
            // "category" for this non-null cast.
            category = it.getSerializable("category") as ToneCategory
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = RingtonesListFragmentBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroy() {
        super.onDestroy()
        player?.stop()
        player?.release()
    }

    /**
     * Pauses and resyncs the counter from the real position, so a later resume in togglePlayback
     * continues from there, and resets the icon to match isPlaying being false.
     */
    override fun onStop() {
        super.onStop()
        player?.pause()
        isPlaying = false
        playbackSeconds = (player?.currentPosition?.div(1000))?.toInt() ?: 0
        handler.removeCallbacks(progressRunnable)
        currentHolder?.playPauseIcon?.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), ResourceDrawables.ring_tone_btn_play_blue)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read once per view creation, so a change in the module's flag only takes effect on the
        // next one.
        adReady = RingoToneModule.getInstance().enabled
        binding.titleTextView.text = category?.name

        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        // Load ringtones for the given category
        category?.let {
            binding.loadingLayout.visibility = View.VISIBLE

            // If loadTones returns null, no observer is attached and the loading overlay stays
            // visible.
            viewModel.loadTones(requireContext(), it.key)?.observe(viewLifecycleOwner) { tones ->
                binding.loadingLayout.visibility = View.GONE
                if (tones != null) {
                    // Clearing first makes each emission replace the list instead of appending to
                    // it; the adapter gets the emitted list itself.
                    allTones.clear()
                    showTones(tones)
                    allTones.addAll(tones)

                } else {
                    Toast.makeText(requireContext(), getString(ResourceStrings.ringo_tone_error), Toast.LENGTH_SHORT).show()
                }
            }
        }

        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Search starts at three characters; shorter text, including empty, shows the full
            // list again, so "ri" lists everything and "rin" filters.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if (s.length >= 3) {
                        filterTones(s.toString())
                    }
                    if (s.length < 3) {
                        showTones(allTones)
                    }
                }
            }
        })

        // Hides the overlay and shows the error toast on any emission from the repository; when
        // errorResponse is null, no observer is attached.
        AppRepository.errorResponse?.observe(viewLifecycleOwner) {
            binding.loadingLayout.visibility = View.GONE
            Toast.makeText(requireContext(), getString(ResourceStrings.ringo_tone_error), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Each call creates a new adapter and layout manager, so the list starts again from the top
     * after every search change or reload.
     */
    private fun showTones(ringoTones: List<RingoTone>) {
        val adapter = RingotonesAdapter(ringoTones, object : ToneActionListener {
            override fun onPlay(ringoTone: RingoTone, holder: ToneItemBinding) {
                togglePlayback(ringoTone, holder)
            }

            override fun onBind(ringoTone: RingoTone, holder: ToneItemBinding, isFavorite: Boolean) {
            }

            // Alarm, ringtone and SMS all depend on the write-settings permission because
            // RingtoneManager.setActualDefaultRingtoneUri changes system settings; without it, the
            // download runs only from the activity's dialog callback.
            override fun onSetAlarm(ringoTone: RingoTone) {
                if (WriteSettingsHelper.canWriteSettings(requireActivity())) {
                    downloadTone(ringoTone, null, ClickOption.SET_ALARM)
                } else {

                    (activity as RingoToneActivity).showChangeSettingsDialog {
                        downloadTone(ringoTone, null, ClickOption.SET_ALARM)

                    }
                }
            }

            // Favorite state is simply whether "<name>.mp3" exists in the cache folder: if found,
            // it is deleted and the icon turned off; otherwise the download writes it and turns
            // the icon on.
            override fun onFavorite(ringoTone: RingoTone, holder: ToneItemBinding) {
                val customDir = File(requireContext().cacheDir, "Favorite Ring Tones")
                if (!customDir.exists()) {
                    customDir.mkdir()
                }
                val files = customDir.listFiles()
                var isFav = false
                var targetFile: File? = null
                files?.forEach {
                    if (it.name == ringoTone.ringtoneName + ".mp3") {
                        isFav = true
                        targetFile = it
                    }
                }
                if (isFav) {
                    targetFile?.delete()
                    holder.favoriteIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), ResourceDrawables.ring_tone_ic_fav_off))
                } else {
                    downloadTone(ringoTone, holder, ClickOption.FAVORITE)
                }
            }

            override fun onSetRingtone(ringoTone: RingoTone) {
                if (WriteSettingsHelper.canWriteSettings(requireActivity())) {
                    downloadTone(ringoTone, null, ClickOption.SET_RINGTONE)
                } else {

                    (activity as RingoToneActivity).showChangeSettingsDialog {
                        downloadTone(ringoTone, null, ClickOption.SET_RINGTONE)

                    }
                }

            }

            override fun onSetSms(ringoTone: RingoTone) {
                if (WriteSettingsHelper.canWriteSettings(requireActivity())) {
                    downloadTone(ringoTone, null, ClickOption.SET_SMS)
                } else {

                    (activity as RingoToneActivity).showChangeSettingsDialog {
                        downloadTone(ringoTone, null, ClickOption.SET_SMS)

                    }
                }

            }

            // Requires write settings, then the contacts permission, then a picked contact; a null
            // pick, as on cancel, does nothing, and the chosen contact Uri is passed through to
            // applyRingtone.
            override fun onContact(ringoTone: RingoTone) {
                val canWrite = WriteSettingsHelper.canWriteSettings(requireActivity())
                if (canWrite) {
                    (activity as RingoToneActivity).checkContactsPermission {
                        (activity as RingoToneActivity).pickContact {
                            if (it != null) {
                                downloadTone(ringoTone, null, ClickOption.SET_CONTACT, it)
                            }
                        }
                    }
                } else {
                    (activity as RingoToneActivity).showChangeSettingsDialog {
                        (activity as RingoToneActivity).checkContactsPermission {
                            (activity as RingoToneActivity).pickContact {
                                if (it != null) {
                                    downloadTone(ringoTone, null, ClickOption.SET_CONTACT, it)
                                }
                            }
                        }
                    }
                }


            }

            // Reuses an already cached copy when present; childFile returns null for a name that
            // resolves outside the folder, which also leads to a download.
            override fun onShare(ringoTone: RingoTone) {
                //find tone on shared dir then start share if not download it
                val customDir = File(activity?.cacheDir, "Shared")
                if (!customDir.exists()) {
                    customDir.mkdir()
                }
                val targetFile = childFile(customDir, ringoTone.ringtoneName + ".mp3")
                if (targetFile != null && targetFile.exists()) {
                    ShareUtils.shareFile(requireContext(), targetFile)
                } else {
                    downloadTone(ringoTone, null, ClickOption.SHARE)
                }
            }
        }, binding.ringtonesRecyclerView)
        binding.ringtonesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.ringtonesRecyclerView.adapter = adapter
    }


    /**
     * Substring match made case-insensitive by lowercasing both sides, e.g. "BELL" matches "Door
     * bell"; no match gives an empty list.
     */
    private fun filterTones(query: String) {
        val filteredTones =
            allTones.filter { it.ringtoneName.lowercase().contains(query.lowercase(), ignoreCase = false) }
        showTones(filteredTones)
    }

    /**
     * Three cases: the same tone toggles pause and resume, another tone switches after an optional
     * interstitial, and the very first tone builds the player directly. The seek listener is
     * attached to the tapped row on every call.
     */
    private fun togglePlayback(ringoTone: RingoTone, holder: ToneItemBinding) {
        holder.songProgressBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                seekProgress = progress;
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // The bar is in seconds because preparePlayer sets max to duration / 1000, so 42
                // seeks to 42,000 ms.
                player?.seekTo(seekProgress.toLong() * 1000)
                // Moves the counter to the seek point so the next tick continues from there.
                playbackSeconds = seekProgress


            }

        })
        if (currentTone != null) {
            // Matching by URL lets a tone still toggle after the list was rebuilt by a search with
            // new RingoTone objects.
            if (ringoTone.ringtoneUrl == currentTone!!.ringtoneUrl) {
                if (isPlaying) {
                    isPlaying = false
                    player?.pause()
                    holder.playPauseIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            ResourceDrawables.ring_tone_btn_play_blue
                        )
                    )
                    handler.removeCallbacks(progressRunnable)
                    // Resyncs the counter to the real position so the label is correct when
                    // playback resumes.
                    playbackSeconds = (player?.currentPosition?.div(1000))?.toInt() ?: 0

                } else {
                    isPlaying = true
                    seekProgress = 0
                    holder.playPauseIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            ResourceDrawables.ring_tone_btn_play_stop
                        )
                    )
                    player?.play()
                    // The player continues from where it paused, and ticks resume after one second
                    // from the saved playbackSeconds.
                    handler.postDelayed(progressRunnable, 1000)

                }

            } else {
                //first stop previous tone
                if (adReady) {
                    (activity as RingoToneActivity).showInterstitialThen {
                        startPlayback(ringoTone, holder)
                    }
                } else {
                    startPlayback(ringoTone, holder)
                }
            }


        } else {
            // First tone ever played: there is no previous row to reset and no interstitial, so it
            // goes straight to preparePlayer.
            seekProgress = 0
            playbackSeconds = 0
            currentTone = ringoTone
            //first tone played
            holder.playPauseIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    ResourceDrawables.ring_tone_btn_play_stop
                )
            )
            val uri = Uri.parse(ringoTone.ringtoneUrl)
            preparePlayer(uri, holder)

        }
    }

    private fun startPlayback(
        ringoTone: RingoTone,
        holder: ToneItemBinding
    ) {
        // Pauses the old player and stops the ticks before preparePlayer replaces them, and resets
        // the old row through currentHolder before preparePlayer reassigns it.
        currentTone = ringoTone

        playbackSeconds = 0
        player?.pause()
        handler.removeCallbacks(progressRunnable)

        currentHolder?.playPauseIcon?.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                ResourceDrawables.ring_tone_btn_play_blue
            )
        )
        currentHolder?.songProgressBar?.progress = 0

        holder.playPauseIcon.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                ResourceDrawables.ring_tone_btn_play_stop
            )
        )
        val uri = Uri.parse(ringoTone.ringtoneUrl)
        preparePlayer(uri, holder)
    }

    private fun preparePlayer(
        uri: Uri,
        holder: ToneItemBinding
    ) {
        // Reassigned here so the runnable and the end-of-track handler now target the new row.
        currentHolder = holder


        val userAgent = Util.getUserAgent(requireContext(), "mediaPlayerSample")
        // One data source factory serves both the progressive source for this Uri and the player's
        // default media source factory.
        val dataSource = DefaultDataSourceFactory(requireContext(), userAgent)
        val mediaSource = ProgressiveMediaSource.Factory(dataSource)
            .createMediaSource(MediaItem.fromUri(uri))
        val packageFactory = DefaultMediaSourceFactory(dataSource)
        // Releasing first keeps a single player alive; only the newly built instance is referenced
        // afterwards.
        player?.release()
        player = SimpleExoPlayer.Builder(requireContext()).setMediaSourceFactory(packageFactory)
            .build()
        player?.addMediaSource(mediaSource)
        player?.prepare()
        player?.addListener(object : Player.Listener {
            // READY updates the holder captured for this player, while ENDED goes through
            // currentHolder.
            override fun onPlaybackStateChanged(playbackState: Int) {
                val duration = player?.duration
                // If the track is ready to be played, set the SeekBar's max to the duration
                if (playbackState == Player.STATE_READY) {
                    if (duration != null) {
                        // Max is in seconds to match playbackSeconds and seekProgress, e.g. 30,500
                        // ms gives 30.
                        holder.songProgressBar.max = (duration / 1000).toInt()
                        holder.endTimeTextView.text =
                            TimeFormatter.formatDuration(duration)

                    }
                    isPlaying = player?.playWhenReady == true
                }
                // If the track has ended, restart the progress
                if (playbackState == Player.STATE_ENDED) {
                    playbackSeconds = 0
                    currentHolder?.playPauseIcon?.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            ResourceDrawables.ring_tone_btn_play_blue
                        )
                    )
                    player?.pause()
                    handler.removeCallbacks(progressRunnable)
                    currentHolder?.songProgressBar?.progress = 0
                    if (duration != null) {
                        currentHolder?.endTimeTextView?.text =
                            TimeFormatter.formatDuration(duration)
                    }
                    // Rewinds so the next press of play starts from the beginning, with the
                    // counter and the flag both reset.
                    player?.seekTo(0)
                    playbackSeconds = 0
                    isPlaying = false
                }
            }
        })
        // Playback starts as soon as the source is ready; the ticks and isPlaying are set without
        // waiting for READY.
        player?.playWhenReady = true
        handler.postDelayed(progressRunnable, 1000)
        holder.songProgressBar.progress = 0
        isPlaying = true


    }

    /**
     * Shows the overlay and enqueues an asynchronous download of the tone URL. holder is used only
     * for FAVORITE and uri only for SET_CONTACT; Retrofit delivers the callbacks on the main
     * thread.
     */
    fun downloadTone(
        ringoTone: RingoTone,
        holder: ToneItemBinding?,
        clickOption: ClickOption,
        uri: Uri? = null
    ) {
        binding.loadingLayout.visibility = View.VISIBLE
        RetrofitClient(requireContext()).apiInterface.downloadFileWithDynamicUrlSync(
            ringoTone.ringtoneUrl
        ).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // The response may arrive after the fragment lost its view or host, so binding and
                // requireContext must not be touched then.
                if (AdHelper.isFragmentUnusable(this@RingotonesListFragment)) return
                binding.loadingLayout.visibility = View.GONE
                // Only status 200 counts as success; any other code shows the error toast, and a
                // null body does nothing beyond hiding the overlay.
                if (response.code() == 200) {
                    response.body()?.let {
                        handleDownload(it, ringoTone, holder, clickOption,uri)
                    }
                } else {
                    Toast.makeText(requireContext(), getString(ResourceStrings.ringo_tone_error), Toast.LENGTH_SHORT).show()

                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (AdHelper.isFragmentUnusable(this@RingotonesListFragment)) return
                binding.loadingLayout.visibility = View.GONE
                Toast.makeText(requireContext(), getString(ResourceStrings.ringo_tone_error), Toast.LENGTH_SHORT).show()
            }

        })
    }


    /**
     * FAVORITE and SHARE write into their own cache folders here; the other options go to
     * applyRingtone, which saves to music storage.
     */
    private fun handleDownload(
        responseBody: ResponseBody,
        ringoTone: RingoTone,
        holder: ToneItemBinding?,
        clickOption: ClickOption,
        uri: Uri? = null
    ) {

        when (clickOption) {
            ClickOption.SET_ALARM -> {

                applyRingtone(responseBody, clickOption, ringoTone, uri = uri)
            }

            ClickOption.FAVORITE -> {
                try {
                    //save file
                    val customDir = File(activity?.cacheDir, "Favorite Ring Tones")
                    if (!customDir.exists()) {
                        customDir.mkdir()
                    }
                    val targetFile = childFile(customDir, ringoTone.ringtoneName + ".mp3")
                        ?: throw IOException("Invalid file name")

                    // Copies the stream in 4096-byte chunks; use closes the file stream even if
                    // the copy throws.
                    FileOutputStream(targetFile).use { fos ->
                        val data = ByteArray(4096)
                        var count: Int
                        val input: InputStream = responseBody.byteStream()
                        while (input.read(data).also { count = it } != -1) {
                            fos.write(data, 0, count)
                        }
                        fos.flush()
                        input.close()
                    }
                    holder?.favoriteIcon?.setImageDrawable(ContextCompat.getDrawable(requireContext(), ResourceDrawables.ring_tone_ic_fav_on))
                    Toast.makeText(requireContext(), getString(ResourceStrings.ringo_tone_added_fav), Toast.LENGTH_SHORT)
                        .show()

                } catch (exception: Exception) {
                    exception.printStackTrace()
                    // Removes a partly written file so the favorite check in onFavorite does not
                    // treat it as a favorite.
                    runCatching { childFile(File(activity?.cacheDir, "Favorite Ring Tones"), ringoTone.ringtoneName + ".mp3")?.delete() }
                    context?.let { Toast.makeText(it, it.getString(ResourceStrings.ringo_tone_error), Toast.LENGTH_SHORT).show() }
                }
            }

            ClickOption.SET_RINGTONE -> {
                applyRingtone(responseBody, clickOption, ringoTone, uri = uri)

            }

            ClickOption.SET_CONTACT -> {
                applyRingtone(responseBody, clickOption, ringoTone, uri = uri)

            }

            ClickOption.SET_SMS -> {
                applyRingtone(responseBody, clickOption, ringoTone, uri = uri)

            }

            ClickOption.SHARE -> {
                try {
                    //save file
                    val customDir = File(activity?.cacheDir, "Shared")
                    if (!customDir.exists()) {
                        customDir.mkdir()
                    }
                    val targetFile = childFile(customDir, ringoTone.ringtoneName + ".mp3")
                        ?: throw IOException("Invalid file name")

                    FileOutputStream(targetFile).use { fos ->
                        val data = ByteArray(4096)
                        var count: Int
                        val input: InputStream = responseBody.byteStream()
                        while (input.read(data).also { count = it } != -1) {
                            fos.write(data, 0, count)
                        }
                        fos.flush()
                        input.close()
                        //then share
                        ShareUtils.shareFile(requireContext(), targetFile)
                    }
                } catch (exception: Exception) {
                    // Share failures are only logged; the overlay was already hidden in
                    // onResponse.
                    exception.printStackTrace()
                }

            }

            else -> {
                applyRingtone(responseBody, clickOption, ringoTone, uri = uri)
            }

        }
    }

    /**
     * Picks storage by API level: below Q it writes a plain file under the app's external music
     * directory and uses a file Uri; from Q it inserts a MediaStore row under Music/RingTones and
     * writes through the content resolver. It then applies the saved Uri for the chosen option.
     */
    private fun applyRingtone(
        responseBody: ResponseBody,
        clickOption: ClickOption,
        ringoTone: RingoTone,
        uri: Uri? = null
    ) {
        try {

            // A relative path string such as "Music/RingTones", used as MediaStore RELATIVE_PATH
            // on Q and above.
            val customDir = Environment.DIRECTORY_MUSIC + File.separator + "RingTones"
            if (!File(customDir).exists()) {
                File(customDir).mkdir()
            }
            val name = "${ringoTone.ringtoneName}.mp3"
            val targetFile = File(customDir, name)

            val context = requireContext()
            val outputStream: OutputStream?
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val targetFile1 = File(activity?.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "RingTones")
                if (!targetFile1.exists()) {
                    targetFile1.mkdir()
                }
                // Rejects tone names that would resolve outside the RingTones folder.
                val targetFile = childFile(targetFile1, "${ringoTone.ringtoneName}.mp3")
                    ?: throw IOException("Invalid file name")
                outputStream = FileOutputStream(targetFile)
                savedRingtoneUri = Uri.fromFile(targetFile)
            } else {
                val contentResolver = context.contentResolver
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                    put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, customDir)
                }

                // If the insert returns null, outputStream stays null and nothing is written,
                // applied or reported.
                val audioUri = contentResolver?.insert(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )
                // Stored before writing so each branch below can apply it once the copy finishes.
                savedRingtoneUri = audioUri

                outputStream = audioUri?.let {
                    contentResolver.openOutputStream(
                        it
                    )
                }
            }
            if (outputStream != null) {

                outputStream.use { fos ->
                    val data = ByteArray(4096)
                    var count: Int
                    val input: InputStream = responseBody.byteStream()
                    while (input.read(data).also { count = it } != -1) {
                        fos.write(data, 0, count)
                    }
                    fos.flush()
                    input.close()

                    // Applied after the data is flushed, while the output stream is still open.
                    when (clickOption) {
                        ClickOption.SET_ALARM -> {
                            RingtoneManager.setActualDefaultRingtoneUri(
                                context,
                                RingtoneManager.TYPE_ALARM,
                                savedRingtoneUri
                            )
                            Toast.makeText(requireContext(), getString(ResourceStrings.ringo_tone_alarm_changed), Toast.LENGTH_SHORT).show()
                        }

                        ClickOption.SET_RINGTONE -> {
                            RingtoneManager.setActualDefaultRingtoneUri(
                                context,
                                RingtoneManager.TYPE_RINGTONE,
                                savedRingtoneUri
                            )
                            Toast.makeText(requireContext(), getString(ResourceStrings.ringo_tone_changed), Toast.LENGTH_SHORT)
                                .show()

                        }

                        ClickOption.SET_SMS -> {
                            RingtoneManager.setActualDefaultRingtoneUri(
                                context,
                                RingtoneManager.TYPE_NOTIFICATION,
                                savedRingtoneUri
                            )
                            Toast.makeText(requireContext(), getString(ResourceStrings.ringo_tone_sms_changed), Toast.LENGTH_SHORT).show()

                        }

                        ClickOption.SET_CONTACT -> {
                            if (uri != null) {

                                val contentValues = ContentValues().apply {
                                    // The contact stores the saved file's Uri as a string in
                                    // CUSTOM_RINGTONE on the picked contact.
                                    put(ContactsContract.Contacts.CUSTOM_RINGTONE, savedRingtoneUri.toString())
                                }
                                activity?.contentResolver?.update(uri, contentValues, null, null)
                                Toast.makeText(requireContext(), getString(ResourceStrings.ringo_tone_contact_sound_changed), Toast.LENGTH_SHORT).show()

                            }
                        }

                        else -> {
                            // Reached for FAVORITE and SHARE, which handleDownload never sends
                            // here.
                            Log.e("XXX", "Un Expected option")
                        }
                    }
                }
            }

        } catch (exception: Exception) {
            // Any failure while saving or applying, including a failed childFile check, ends here
            // with the error toast when a context is still attached.
            exception.printStackTrace()
            context?.let { Toast.makeText(it, it.getString(ResourceStrings.ringo_tone_error), Toast.LENGTH_SHORT).show() }

        }
    }

    /**
     * Canonical paths resolve ".." and symlinks, and the trailing separator blocks sibling
     * prefixes: with dir /cache/Shared, the name "../Shared2/x.mp3" resolves to
     * /cache/Shared2/x.mp3, which does not start with "/cache/Shared/", so null is returned.
     */
    private fun childFile(dir: File, name: String): File? {
        val file = File(dir, name)
        val dirPath = dir.canonicalPath + File.separator
        return if (file.canonicalPath.startsWith(dirPath)) file else null
    }


}
