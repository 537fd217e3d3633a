/*
 * Hosts the app-lock screens in a navigation graph, puts entry behind an unlock activity, and
 * shows a bottom banner ad. onCreate builds the graph, whose start destination depends on
 * AppLockPrefs.isLocked, and then wires the view-model observers, insets and trackers. Each
 * onResume runs checkLockScreen. The flags hasPassword, unlocked and resultReceived are shared by
 * onResume, the unlock result callback and showInterstitial, and they decide whether to launch the
 * unlock screen, skip it or finish. A destination listener toggles the ad container, and back pops
 * the nav stack before falling back to a suggestion dialog or finishing.
 */
package org.greenrobot.applocker.view

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import databinding.ActivityMainBinding
import app.lock.AppLockPrefs
import app.resource.AppContainer
import resources.Colors
import com.dornerex.callscreen.R
import app.resource.ViewIds
import monitor.ForegroundMonitor
import app.applock.AppListViewModel
import ads.AdHelper
import ads.BannerStyle
import ui.InsetsHelper
import ui.WindowUtils
import org.greenrobot.applocker.view.gesture.GestureUnlockActivity
import org.greenrobot.applocker.view.password.CreatePasswordFragment
import tracking.LifecycleTracker

class MainActivity : AppCompatActivity() {

    private lateinit var navController: NavController
    private lateinit var binding: ActivityMainBinding

    private val viewModel: AppListViewModel by viewModels()

    private var hasPassword = false
    private var unlocked = false
    /**
     * Set when any unlock result comes back, so a later resume without success finishes the
     * activity instead of relaunching the unlock screen.
     */
    private var resultReceived = false

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches the started state.
     */
    private val unlockLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onUnlockResult(result)
        }

    /**
     * Configure edge-to-edge window insets handling.
     */
    private fun setupWindowInsets() {
        WindowUtils.setNavigationBarLight(this, false)
        WindowUtils.setStatusBarLight(this, false)
        InsetsHelper.setOnApplyInsetsListener(binding.contentLayout, ::applyWindowInsets)
    }

    /**
     * System bar insets become padding so the content clears the bars, and IME insets become a
     * margin so the keyboard pushes the layout up.
     */
    private fun applyWindowInsets(view: View, windowInsets: WindowInsetsCompat) {
        val systemBars = InsetsHelper.getSystemBarsInsets(windowInsets)
        InsetsHelper.applyPadding(view, systemBars)
        val ime = InsetsHelper.getImeInsets(windowInsets)
        InsetsHelper.applyMargin(view, ime)
    }

    /**
     * Load native banner ad at bottom of the activity.
     */
    private fun loadNativeBottomAd() {
        AppContainer.instance.interstitial.buildDialog(this)
        val bannerStyle = BannerStyle.Builder(this)
            .setElevation(8)
            .setBackgroundColor(Colors.mn_app_lc_primary_blue)
            .setStrokeColor(Colors.mn_app_lc_primary_blue)
            .withDefaultMargin()
            .build()
        AppContainer.instance.bannerAd.show(this, binding.llNativeBottomContainer, bannerStyle)
        // Set height
        val height = AppContainer.instance.bannerHeight
        // bannerHeight is treated as dp and converted, so 50 becomes dpToPx(this, 50) pixels; a
        // value of 0 or less keeps the inflated height.
        if (height > 0) {
            val params = binding.llNativeBottomContainer.layoutParams
            params.height = AdHelper.dpToPx(this, height)
            binding.llNativeBottomContainer.layoutParams = params
        }
    }

    private fun observeViewModel() {
        viewModel.lockEnabled.observe(this) {
            updateBottomVisibility(it)
        }
        // selectedIndex carries a string resource id, which becomes the title text.
        viewModel.selectedIndex.observe(this) {
            updateTitle(it)
        }
    }

    private fun updateBottomVisibility(visible: Boolean) {
        // INVISIBLE keeps the button's space in the layout.
        binding.lockButton.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    private fun updateTitle(@StringRes titleRes: Int) {
        binding.titleText.setText(titleRes)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupNavigation()
        observeViewModel()
        setupWindowInsets()
        LifecycleTracker.attach(this)
        ForegroundMonitor.attach(this)
    }

    override fun onResume() {
        super.onResume()
        checkLockScreen()
    }

    /**
     * The order of checks matters. With the stored lock flag set, nothing is launched. After a
     * successful unlock, resumes pass through. After a failed or cancelled unlock, the callback
     * has already set resultReceived, so this resume finishes instead of looping back to the
     * unlock screen.
     */
    private fun checkLockScreen() {
        if (hasPassword) return
        if (unlocked) return
        if (resultReceived) {
            finish()
            return
        }
        val intent = GestureUnlockActivity.createUnlockIntent(this, packageName)
        unlockLauncher.launch(intent)
    }

    private fun onUnlockResult(result: ActivityResult) {
        resultReceived = true
        if (result.resultCode == RESULT_OK) {
            unlocked = true
        }
    }

    private fun setupNavigation() {
        // Read here, before the first onResume, so checkLockScreen sees the stored value.
        hasPassword = AppLockPrefs.isLocked(this)
        val navHost = supportFragmentManager
            .findFragmentById(ViewIds.navAppLockerMain) as NavHostFragment
        navController = navHost.navController
        val graph = navController.navInflater.inflate(R.xml.mn_app_lc_nav_applocker_main)
        graph.setStartDestination(
            if (hasPassword) {
                ViewIds.navCreatePasswordFragment
            } else {
                ViewIds.navHomeFragment
            }
        )
        // The start-point argument goes only with the create-password start destination; the home
        // start gets no arguments.
        val arguments = if (hasPassword) {
            Bundle().apply {
                putInt(
                    "param_start_point",
                    CreatePasswordFragment.Companion.StartPoint.MAIN.value
                )
            }
        } else {
            null
        }
        navController.setGraph(graph, arguments)

        // The bottom ad container is never shown on two destinations in a row.
        var hasShownAdOnce = false
        // Trace with a background timeout: the first change shows the container, the next hides
        // it, and the third shows it again; without a timeout it stays GONE.
        navController.addOnDestinationChangedListener { _, _, _ ->
            hasShownAdOnce = !hasShownAdOnce && AdHelper.isBackgroundTimeout()

            binding.llNativeBottomContainer.visibility = if (hasShownAdOnce) View.VISIBLE else View.GONE
        }
        // Wire common controls
        binding.backButton.setOnClickListener { onBackClicked() }
        binding.lockButton.setOnClickListener { onLockClicked() }
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // popBackStack returns false at the start destination, and there back opens the
                // suggestion dialog instead.
                if (!navController.popBackStack()) {
                    showSuggestionDialog()
                }
            }
        })
        // Load banner ad on bottom
        loadNativeBottomAd()
    }

    private fun onBackClicked() {
        // Routes the toolbar back button through the same dispatcher callback as system back.
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onLockClicked() {
        // The lock button only asks the view model to refresh.
        viewModel.requestRefresh()

    }

    fun showInterstitial(cb: () -> Unit) {
        unlocked = true // Skip the unlock screen when returning from the ad
        // cb is run from the interstitial's completion lambda under the "app_locker_inters"
        // placement.
        AppContainer.instance.interstitial
            .show("app_locker_inters", this) { cb() }
    }

    private fun showSuggestionDialog() {
        val suggestionDialog = AppContainer.instance.suggestionDialog
        // With no suggestion dialog configured, back at the root simply closes the activity.
        if (suggestionDialog == null) {
            finish()
        } else {
            suggestionDialog.show(supportFragmentManager, "suggestion_dialog")
        }
    }
}
