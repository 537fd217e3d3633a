/*
 * Hosts the edge-light navigation graph in a full-screen, edge-to-edge window and wires it to the
 * ads held by the configured EdgeLightModule. onCreate builds the UI first, which assigns
 * navController, then sets up the interstitial dialog and bottom banner, then inset padding. A
 * destination-change listener shows the banner on alternating destinations when the background
 * timeout allows. Back presses that cannot navigate up go through the module's optional dialog
 * before finishing.
 */
package org.greenrobot.edgelight

import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

import ads.AdHelper
import ads.BannerStyle

import ids.FallbackNavigateUp
import app.ids.ColorResources
import app.ids.ViewIds

import databinding.EdgeLightBinding

import ui.InsetsHelper
import ui.WindowUtils

class EdgeLightActivity : AppCompatActivity() {

    private lateinit var binding: EdgeLightBinding
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        binding = EdgeLightBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // setupUi must run before initAds because setupBottomAd reads the lateinit navController,
        // which would throw if not yet assigned.
        setupUi()
        initAds()
        setupEdgeToEdge()
    }

    /**
     * Window Insets
     */
    private fun applyInsets(v: View, insets: WindowInsetsCompat) {
        InsetsHelper.applyPadding(v, InsetsHelper.getSystemInsets(insets))
    }

    /**
     * Ads
     */
    private fun initAds() {
        // requireInstance throws IllegalStateException unless EdgeLightModule.configure ran
        // earlier.
        EdgeLightModule
            .requireInstance()
            .interstitialModule
            .buildDialog(this)

        setupBottomAd()
    }

    private fun setupBottomAd() {
        val style = BannerStyle.Builder(this)
            .enableTitle()
            .enableBorder()
            .setCornerRadius(ColorResources.edge_light_native_border)
            .build()

        val bannerViewHolder = EdgeLightModule
            .requireInstance()
            .nativeModule

        bannerViewHolder.show(this, binding.bottomContainer, style)

        var bannerShown = false
        // The flag toggles on each change: starting from false, a change shows the banner only if
        // the background timeout has passed, and the next change always hides it because the
        // previous value was true.
        navController.addOnDestinationChangedListener { _, _, _ ->
            bannerShown = !bannerShown && AdHelper.isBackgroundTimeout()
            binding.bottomContainer.visibility = if (bannerShown) View.VISIBLE else View.GONE
        }
    }

    /**
     * Edge-to-Edge & Appearance
     */
    private fun setupEdgeToEdge() {
        WindowUtils.setStatusBarLight(this, false)
        WindowUtils.setNavigationBarLight(this, false)

        InsetsHelper.setupInsets(
            binding.mainCL,
            ::applyInsets
        )
    }

    private fun setWindowFlag(bits: Int, on: Boolean) {
        val win = window
        val winParams = win.attributes
        // Turning on sets the bits with OR, and turning off clears them with AND of the inverse;
        // for example, flags 0b1100 with bits 0b0100 becomes 0b1000.
        if (on) winParams.flags = winParams.flags or bits
        else winParams.flags = winParams.flags and bits.inv()
        win.attributes = winParams
    }

    /**
     * Navigation
     */
    private fun setupUi() {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // Clears the translucent-status flag so the transparent statusBarColor set next takes
        // effect.
        setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
        window.statusBarColor = android.graphics.Color.TRANSPARENT

        val host = supportFragmentManager
            .findFragmentById(ViewIds.el_nav_host_fragment) as NavHostFragment
        navController = host.navController

        val appBarConfig = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener(FallbackNavigateUp(FalseSupplier))
            .build()

        NavigationUI.setupWithNavController(binding.toolbar, navController, appBarConfig)

        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Điều hướng lui trong Navigation
                    if (!navController.navigateUp()) {
                        val dialog = EdgeLightModule.requireInstance().getDialog()
                        if (dialog == null) {
                            finish()
                        } else if (dialog.isAdded) {
                            dialog.dismiss()
                        } else {
                            dialog.show(supportFragmentManager, "popup_dialog")
                        }
                    }
                }
            }
        )
    }

    /**
     * Hiển thị ad xen kẽ, sau đó gọi callback
     */
    fun showAdThen(afterAd: () -> Unit) {
        // Shows the interstitial under the placement key edge_light_inters and hands afterAd to
        // the interstitial module.
        EdgeLightModule.requireInstance().interstitialModule
            .show("edge_light_inters", this, afterAd)
    }
}
