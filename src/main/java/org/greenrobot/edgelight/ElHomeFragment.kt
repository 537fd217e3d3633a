/*
 * Drives an edge-light settings screen in which a list of gradient presets, sliders and switches
 * edit a set of fields and a live preview view, borderBView, and a button saves them. Each slider
 * and switch listener writes its value both into borderBView and into the matching field. A photo
 * picker can add a background bitmap, which is held in memory until saving. Saving runs on an IO
 * coroutine that writes the bitmap to a file and the fields to SharedPreferences, then calls
 * startLiveWallpaper on the main thread. The lateinit members sharedPrefs, binding, bgBorderList
 * and adapter are set in lifecycle order and must exist before any handler runs.
 */
package org.greenrobot.edgelight

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ids.BorderAdapter
import app.ids.BorderItem
import app.ids.ThumbnailRes
import viewbinding.FragmentBinding
import storage.WallpaperFiles
import ui.InsetsHelper
import media.loadRotatedBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.FileOutputStream

class ElHomeFragment : Fragment() {

    /**
     * Decoded picked image, which is the only data saveSettings writes into the wallpaper file.
     * onResetClick clears it, but onImageToggled(false) clears only the flags and uri and leaves
     * this bitmap set.
     */
    private var backgroundBitmap: Bitmap? = null
    /**
     * Saved twice by saveSettings, under hasNewImageKey and under enableImageKey.
     */
    private var hasBackgroundImage = false
    /**
     * Set only after a picked uri decodes to a non-null bitmap. Cleared by onResetClick and by
     * turning the image switch off.
     */
    private var backgroundUri: Uri? = null
    /**
     * Assigned in onCreate, before any view exists, so saveSettings can rely on it.
     */
    private lateinit var sharedPrefs: SharedPreferences
    /**
     * Assigned in onCreateView. Every method here except onCreate dereferences it, so none of them
     * may run before the view is inflated.
     */
    lateinit var binding: FragmentBinding
    private lateinit var adapter: BorderAdapter
    /**
     * Starts with the same two values as the first preset and as the literal that bindControls
     * gives the preview. saveSettings serializes it with formatColors.
     */
    private var gradientColors: IntArray = intArrayOf(-935421, -257380)

    /**
     * The items' selected flags are mutated in place. The adapter holds this same list, so a flag
     * change shows only after notifyDataSetChanged.
     */
    private lateinit var bgBorderList: List<BorderItem>

    // Slider values
    var radiusTop: Int = 100
    /**
     * These defaults, like radiusTop above, are the values onResetClick restores. bindControls
     * pushes them into the preview once, and after that each slider listener overwrites its field.
     */
    var radiusBottom: Int = 100
    var cycleSpeed: Int = 10
    var borderSize: Int = 20
    /**
     * Changed only by onNotchToggled and onResetClick, and saved under enableNotchKey.
     */
    private var enableNotch: Boolean = true
    var notchWidth: Int = 150
    var notchHeight: Int = 80
    var notchRadiusTop: Int = 28
    var notchRadiusBottom: Int = 28
    var notchFullnessBottom: Int = 82

