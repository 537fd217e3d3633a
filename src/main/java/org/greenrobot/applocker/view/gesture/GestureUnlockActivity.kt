/*
 * Hosts the unlock flow for one package. It reads the package name and a from_main flag from the
 * launching intent, then publishes the name through the activity-scoped TextStateViewModel so its
 * fragments can read it. It inflates the navigation graph with a start screen picked from the
 * stored failed-attempt count. The two companion factories build the intents that carry these
 * extras. onCreate must inflate the layout before initNavigation, because that method reads the
 * back button and the NavHostFragment from it.
 */
package org.greenrobot.applocker.view.gesture

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import binding.ActivityGestureUnlockBinding
import app.lock.AppLockPrefs
import lock.BackNavigation
import app.resource.AppContainer
import com.dornerex.callscreen.R
import app.resource.ViewIds
import app.viewmodel.TextStateViewModel
import utils.InsetsHelper
import utils.ViewClickUtils
import utils.WindowUtils

class GestureUnlockActivity : AppCompatActivity() {
    
    private lateinit var binding: ActivityGestureUnlockBinding
    private lateinit var navController: NavController
    private val viewModel: TextStateViewModel by viewModels()
    private var pkgName: String = ""
    private var fromMain: Boolean = false

    /**
     * Registered in initNavigation. When opened from inside the app it disables itself before
     * finishing, so it stops intercepting back; otherwise it hands the press to
     * BackNavigation.handleBack.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (fromMain) {
                isEnabled = false
                finish()
            }else{
                BackNavigation.handleBack(this@GestureUnlockActivity)
            }
        }
    }

    private fun initNavigation() {
        // Falls back to this app's own package name when the extra is missing.
        pkgName = intent.getStringExtra("LOCKED_PACKAGE_NAME")
            ?: AppContainer.instance.context.packageName
        fromMain = intent.getBooleanExtra("from_main", false)
        if (fromMain){
            binding.ivGestureBackBtn.visibility = View.VISIBLE
        }else{
            binding.ivGestureBackBtn.visibility = View.GONE
        }

        ViewClickUtils.setOnSafeClickListener(binding.ivGestureBackBtn) {
            onBackPressedDispatcher.onBackPressed()
        }

        // The fragments read this value as the package whose icon and info they show.
        viewModel.text = pkgName
        
        // Too many failed attempts lead straight to the recovery question
        val attempts = AppLockPrefs.getAttemptCount(this)
        // With 0, 1 or 2 stored failures the gesture screen opens; from 3 on, the recovery
        // question opens instead.
        val startDestinationId = if (attempts < 3) {
            ViewIds.navGestureUnlockFragment
        } else {
            ViewIds.navRecoverySecretAnswerFragment
        }
        
        val navHostFragment = supportFragmentManager
            .findFragmentById(ViewIds.navLockUnlock) as NavHostFragment
        val graphInflater = navHostFragment.navController.navInflater
        val navGraph = graphInflater.inflate(R.xml.mn_app_lc_nav_lock_unlock)
        // Set before setGraph, because setGraph opens the graph's start destination right away.
        navGraph.setStartDestination(startDestinationId)
        navController = navHostFragment.navController
        navController.setGraph(navGraph, null)
        onBackPressedDispatcher.addCallback(backCallback)
    }
    
    private fun setupWindowInsets() {
        WindowUtils.setStatusBarLight(this, false)
        WindowUtils.setNavigationBarLight(this, false)
        InsetsHelper.listen(binding.root) { view, insets ->
            applyWindowInsets(view, insets)
        }
    }
    
    /**
     * System-bar insets become padding and keyboard insets become margin on the root view.
     */
    private fun applyWindowInsets(view: View, insets: WindowInsetsCompat) {
        val systemInsets = InsetsHelper.getSystemBarsInsets(insets)
        val imeInsets = InsetsHelper.getImeInsets(insets)
        InsetsHelper.applyPadding(view, systemInsets)
        InsetsHelper.applyMargin(view, imeInsets)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityGestureUnlockBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs after setContentView so the back button and the NavHostFragment already exist.
        initNavigation()
        setupWindowInsets()
    }



    companion object Launcher {

        /**
         * Used to lock over another app. NEW_TASK allows launching from a non-activity context,
         * CLEAR_TASK drops that task's existing activities, and from_main false hides the back
         * button.
         */
        fun createLockIntent(context: Context, packageName: String): Intent {
            val intent = Intent(context, GestureUnlockActivity::class.java)
            intent.putExtra("LOCKED_PACKAGE_NAME", packageName)
            intent.putExtra("from_main", false)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            return intent
        }

        /**
         * Used from inside the app. No task flags are set, so it stacks on the caller, and
         * from_main true shows the back button and makes back simply finish.
         */
        fun createUnlockIntent(context: Context, packageName: String): Intent {
            val intent = Intent(context, GestureUnlockActivity::class.java)
            intent.putExtra("LOCKED_PACKAGE_NAME", packageName)
            intent.putExtra("from_main", true)
            return intent
        }
    }
}
