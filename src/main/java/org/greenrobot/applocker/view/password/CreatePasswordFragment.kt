/*
 * Lets the user create a lock secret, either a drawn pattern or a PIN, by entering it twice and
 * saving it once both entries match. A step counter and the selectedCode list are shared by the
 * pattern and PIN listeners: step 1 records the entry, and step 2 compares the next entry with it
 * and enables the save button only on an exact match. Switching type through
 * ChoosePasswordTypeDialogFragment resets both. Saving writes the code through GestureKeyStore and
 * updates AppLockPrefs, then routes according to the start point read from the arguments.
 */
package org.greenrobot.applocker.view.password

import ads.AdHelper
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.binding.CreatePasswordBinding
import app.lock.AppLockPrefs
import app.lock.GestureKeyStore
import app.lock.LockType
import app.lock.VibrationHelper
import app.resource.StringRes
import app.resource.ViewIds
import org.greenrobot.applocker.view.recovery.SetSecretAnswerFragment
import org.greenrobot.applocker.widget.LockPinView
import org.greenrobot.applocker.widget.pattern.PatternLockImageView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import navigation.navigate
import utils.ViewClickUtils
import app.applock.AppListViewModel

class CreatePasswordFragment : Fragment() {
    private val viewModel: AppListViewModel by activityViewModels()
    private var binding: CreatePasswordBinding? = null
    private var passwordType = LockType.PATTERN
    /**
     * Holds the first entry, in order, as the reference that the confirmation entry must repeat.
     */
    private val selectedCode = ArrayList<Int>()
    // 1 = first entry, 2 = confirmation entry
    private var step = 1
    private var startPoint = StartPoint.MAIN
    /**
     * Created in setupListeners before the save button gets its listener, so savePassword never
     * finds it uninitialized.
     */
    private lateinit var lockPatternUtils: GestureKeyStore