    /**
     * Needs both binding and a context, so it can only run from onViewCreated onward. Each `!!`
     * throws if a thumbnail drawable cannot be loaded. Presets carry two, three or four colors,
     * and only the first starts selected.
     */
    private fun setupBorderList() {
        bgBorderList = listOf(
            BorderItem(
                intArrayOf(-935421, -257380),
                true,
                ContextCompat.getDrawable(requireContext(), ThumbnailRes.el_tmb_2col_1)!!
            ), BorderItem(
                intArrayOf(-615416, -16539142),
                false,
                ContextCompat.getDrawable(requireContext(), ThumbnailRes.el_tmb_2col_2)!!
            ), BorderItem(
                intArrayOf(-392491, -9174306),
                false,
                ContextCompat.getDrawable(requireContext(), ThumbnailRes.el_tmb_2col_3)!!
            ), BorderItem(
                intArrayOf(-139258, -456955),
                false,
                ContextCompat.getDrawable(requireContext(), ThumbnailRes.el_tmb_2col_4)!!
            ), BorderItem(
                intArrayOf(-16612627, -16711936),
                false,
                ContextCompat.getDrawable(requireContext(), ThumbnailRes.el_tmb_2col_5)!!
            ), BorderItem(
                intArrayOf(-11148064, -8882713),
                false,
                ContextCompat.getDrawable(requireContext(), ThumbnailRes.el_tmb_2col_6)!!
            ), BorderItem(
                intArrayOf(-524544, -62250),
                false,
                ContextCompat.getDrawable(requireContext(), ThumbnailRes.el_tmb_2col_7)!!
            ), BorderItem(
                intArrayOf(-16743681, -8448),
                false,
                ContextCompat.getDrawable(requireContext(), ThumbnailRes.el_tmb_2col_8)!!
            ), BorderItem(
                intArrayOf(-133888, -65020, -15335253),
                false,
                ContextCompat.getDrawable(requireContext(), ThumbnailRes.el_tmb_3col_1)!!
            ), BorderItem(
                intArrayOf(-851060, -15245576, -934133),
                false,
                ContextCompat.getDrawable(requireContext(), ThumbnailRes.el_tmb_3col_2)!!
            ), BorderItem(
                intArrayOf(-133888, -65020, -15335253),
                false,
                ContextCompat.getDrawable(requireContext(), ThumbnailRes.el_tmb_3col_3)!!
            ), BorderItem(
                intArrayOf(-11483579, -933374, -966618),
                false,
                ContextCompat.getDrawable(requireContext(), ThumbnailRes.el_tmb_3col_4)!!
            ), BorderItem(
                intArrayOf(-262635, -8781350, -458649),
                false,
                ContextCompat.getDrawable(requireContext(), ThumbnailRes.el_tmb_3col_5)!!
            ), BorderItem(
                intArrayOf(-16711681, -15532286, -256),
                false,
                ContextCompat.getDrawable(requireContext(), ThumbnailRes.el_tmb_3col_6)!!
            ), BorderItem(
                intArrayOf(-16712397, -13253, -14614273),
                false,
                ContextCompat.getDrawable(requireContext(), ThumbnailRes.el_tmb_3col_7)!!
            ), BorderItem(
                intArrayOf(-53532, -65020, -4864),
                false,
                ContextCompat.getDrawable(requireContext(), ThumbnailRes.el_tmb_3col_8)!!
            ), BorderItem(
                intArrayOf(-133888, -16601858, -65020, -15335253),
                false,
                ContextCompat.getDrawable(requireContext(), ThumbnailRes.el_tmb_4col_1)!!
            ), BorderItem(
                intArrayOf(-851060, -2169639, -15245576, -934133),
                false,
                ContextCompat.getDrawable(requireContext(), ThumbnailRes.el_tmb_4col_2)!!
            ), BorderItem(
                intArrayOf(-133888, -109565, -16332796, -15335253),
                false,
                ContextCompat.getDrawable(requireContext(), ThumbnailRes.el_tmb_4col_3)!!
            ), BorderItem(
                intArrayOf(-11483579, -157409, -1113359, -966618),
                false,
                ContextCompat.getDrawable(requireContext(), ThumbnailRes.el_tmb_4col_4)!!
            ), BorderItem(
                intArrayOf(-262635, -16700043, -196353, -458649),
                false,
                ContextCompat.getDrawable(requireContext(), ThumbnailRes.el_tmb_4col_5)!!
            ), BorderItem(
                intArrayOf(-16672872, -662308, -13909592, -869979),
                false,
                ContextCompat.getDrawable(requireContext(), ThumbnailRes.el_tmb_4col_6)!!
            ), BorderItem(
                intArrayOf(-531200, -9628570, -35328, -16109200),
                false,
                ContextCompat.getDrawable(requireContext(), ThumbnailRes.el_tmb_4col_7)!!
            ), BorderItem(
                intArrayOf(-523345, -15466482, -64592, -16580095),
                false,
                ContextCompat.getDrawable(requireContext(), ThumbnailRes.el_tmb_4col_8)!!
            )
        )

        // The adapter's second callback argument is ignored, and selection state is handled
        // entirely by onBorderSelected.
        adapter = BorderAdapter(bgBorderList) { selected, _ ->
            onBorderSelected(selected)
        }
        binding.colorsRV.adapter = adapter
    }

