/*
 * Shows the unlock input for the package named in the shared TextStateViewModel: a pattern view, a
 * PIN view or a fingerprint view, chosen by the stored lock type. Pattern and PIN input are both
 * checked against GestureKeyStore. A match resets the failed-attempt count and finishes the
 * activity with RESULT_OK. A miss goes through handleWrongAttempt, which counts the failure and,
 * at the third miss from a zero count, navigates to the recovery question. When intruder photos
 * are enabled and the CAMERA permission is granted, a front-camera ImageCapture is bound to the
 * fragment's lifecycle and each wrong attempt saves a JPEG.
 */
package org.greenrobot.applocker.view.gesture

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.binding.GestureUnlockBinding
import app.lock.AppLockPrefs
import app.lock.BackgroundTheme
import app.lock.GestureKeyStore
import app.lock.IntruderPhotos
import app.lock.LockType
import app.lock.ThemeType
import app.lock.VibrationHelper
import app.resource.AppContainer
import app.resource.DrawableIds
import app.resource.StringRes
import app.resource.ViewIds
import app.viewmodel.TextStateViewModel
import ads.AdHelper
import navigation.navigate
import org.greenrobot.applocker.widget.LockPinView
import org.greenrobot.applocker.widget.pattern.PatternLockImageView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import com.google.common.util.concurrent.ListenableFuture

class GestureUnlockFragment : Fragment() {

    /**
     * Holds the views only between onCreateView and onDestroyView; reading binding outside that
     * window throws through the !! operator.
     */
    private var _binding: GestureUnlockBinding? = null
    private val binding get() = _binding!!
    /**
     * Assigned in initLockScreen before the listeners that call matches are installed.
     */
    private lateinit var patternUtils: GestureKeyStore
    private val viewModel: TextStateViewModel by activityViewModels()
    /**
     * Stays null until bindCameraUseCases succeeds, so capturePhoto takes no picture before then
     * or after a binding failure.
     */
    private var imageCapture: ImageCapture? = null
    private var appName: String = ""

    private fun updateUiForLockType() {
        // Resets the message colour and any drawn pattern; for the pattern lock, applyLockStyle
        // then replaces the colour with the theme's colour.
        binding.passwordMessage.setTextColor(Color.WHITE)
        binding.patternLockView.clear()

        val context = context ?: return
        val attempts = AppLockPrefs.getAttemptCount(context)
        // The remaining count is 3 minus the stored failures, so with 2 stored failures the text
        // ends in 1.
        if (attempts > 0) {
            binding.remainingAttemptsText.text =
                "${getString(StringRes.mn_app_lc_remaining_attempt)} ${3 - attempts}"
            binding.remainingAttemptsText.visibility = View.VISIBLE
        } else {
            binding.remainingAttemptsText.visibility = View.GONE
        }

        when {
            // Any stored lock type other than the fingerprint or PIN value falls through to the
            // pattern view.
            AppLockPrefs.getLockType(context) == LockType.FINGER_PRINT.value -> {
                binding.passwordMessage.setText(StringRes.mn_app_lc_fingerprint)
                binding.patternLockView.visibility = View.GONE
                binding.pinLockView.visibility = View.GONE
                binding.fingerprintView.visibility = View.VISIBLE
            }
            AppLockPrefs.getLockType(context) == LockType.PIN.value -> {
                binding.passwordMessage.setText(StringRes.mn_app_lc_passcode_unlock_app_name)
                binding.patternLockView.visibility = View.GONE
                binding.pinLockView.visibility = View.VISIBLE
                binding.fingerprintView.visibility = View.GONE
            }
            else -> {
                binding.passwordMessage.setText(StringRes.mn_app_lc_pattern_unlock_app_name)
                binding.patternLockView.visibility = View.VISIBLE
                binding.pinLockView.visibility = View.GONE
                binding.fingerprintView.visibility = View.GONE
                applyLockStyle()
            }
        }
    }

    private fun finishWithUnlock() {
        // Uses the host activity so it can set the result and finish; does nothing if the fragment
        // is detached.
        val context = activity ?: return
        // Clearing the count makes the next launch start on the gesture screen rather than the
        // recovery question.
        AppLockPrefs.resetAttemptCount(context)
        VibrationHelper.vibrate(context, 100)
        context.setResult(Activity.RESULT_OK)
        context.finish()
    }