    companion object {
        enum class StartPoint(val value: Int) {
            MAIN(1), SETTINGS(2), RECOVERY(3)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key reads as 0, which falls back to MAIN like any unknown value.
            startPoint = when (it.getInt("param_start_point")) {
                StartPoint.SETTINGS.value -> StartPoint.SETTINGS
                StartPoint.RECOVERY.value -> StartPoint.RECOVERY
                else -> StartPoint.MAIN
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CreatePasswordBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Each time the screen resumes, it tells the shared activity view model that locking is
        // off and which menu entry is selected.
        viewModel.setLockEnabled(false)
        viewModel.setSelectedIndex(StringRes.mn_app_lc_set_password)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun requireBinding(): CreatePasswordBinding = binding!!

    /**
     * Order matters. With selectedCode [1, 2, 3], the list [1, 2, 4] fails at index 2, [3, 2, 1]
     * fails at index 0, and [1, 2] fails at once on size.
     */
    private fun isMatchingSelection(list: List<Int>): Boolean {
        if (list.size != selectedCode.size) return false
        for (i in selectedCode.indices) if (list[i] != selectedCode[i]) return false
        return true
    }

    private fun onPasswordTypeSelected(type: LockType) {
        passwordType = type
        if (type == LockType.PATTERN) {
            requireBinding().patternTypeLabel.visibility = View.VISIBLE
            requireBinding().pinTypeLabel.visibility = View.GONE
            requireBinding().pinView.visibility = View.GONE
            requireBinding().createPasswordMessage.setText(StringRes.mn_app_lc_draw_pattern)
            requireBinding().patternView.visibility = View.VISIBLE
            requireBinding().patternView.isEnabled = true
            requireBinding().patternView.clear()
        } else {
            requireBinding().pinTypeLabel.visibility = View.VISIBLE
            requireBinding().patternTypeLabel.visibility = View.GONE
            requireBinding().pinView.visibility = View.VISIBLE
            requireBinding().patternView.visibility = View.GONE
            requireBinding().createPasswordMessage.setText(StringRes.mn_app_lc_enter_passcode)
            requireBinding().pinView.setPinEnabled(true)
        }
        // Any code entered under the previous type is discarded, so the user starts again from the
        // first entry.
        step = 1
        selectedCode.clear()
        requireBinding().savePatternButton.isEnabled = false
    }

    private fun setupListeners() {
        requireBinding().patternView.setOnPatternListener(object : PatternLockImageView.PatternListener {
            // The returned boolean tells the pattern view whether the drawn pattern was accepted;
            // a step 1 entry is always accepted.
            override fun onPatternCheck(ids: ArrayList<Int>): Boolean {
                if (step == 1) {
                    selectedCode.clear()
                    selectedCode.addAll(ids)
                    step = 2
                    requireBinding().createPasswordMessage.setText(StringRes.mn_app_lc_draw_pattern_again)
                    return true
                }
                // On a mismatch step stays 2, so the user retries only the confirmation against
                // the same first pattern.
                if (isMatchingSelection(ids)) {
                    requireBinding().savePatternButton.isEnabled = true
                    // Disabling the view holds the confirmed pattern until a type is chosen again.
                    requireBinding().patternView.isEnabled = false
                    requireBinding().createPasswordMessage.setText(StringRes.mn_app_lc_msg_click_button_create_below)
                    VibrationHelper.vibrate(requireContext())
                    return true
                } else {
                    VibrationHelper.vibrate(requireContext())
                    YoYo.with(Techniques.Shake)
                        .duration(700)
                        .playOn(requireBinding().createPasswordMessage)
                    return false
                }
            }
        })

        requireBinding().pinView.setOnPinReadyListener(object : LockPinView.OnPinReadyListener {
            override fun onPinReady(codeList: List<Int>) {
                if (step == 1) {
                    selectedCode.clear()
                    selectedCode.addAll(codeList)
                    // Clearing the PIN view readies it for the confirmation entry while the first
                    // code stays in selectedCode.
                    requireBinding().pinView.clearPin()
                    step = 2
                    requireBinding().createPasswordMessage.setText(StringRes.mn_app_lc_msg_enter_passcode_again)
                } else {
                    if (isMatchingSelection(codeList)) {
                        requireBinding().savePatternButton.isEnabled = true
                        requireBinding().pinView.setPinEnabled(false)
                        requireBinding().createPasswordMessage.setText(StringRes.mn_app_lc_msg_click_button_create_below)
                    } else {
                        // As with patterns, a wrong confirmation keeps step 2 and the stored first
                        // code.
                        requireBinding().pinView.clearPin()
                        VibrationHelper.vibrate(requireContext())
                        YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(requireBinding().createPasswordMessage)
                    }
                }
            }
        })

        lockPatternUtils = GestureKeyStore(requireContext())
        ViewClickUtils.setClickListener(requireBinding().passwordTypeWrapper, ::showPasswordTypeDialog)
        // Applies the starting type to the views, sets step 1 and disables the save button.
        // Because passwordType is a field, a recreated view keeps the last chosen type.
        onPasswordTypeSelected(passwordType)
        ViewClickUtils.setClickListener(requireBinding().savePatternButton, ::savePassword)
    }

    private fun showPasswordTypeDialog(view: View) {
        // Converts the type to the integer that ChoosePasswordTypeDialogFragment reads back from
        // its arguments.
        val selected = if (passwordType == LockType.PATTERN) LockType.PATTERN.value else LockType.PIN.value
        ChoosePasswordTypeDialogFragment.newInstance(selected, ::onPasswordTypeSelected)
            .show(childFragmentManager, "choose_password_type")
    }

    private fun savePassword(view: View) {
        // The save button is enabled only after a matching confirmation, and at that point
        // selectedCode holds the confirmed code.
        if (selectedCode.isNotEmpty()) {
            // Returns without saving when AdHelper.isFragmentUnusable reports true for this
            // fragment.
            if (AdHelper.isFragmentUnusable(this)) {
                return
            }
            lockPatternUtils.save(selectedCode)
            // After the code is stored, the preferences clear the locked flag, turn the app lock
            // state on and record the lock type as its integer value.
            AppLockPrefs.setLocked(requireContext(), false)
            AppLockPrefs.setAppLockState(requireContext(), true)
            AppLockPrefs.setLockType(requireContext(), passwordType.value)
            when (startPoint) {
                // From first setup, goes on to choosing a secret answer and passes MAIN as that
                // screen's start point.
                StartPoint.MAIN -> this.findNavController().navigate(ViewIds.navCreatePasswordFragment,
                    ViewIds.action_navCreatePasswordFragment_to_navSetSecretAnswerFragment,
                    bundleOf("param_start_point" to SetSecretAnswerFragment.Companion.StartPoint.MAIN.value)
                )

                StartPoint.SETTINGS -> {
                    // From settings, returns to the previous screen.
                    this.findNavController().popBackStack()
                }

                StartPoint.RECOVERY -> {
                    // From recovery, clears the attempt count and finishes the activity with
                    // RESULT_OK for its caller.
                    AppLockPrefs.resetAttemptCount(requireContext())
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }
            }
        }
    }
}