    /**
     * Single selection: every item is compared by id, so only the tapped one stays selected. The
     * colors go both to borderBView for the preview and to gradientColors, which saveSettings persists.
     */
    private fun onBorderSelected(selected: BorderItem) {
        bgBorderList.forEach {
            it.selected = it.id == selected.id
            adapter.notifyDataSetChanged()
        }
        // The preview and the field get the same IntArray reference as the selected item, not a
        // copy.
        this.binding.borderBView.gradientColors = selected.colors
        gradientColors = selected.colors
    }

    /**
     * Pushes the field values into borderBView once, before any listener exists. Slider positions
     * themselves are not set here.
     */
    private fun bindControls() {
        // Initial binding of values
        binding.borderBView.radiusTop = radiusTop
        binding.borderBView.radiusBottom = radiusBottom
        binding.borderBView.cycleSpeed = cycleSpeed
        binding.borderBView.borderSize = borderSize
        binding.borderBView.notchWidth = notchWidth
        binding.borderBView.notchHeight = notchHeight
        binding.borderBView.notchRadiusBottom = notchRadiusBottom
        binding.borderBView.notchRadiusTop = notchRadiusTop
        binding.borderBView.notchFullnessBottom = notchFullnessBottom
        binding.borderBView.enableNotch = enableNotch
        // This is a literal equal to the initial gradientColors; it is not read from the field.
        binding.borderBView.gradientColors = intArrayOf(-935421, -257380)

        // Reset button
        binding.reset.setOnClickListener { onResetClick(it) }

        // img toggle
        binding.bgSwitch.setOnCheckedChangeListener { _, isChecked ->
            onImageToggled(isChecked)
        }

        // This is the save path: onWallpaperClick, then applyWallpaper, then saveSettings.
        binding.setBG.setOnClickListener {
            onWallpaperClick(it)
        }

        // Radius sliders
        binding.topRadiusSB.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // fromUser is ignored, so changes made in code, such as in onResetClick, also reach
            // borderBView and the field. The same holds for every slider below.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.borderBView.radiusTop = progress
                radiusTop = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        binding.bottomRadiusSB.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.borderBView.radiusBottom = progress
                radiusBottom = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // Cycle speed
        binding.speedSB.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.borderBView.cycleSpeed = progress
                cycleSpeed = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // Border size
        binding.borderSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.borderBView.borderSize = progress
                borderSize = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // Notch width
        binding.nWidthSB.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.borderBView.notchWidth = progress
                notchWidth = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // Notch height
        binding.nHeightSB.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.borderBView.notchHeight = progress
                notchHeight = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // Notch top radius
        binding.nTopRadiusSB.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.borderBView.notchRadiusTop = progress
                notchRadiusTop = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // Notch bottom radius
        binding.nbottomRadiusSB.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.borderBView.notchRadiusBottom = progress
                notchRadiusBottom = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // Notch fullness
        binding.nfullnessSB.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.borderBView.notchFullnessBottom = progress
                notchFullnessBottom = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // Enable notch
        binding.notchSWithc.setOnCheckedChangeListener { _, isChecked ->
            onNotchToggled(isChecked)
        }

        // Back navigation goes through the activity's dispatcher, so any registered back callbacks
        // still apply.
        binding.backIV.setOnClickListener {
            onBackClick(it)
        }
    }