    private fun handleWrongAttempt() {
        val context = context ?: return
        // The photo is requested before counting, and it only produces a file when imageCapture
        // has been bound.
        if (AppLockPrefs.isIntruderPhotoEnabled(context)) {
            capturePhoto()
        }

        val attempts = AppLockPrefs.getAttemptCount(context)
        // Count trace: 0 becomes 1 and shows 2 remaining, and 1 becomes 2 and shows 1 remaining.
        // At 2 the count is left unchanged and the recovery question is opened.
        if (attempts < 2) {
            AppLockPrefs.incrementAttemptCount(context)
            val updatedAttempts = AppLockPrefs.getAttemptCount(context)
            binding.passwordMessage.setTextColor(Color.parseColor("#ea4954"))
            binding.passwordMessage.setText(StringRes.mn_app_lc_password_error_count)
            binding.remainingAttemptsText.visibility = View.VISIBLE
            binding.remainingAttemptsText.text =
                "${getString(StringRes.mn_app_lc_remaining_attempt)} ${3 - updatedAttempts}"
            VibrationHelper.vibrate(context, 500)
            YoYo.with(Techniques.Shake).duration(700).playOn(binding.passwordMessage)
        } else {
            // Skips navigation when AdHelper.isFragmentUnusable reports true for this fragment.
            if (AdHelper.isFragmentUnusable(this)) return
            findNavController().navigate(
                ViewIds.navGestureUnlockFragment,
                ViewIds.action_navGestureUnlockFragment_to_navRecoverySecretAnswerFragment
            )
        }
    }

    private fun applyLockStyle() {
        val context = context ?: return
        // Both lookups match the stored ids against the enum entries; an id with no matching entry
        // gives null.
        val selectedTheme =
            BackgroundTheme.values().firstOrNull { it.id == AppLockPrefs.getLockBgThemePatternId(context) }
        val selectedPattern =
            ThemeType.values().firstOrNull { it.id == AppLockPrefs.getLockThemePatternId(context) }

        when {
            // A matching pattern theme takes priority: its item drawables, text colour and line
            // colour are used. The background comes from the chosen background theme if there is
            // one, otherwise from the pattern theme. If neither matches, the layout defaults stay.
            selectedPattern != null -> {
                if (selectedTheme != null) {
                    binding.backgroundImage.setImageResource(selectedTheme.imageRes)
                } else {
                    binding.backgroundImage.setImageResource(selectedPattern.imageRes)
                }
                binding.patternLockView.setSelectedItem(selectedPattern.selectedItem)
                binding.patternLockView.setErrorItem(selectedPattern.errorItem)
                binding.patternLockView.setDefaultItem(selectedPattern.defaultItem)
                binding.passwordMessage.setTextColor(
                    ContextCompat.getColor(context, selectedPattern.textColor)
                )
                binding.patternLockView.setLineColor(
                    selectedPattern.lineColor
                )
                binding.patternLockView.setLineWidth(8F)
                binding.patternLockView.reload()
            }

            // With only a background theme, the items are tinted with its colours instead of using
            // drawables.
            selectedTheme != null -> {
                binding.backgroundImage.setImageResource(selectedTheme.imageRes)
                binding.patternLockView.setItemSelectedColor(selectedTheme.itemSelectedColor)
                binding.patternLockView.setItemErrorColor(selectedTheme.itemErrorColor)
                binding.patternLockView.setDefaultItemColor(
                    selectedTheme.defaultItemColor
                )
                binding.passwordMessage.setTextColor(
                    ContextCompat.getColor(context, selectedTheme.textColor)
                )
                binding.patternLockView.setLineColor(selectedTheme.lineColor)
                binding.patternLockView.setLineWidth(8f)
                binding.patternLockView.reload()
            }
        }
    }

