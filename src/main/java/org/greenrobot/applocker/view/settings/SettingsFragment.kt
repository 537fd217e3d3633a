/*
 * Settings screen that shows three AppLockPrefs flags as switches and opens four other screens.
 * Switch states are read from prefs when the view is built, and each toggle writes straight back.
 * Each button first checks clickAds(), then asks the hosting MainActivity to show an interstitial,
 * passing a navigation function as the callback, so the move happens through that call. The
 * secret-answer and password screens get a "param_start_point" argument set to SETTINGS.
 */
package org.greenrobot.applocker.view.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import ads.clickAds
import navigation.navigate
import app.binding.FragmentSettingsBinding
import app.lock.AppLockPrefs
import app.resource.StringRes
import app.resource.ViewIds
import app.applock.AppListViewModel
import ui.setOnClick
import org.greenrobot.applocker.view.MainActivity
import org.greenrobot.applocker.view.password.CreatePasswordFragment
import org.greenrobot.applocker.view.recovery.SetSecretAnswerFragment

class SettingsFragment : Fragment() {
    private var _binding: FragmentSettingsBinding? = null
    private val binding get() = _binding!!
    /**
     * It is activity-scoped, so it is the same AppListViewModel instance that the secret-answer
     * screen updates.
     */
    private val viewModel: AppListViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }

    override fun onResume() {
        super.onResume()
        // As on the secret-answer screen, each resume disables the lock in the shared view model
        // and selects this screen's entry.
        viewModel.setLockEnabled(false)
        viewModel.setSelectedIndex(StringRes.mn_app_lc_settings)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setUpViews() {
        val hideLineSwitch: SwitchCompat = binding.hidePatternSwitch
        // Checked states are set before the listeners are attached at the end, so loading them
        // does not write prefs back.
        hideLineSwitch.isChecked = AppLockPrefs.isLockHideLine(requireContext())
        val patternVibrationSwitch = binding.vibratePatternSwitch
        patternVibrationSwitch.isChecked = AppLockPrefs.isPatternVibration(requireContext())
        val fingerprintSwitch = binding.fingerPrintSwitch
        fingerprintSwitch.isChecked = AppLockPrefs.isFingerprintEnabled(requireContext())

        binding.alertInstructions.setOnClick(::onAlertInstructionsClick)
        binding.themesButton.setOnClick(::onThemesClick)
        binding.changeSecurityQuestionButton.setOnClick(::onChangeSecurityQuestionClick)
        binding.resetChangePatternButton.setOnClick(::onResetChangePatternClick)
        hideLineSwitch.setOnCheckedChangeListener(::onHideLineChanged)
        patternVibrationSwitch.setOnCheckedChangeListener(::onPatternVibrationChanged)
        fingerprintSwitch.setOnCheckedChangeListener(::onFingerprintChanged)
    }

    private fun onAlertInstructionsClick(v: View) {
        // The cast requires the host activity to be MainActivity. The navigation function is
        // passed rather than run, and it happens only when showInterstitial invokes it.
        if (!clickAds()) {
            (activity as MainActivity).showInterstitial(::navigateToIntrusionAlert)
        }
    }

    private fun navigateToIntrusionAlert() {
        findNavController().navigate(
            ViewIds.navSettingsFragment, ViewIds.action_navSettingsFragment_to_navIntrusionAlertFragment
        )
    }

    /**
     * Each switch listener saves the new state at once, with no confirmation step.
     */
    private fun onFingerprintChanged(buttonView: CompoundButton, isChecked: Boolean) {
        AppLockPrefs.setFingerprintEnabled(requireContext(), isChecked)
    }

    private fun onThemesClick(v: View) {
        if (!clickAds()) {
            (activity as MainActivity).showInterstitial(::navigateToThemes)
        }
    }

    private fun navigateToThemes() {
        findNavController().navigate(
            ViewIds.navSettingsFragment, ViewIds.action_navSettingsFragment_to_navSelectThemeFragment
        )
    }

    private fun onChangeSecurityQuestionClick(v: View) {
        if (!clickAds()) {
            (activity as MainActivity).showInterstitial(::navigateToSecurityQuestion)
        }
    }

    /**
     * Passing the SETTINGS value (2) makes SetSecretAnswerFragment navigate up after saving,
     * instead of going to home.
     */
    private fun navigateToSecurityQuestion() {
        findNavController().navigate(
            ViewIds.navSettingsFragment, ViewIds.action_navSettingsFragment_to_navSetSecretAnswerFragment,
            bundleOf("param_start_point" to SetSecretAnswerFragment.Companion.StartPoint.SETTINGS.value),
        )
    }

    private fun onResetChangePatternClick(v: View) {
        if (!clickAds()) {
            (activity as MainActivity).showInterstitial(::navigateToCreatePassword)
        }
    }

    /**
     * This uses CreatePasswordFragment's own StartPoint enum, which is separate from the
     * secret-answer one.
     */
    private fun navigateToCreatePassword() {
        findNavController().navigate(
            ViewIds.navSettingsFragment, ViewIds.action_navSettingsFragment_to_navCreatePasswordFragment,
            bundleOf("param_start_point" to CreatePasswordFragment.Companion.StartPoint.SETTINGS.value),
        )
    }

    /**
     * The hide-line and vibration toggles follow the same direct-write pattern as the fingerprint
     * switch.
     */
    private fun onHideLineChanged(buttonView: CompoundButton, isChecked: Boolean) {
        AppLockPrefs.setLockHideLine(requireContext(), isChecked)
    }

    private fun onPatternVibrationChanged(buttonView: CompoundButton, isChecked: Boolean) {
        AppLockPrefs.setPatternVibration(requireContext(), isChecked)
    }
}