    // === Action Handlers ===
    private fun onResetClick(v: View) {
        // Fields are reset first, then each progress assignment fires its slider listener, which
        // writes the same value into borderBView again.
        gradientColors = EdgeLightColors.colors
        // These equal the field initializers. gradientColors alone comes from
        // EdgeLightColors.colors rather than from the first preset.
        radiusTop = 100
        radiusBottom = 100
        cycleSpeed = 10
        borderSize = 20
        enableNotch = true
        notchWidth = 150
        notchHeight = 80
        notchRadiusTop = 28
        notchRadiusBottom = 28
        notchFullnessBottom = 82
        backgroundBitmap = null
        hasBackgroundImage = false
        backgroundUri = null

        // The preview image is cleared directly. Setting bgSwitch to false calls
        // onImageToggled(false) only if the switch was on, because checked-change listeners are
        // notified only when the state changes.
        binding.borderBView.backgroundImage = null
        binding.borderBView.enableImage = false
        binding.bgSwitch.isChecked = false
        binding.borderBView.gradientColors = gradientColors
        // A SeekBar notifies its listener only when the progress actually changes, so a slider
        // already at its default fires no callback here.
        binding.topRadiusSB.progress = radiusTop
        binding.bottomRadiusSB.progress = radiusBottom
        binding.speedSB.progress = cycleSpeed
        binding.borderSize.progress = borderSize
        // This fires onNotchToggled(true) only if the switch was off, and that call restores
        // notchLL's visibility.
        binding.notchSWithc.isChecked = true
        binding.nWidthSB.progress = notchWidth
        binding.nHeightSB.progress = notchHeight
        binding.nTopRadiusSB.progress = notchRadiusTop
        binding.nbottomRadiusSB.progress = notchRadiusBottom
        binding.nfullnessSB.progress = notchFullnessBottom
        // The preset selection is reset by hand instead of through onBorderSelected, so item 0 is
        // marked selected while the preview keeps the EdgeLightColors.colors set above.
        for (i in 0 until bgBorderList.size) {
            bgBorderList[i].selected = false
        }
        bgBorderList[0].selected = true
        binding.colorsRV.scrollToPosition(0)
        // One full refresh redraws all the selection flags changed above.
        adapter.notifyDataSetChanged()
    }

    /**
     * This is registered in a property initializer, at construction time, because
     * registerForActivityResult must be called before the fragment is created.
     */
    private val photoPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(PickVisualMedia()) { uri: Uri? -> this.onImagePicked(uri) }

    private fun onImageToggled(isChecked: Boolean) {
        if (isChecked) {
            // The picker is restricted to images. Its result, null when the user cancels, arrives
            // in onImagePicked.
            photoPickerLauncher.launch(
                PickVisualMediaRequest.Builder().setMediaType(PickVisualMedia.ImageOnly)
                    .build()
            )
        } else {
            // Switching off clears the preview image and the flags, but backgroundBitmap keeps its
            // value.
            binding.borderBView.enableImage = false
            binding.borderBView.backgroundImage = null
            hasBackgroundImage = false
            backgroundUri = null
        }
    }

    /**
     * The host must be an EdgeLightActivity, or the cast throws ClassCastException. applyWallpaper
     * is handed to showAdThen as a callback, so it runs whenever showAdThen invokes it.
     */
    private fun onWallpaperClick(it: View) {
        (activity as EdgeLightActivity).showAdThen {
            applyWallpaper()
        }
    }

    private fun applyWallpaper() {
        // saveSettings only launches a coroutine, so this catch sees only an IllegalStateException
        // raised while that launch call itself runs, and it just logs it.
        try {
            saveSettings()
        } catch (e: IllegalStateException) {
            Log.e("EIHomeFragment", "Activity could not be started for Wallpaper change")
        }
    }

    /**
     * The switch feeds both the preview and the saved enableNotch flag.
     */
    private fun onNotchToggled(isChecked: Boolean) {
        binding.borderBView.enableNotch = isChecked
        enableNotch = isChecked
        // notchLL is shown only while the notch is enabled.
        binding.notchLL.visibility = if (isChecked) View.VISIBLE else View.GONE
    }

