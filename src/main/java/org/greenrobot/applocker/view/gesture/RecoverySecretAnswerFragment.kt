/*
 * Lets the user recover access by answering the stored secret question. The question and the
 * expected answer are read from AppLockPrefs when the view is set up. Each edit of the input is
 * checked against the answer, and the submit button is enabled only on an exact match. Pressing it
 * vibrates the device and navigates to the password creation screen with a RECOVERY start point.
 * The view binding exists only between onCreateView and onDestroyView, and onResume passes false
 * to the shared view model's setLockEnabled.
 */
package org.greenrobot.applocker.view.gesture

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.applock.AppListViewModel
import app.binding.RecoverySecretAnswerBinding
import app.lock.AppLockPrefs
import app.lock.VibrationHelper
import app.resource.StringRes
import app.resource.ViewIds
import ads.AdHelper
import navigation.navigate
import utils.ViewClickUtils
import org.greenrobot.applocker.view.password.CreatePasswordFragment

class RecoverySecretAnswerFragment : Fragment() {

    private var _binding: RecoverySecretAnswerBinding? = null
    /**
     * Non-null view of _binding; reading it before onCreateView or after onDestroyView throws
     * because of the !! assertion.
     */
    private val binding get() = _binding!!
    private val viewModel: AppListViewModel by activityViewModels()

    private var secretQuestion = ""
    /**
     * Both start empty and are filled in setupViews; secretAnswer holds whatever
     * AppLockPrefs.getRecoveryCode returns, and the input is compared against it.
     */
    private var secretAnswer = ""

    private fun checkAnswer(answer: String) {
        // Plain String comparison, so case, spacing and every character must match; for example
        // "Rex" against a stored "rex" keeps the button disabled and shows the error.
        if (answer != secretAnswer)
            binding.run {
                enterAnswerButton.isEnabled = false
                recoveryCodeInput.error =
                    getString(StringRes.mn_app_lc_alert_recovery_code_wrong)
            }
        else binding.enterAnswerButton.isEnabled = true
    }

    private fun navigateToCreatePassword(fragment: RecoverySecretAnswerFragment, view: View) {
        // Nothing happens if the fragment is no longer attached to an activity or AdHelper reports
        // it unusable.
        fragment.activity?.let {
            if (AdHelper.isFragmentUnusable(
                    fragment
                )
            )
                return@let

            VibrationHelper.vibrate(it, 100L)
            fragment.findNavController().navigate(
                ViewIds.navRecoverySecretAnswerFragment,
                ViewIds.action_navRecoveryFragment_to_navCreatePasswordFragment,
                bundleOf(
                    "param_start_point" to
                            CreatePasswordFragment.Companion.StartPoint.RECOVERY.value
                )
            )
        }
    }

    private fun setupViews() {
        secretQuestion = AppLockPrefs.getSecretQuestion(requireContext())
        secretAnswer = AppLockPrefs.getRecoveryCode(requireContext())
        binding.run {
            ViewClickUtils.setClickListener(enterAnswerButton) {
                navigateToCreatePassword(this@RecoverySecretAnswerFragment, it)
            }

            recoveryCodeInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Runs after every edit, so the button state always reflects the full current
                    // text; a null Editable is compared as empty text.
                    checkAnswer(s?.toString() ?: "")
                }
            })

            secretQuestionText.text = secretQuestion
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RecoverySecretAnswerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // HomeFragment's onResume passes true here, so whichever of the two screens resumed last
        // sets the shared flag.
        viewModel.setLockEnabled(false)
        viewModel.setSelectedIndex(StringRes.mn_app_lc_secret_answer)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }
}
