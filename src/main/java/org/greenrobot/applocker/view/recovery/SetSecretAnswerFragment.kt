/*
 * Lets the user enter and save two text values through AppLockPrefs, with both fields preloaded
 * from prefs. Every edit updates the matching property and re-checks the save button, which stays
 * disabled while either value is empty. Saving writes both values and then either goes back up or
 * moves on to home, depending on the start point read from the "param_start_point" argument.
 */
package org.greenrobot.applocker.view.recovery

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import ads.clickAds
import navigation.navigate
import app.binding.FragmentSetSecretAnswerBinding
import app.lock.AppLockPrefs
import app.resource.StringRes
import app.resource.ViewIds
import app.applock.AppListViewModel
import ui.setOnClick

class SetSecretAnswerFragment : Fragment() {
    private var _binding: FragmentSetSecretAnswerBinding? = null
    private val binding get() = _binding!!

    private val viewModel: AppListViewModel by activityViewModels()
    /**
     * Defaults to MAIN, and only the argument in onCreate can change it to SETTINGS.
     */
    private var startPoint = StartPoint.MAIN

    /**
     * secretAnswer mirrors secretQuestionInput and pairs with the AppLockPrefs secret-question
     * accessors, while secretQuestion mirrors recoveryCodeInput and pairs with the recovery-code
     * accessors.
     */
    private var secretAnswer = ""
    private var secretQuestion = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt yields 0 when the key is missing, and any value other than SETTINGS.value (2)
            // maps to MAIN, so 0 or 1 both give MAIN.
            val point = it.getInt("param_start_point")
            startPoint = if (point == StartPoint.SETTINGS.value) StartPoint.SETTINGS else StartPoint.MAIN
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSetSecretAnswerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }

    override fun onResume() {
        super.onResume()
        // On each resume, this screen tells the activity-scoped view model to turn the lock off
        // and marks this screen's string as selected.
        viewModel.setLockEnabled(false)
        viewModel.setSelectedIndex(StringRes.mn_app_lc_secret_answer)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this runs, binding must not be read, since the getter's !! would throw.
        _binding = null
    }

    private fun setUpViews() {
        secretAnswer = AppLockPrefs.getSecretQuestion(requireContext())
        secretQuestion = AppLockPrefs.getRecoveryCode(requireContext())

        binding.saveSecretAnswerButton.setOnClick(::onSaveClick)
        // The watcher is added after setText, so loading the stored text does not fire it. The
        // refreshSaveButtonState call at the end sets the initial button state instead.
        binding.secretQuestionInput.setText(secretAnswer)
        binding.secretQuestionInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                secretAnswer = s?.toString() ?: ""
                refreshSaveButtonState()
            }
        })

        binding.recoveryCodeInput.setText(secretQuestion)
        binding.recoveryCodeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                secretQuestion = s?.toString() ?: ""
                refreshSaveButtonState()
            }
        })

        binding.recoveryRefreshButton.setOnClick(::onRefreshClick)
        refreshSaveButtonState()
    }

    private fun refreshSaveButtonState() {
        if (secretAnswer.isEmpty() || secretQuestion.isEmpty()) {
            binding.saveSecretAnswerButton.isEnabled = false
        } else {
            binding.saveSecretAnswerButton.isEnabled = true
        }
    }

    /**
     * Clearing the field also fires its watcher, which sets secretQuestion to empty again and
     * disables the save button.
     */
    private fun onRefreshClick(v: View) {
        secretQuestion = ""
        binding.recoveryCodeInput.setText(secretQuestion)
    }

    private fun onSaveClick(v: View) {
        // Saving proceeds only when clickAds() returns false; otherwise the tap leaves prefs and
        // navigation untouched.
        if (!clickAds()) {
            AppLockPrefs.setSecretQuestion(requireContext(), secretAnswer)
            AppLockPrefs.setRecoveryCode(requireContext(), secretQuestion)

            if (startPoint == StartPoint.SETTINGS) findNavController().navigateUp()
            else findNavController().navigate(
                ViewIds.navSetSecretAnswerFragment,
                ViewIds.action_navSetSecretAnswerFragment_to_navHomeFragment
            )
        }
    }

    companion object {
        /**
         * These int values travel in the "param_start_point" argument, and SettingsFragment passes
         * SETTINGS.value.
         */
        enum class StartPoint(val value: Int) {
            MAIN(1), SETTINGS(2)
        }
    }
}