    private fun initLockScreen() {
        patternUtils = GestureKeyStore(requireContext())

        try {
            // The icon is looked up first, so an unknown package throws before appName is set,
            // leaving it empty, and the catch shows the generic lock icon.
            val appIcon = activity?.packageManager?.getApplicationIcon(viewModel.text)

            val appInfo = if (Build.VERSION.SDK_INT >= 33) {
                // Use ApplicationInfoFlags for Android 13 (API 33) and above
                activity?.packageManager?.getApplicationInfo(
                    viewModel.text,
                    PackageManager.ApplicationInfoFlags.of(0)
                )
            } else {
                @Suppress("DEPRECATION")
                activity?.packageManager?.getApplicationInfo(viewModel.text, 0)
            }
            appName = appInfo?.name ?: "" // Provide a default empty string if name is null

            binding.appIcon.setImageDrawable(appIcon)
        } catch (e1: PackageManager.NameNotFoundException) {
            binding.appIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    DrawableIds.mn_app_lc_ic_lock
                )
            )
            e1.printStackTrace()
        }

        binding.patternLockView.setOnPatternListener(object : PatternLockImageView.PatternListener {
            override fun onPatternCheck(ids: ArrayList<Int>): Boolean {
                // The same GestureKeyStore check handles both pattern cell ids and PIN digits.
                if (patternUtils.matches(ids)) {
                    finishWithUnlock()
                    return true
                }
                handleWrongAttempt()
                return false
            }
        })

        binding.pinLockView.setOnPinReadyListener(object : LockPinView.OnPinReadyListener {
            override fun onPinReady(codeList: List<Int>) {
                if (patternUtils.matches(codeList)) {
                    finishWithUnlock()
                    // The PIN is cleared in both branches so the next entry starts empty.
                    binding.pinLockView.clearPin()
                } else {
                    handleWrongAttempt()
                    binding.pinLockView.clearPin()
                }
            }
        })

        // The UI is set up before the camera, whose start-up finishes asynchronously.
        updateUiForLockType()
        initCamera()
    }


    private fun initCamera() {
        val context = context ?: return
        // The camera only serves intruder photos, which need the switch on and the CAMERA permission.
        if (!AppLockPrefs.isIntruderPhotoEnabled(context) || ContextCompat.checkSelfPermission(
                context, Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) return
        // getInstance returns a future; binding waits for it through a listener that runs on the
        // main thread.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener({
            bindCameraUseCases(cameraProviderFuture, this)
        }, ContextCompat.getMainExecutor(context))
    }

    private fun bindCameraUseCases(
        cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
        fragment: GestureUnlockFragment
    ) {
        // Created here and stored on the fragment so capturePhoto can use it once binding
        // succeeds.
        fragment.imageCapture = ImageCapture
            .Builder()
            .build()

        // Front camera is used to photograph whoever enters a wrong code
        val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
        try {
            // get() throws when CameraX could not start (no camera): no photos then.
            val cameraProvider = cameraProviderFuture.get()
            // Removes use cases bound earlier to the process-wide provider, so a repeated call
            // does not bind twice.
            cameraProvider.unbindAll()  // Unbind all use cases before rebinding

            // Bound to the fragment's own lifecycle, so CameraX closes the camera when the
            // fragment is destroyed.
            cameraProvider.bindToLifecycle(
                fragment,
                cameraSelector,
                fragment.imageCapture
            )
        } catch (exc: Exception) {
            fragment.imageCapture = null // Reset on failure
            Log.e("IntruderCapture", "Use case binding failed", exc)
        }
    }

    private fun capturePhoto() {
        val context = context ?: return

        val intruderDirectory = IntruderPhotos.getIntruderDirectory(
            AppContainer.instance.context
        )

        // Locale.US keeps the digits in ASCII whatever the device locale is, and the millisecond
        // field keeps two captures in the same second from sharing a name.
        val name = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
            .format(System.currentTimeMillis())

        // MediaStore on Android 10+, a plain file otherwise
        var outputOptions: ImageCapture.OutputFileOptions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                // The intruder directory is passed as the relative path under shared storage for
                // the MediaStore entry.
                put(MediaStore.MediaColumns.RELATIVE_PATH, intruderDirectory)
            }
            outputOptions = ImageCapture.OutputFileOptions
                .Builder(
                    context.contentResolver,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )
                .build()
        } else {
            // Before Android 10 the directory is created first, because the capture writes
            // straight to a file named after the timestamp inside it.
            File(intruderDirectory).mkdirs()
            outputOptions = ImageCapture.OutputFileOptions
                .Builder(File("$intruderDirectory/$name.jpg"))
                .build()
        }

        // When the camera is not bound, the call is skipped and no photo is written and nothing is
        // logged.
        imageCapture?.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(context),
            object : ImageCapture.OnImageSavedCallback {
                // Both callbacks only log; the unlock flow never waits for the photo.
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    Log.d(
                        "IntruderCapture",
                        "Photo capture succeeded: ${outputFileResults.savedUri}"
                    )
                }

                override fun onError(exception: ImageCaptureException) {
                    Log.e("IntruderCapture", "onError: Photo capture failed: ${exception.message}", exception)
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            GestureUnlockBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views when the fragment's view is destroyed; binding must not be used after
        // this point.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here because initLockScreen needs the binding created in onCreateView.
        initLockScreen()
    }

}