    private fun onBackClick(v: View) {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * A null uri means nothing was picked, and all state is left unchanged. The bitmap is decoded
     * on the calling thread between the two visibility changes of loadingLayout. If decoding returns null, the
     * previous preview image and flags stay as they were.
     */
    private fun onImagePicked(uri: Uri?) {
        if (uri != null) {
            binding.loadingLayout.visibility = View.VISIBLE
            backgroundBitmap = requireContext().contentResolver.loadRotatedBitmap(uri)
            if (backgroundBitmap != null) {
                binding.borderBView.enableImage = true
                binding.borderBView.backgroundImage = backgroundBitmap
                hasBackgroundImage = true
                backgroundUri = uri
            }
            binding.loadingLayout.visibility = View.GONE
        } else {
            Log.d("PhotoPicker", "No media selected")
        }
    }

    /**
     * This returns at once. The fields are read when the IO coroutine runs, not when the button is
     * pressed, so a slider change in between is what gets saved.
     */
    private fun saveSettings() {
        lifecycleScope.launch(Dispatchers.IO) {
            // If the fragment is already detached, nothing is written and startLiveWallpaper is
            // not called.
            val context: Context = context ?: return@launch
            val wallFile = WallpaperFiles.getFile(context)
            // Opening a FileOutputStream creates or truncates the file. With no bitmap held, the
            // file is left empty. A bitmap is written as JPEG at quality 100.
            FileOutputStream(wallFile).use { outputStream ->
                backgroundBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            }
            // androidx edit applies the changes, so the in-memory values are updated before
            // startLiveWallpaper runs, while the disk write finishes later.
            sharedPrefs.edit {
                // Every field is written under its own key, so the preference file mirrors the
                // whole screen state.
                putBoolean(PrefKeys.enableNotchKey, enableNotch)
                putInt(PrefKeys.radiusTopKey, radiusTop)
                putInt(PrefKeys.radiusBottomKey, radiusBottom)
                putInt(PrefKeys.notchWidthKey, notchWidth)
                putInt(PrefKeys.notchHeightKey, notchHeight)
                putInt(PrefKeys.notchRadiusTopKey, notchRadiusTop)
                putInt(PrefKeys.notchRadiusBottomKey, notchRadiusBottom)

                putInt(PrefKeys.notchFullnessBottomKey, notchFullnessBottom)
                putInt(PrefKeys.cycleSpeedKey, cycleSpeed)
                // The same flag is stored under two keys.
                putBoolean(PrefKeys.hasNewImageKey, hasBackgroundImage)
                putBoolean(PrefKeys.enableImageKey, hasBackgroundImage)
                putString(PrefKeys.borderGradientColorsKey, formatColors(gradientColors))
                // borderSize is stored under two keys as well.
                putInt(PrefKeys.borderSizeLockscreenKey, borderSize)
                putInt(PrefKeys.borderSizeKey, borderSize)

            }

            // startLiveWallpaper is called on the main thread, and only after the file and
            // preferences step above.
            withContext(Dispatchers.Main) {
                startLiveWallpaper()
            }
        }
    }

    /**
     * Only topLL gets the insets handling. applyInsets is the callback InsetsHelper invokes with
     * each WindowInsetsCompat.
     */
    private fun setupInsets() {
        InsetsHelper.setupInsets(binding.topLL) { v, insets ->
            applyInsets(v, insets)
        }
    }

    /**
     * The system insets are read from the compat object and applied as padding to the view passed
     * in.
     */
    private fun applyInsets(v: View, windowInsetsCompat: WindowInsetsCompat) {
        val insets = InsetsHelper.getSystemInsets(windowInsetsCompat)
        InsetsHelper.applyPadding(v, insets)
    }


    /**
     * Joins colors with underscores. For example, intArrayOf(-5, 7) builds "-5_7_", and the trim
     * below returns "-5_7". The array must be non-empty, because an empty one gives substring an
     * end index of -1, which throws.
     */
    private fun formatColors(colors: IntArray): String {
        var s = ""
        for (color in colors) {
            s += "$color"
            s += "_"
        }
        // This drops the trailing underscore left by the loop.
        s = s.substring(0, s.length - 1)
        Log.e("XXXX", s)
        return s
    }


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments.let {

        }
        // The preferences file is named El_Module and opened in private mode. saveSettings writes
        // every setting into this file.
        sharedPrefs = requireActivity().getSharedPreferences("El_Module", Context.MODE_PRIVATE)
    }

    public override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The root is not attached here, because the fragment manager adds the returned view to
        // the container itself.
        binding = FragmentBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: setupBorderList creates bgBorderList and adapter, which onResetClick
        // uses, so it must run before bindControls installs that handler.
        setupBorderList()
        bindControls()
        setupInsets()
    }

}
