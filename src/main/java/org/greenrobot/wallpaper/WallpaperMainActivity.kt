/*
 * Hosts the wallpaper screens. A navigation host fragment decides which toolbar buttons and title
 * show, and the shared WallpaperModule instance supplies a bottom native banner and an
 * interstitial. onCreate inflates the binding, then wires navigation and clicks, then the ads,
 * then the insets. The ad step reads navController, so it must run after setupViews. A back press
 * first pops the navigation stack, and only at the root does it fall through to the module's
 * optional popup dialog or to finish.
 */
package org.greenrobot.wallpaper

import android.os.Bundle
import android.view.View
import android.widget.SearchView
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.ActivityMainBinding
import ads.BannerStyle
import ads.ShareUtils
import ads.isBackgroundTimeout
import app.res.ColorResources
import app.res.StringIds
import app.res.ViewIds
import ui.InsetsHelper
import ui.WindowUtils

internal class WallpaperMainActivity : AppCompatActivity(), NavController.OnDestinationChangedListener {
    private lateinit var binding: ActivityMainBinding

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        // Runs after setupViews because setupBottomBanner registers a listener on navController, a
        // lateinit that only setupViews assigns; swapping the order throws
        // UninitializedPropertyAccessException.
        setupAdLifecycle()
        setupWindowInsets()
    }

    private fun setupAdLifecycle() {
        WallpaperModule.requireInstance().moduleInters.buildDialog(this)
        // Interstitial is triggered at call sites via showInterstitialThen.
        setupBottomBanner()
    }

    private fun setupWindowInsets() {
        WindowUtils.setLightStatusBars(this, false)
        WindowUtils.setLightNavigationBars(this, false)
        // Passes applyInsets as the callback that receives the root view together with its current
        // window insets.
        InsetsHelper.setupInsets(binding.root, ::applyInsets)
    }


    /**
     * System bar insets become padding so content stays clear of the bars, while IME insets become
     * margin so the whole root sits above the keyboard.
     */
    private fun applyInsets(view: View, windowInsetsCompat: WindowInsetsCompat) {
        InsetsHelper.applyPadding(view, InsetsHelper.getSystemInsets(windowInsetsCompat))
        InsetsHelper.applyMargin(view, InsetsHelper.getImeInsets(windowInsetsCompat))
    }

    private fun setupBottomBanner() {
        val style = BannerStyle.Builder(this)
            .enableTitle()
            .enableBorder()
            .setCornerRadius(ColorResources.wp_native_border)
            .build()
        val ad = WallpaperModule.requireInstance().moduleNative
        ad.show(this, binding.bottomContainer, style)

        // Manage its visibility based on navigation
        var visible = false
        // The lambda captures visible and recomputes it on each destination change: the container
        // becomes VISIBLE only when the previous value was false and isBackgroundTimeout() returns
        // true, and is GONE in every other case.
        navController.addOnDestinationChangedListener { _, _, _ ->
            visible = !visible && isBackgroundTimeout()
            binding.bottomContainer.visibility = if (!visible) View.GONE else View.VISIBLE
        }
    }


    private fun setupViews() {
        // The cast requires main_nav_host to be a NavHostFragment; setContentView has already run,
        // so the fragment can be found here.
        val navHostFragment = supportFragmentManager.findFragmentById(ViewIds.main_nav_host) as NavHostFragment
        navController = navHostFragment.navController
        // Registering the activity lets onDestinationChanged update the toolbar for every
        // destination, including the first one.
        navController.addOnDestinationChangedListener(this)

        binding.backImage.setOnClickListener { onBackClicked() }
        binding.shareApp.setOnClickListener { onShareClicked() }
        binding.favImage.setOnClickListener { onFavoritesClicked() }
        binding.searchImage.setOnClickListener { showSearch() }
        binding.searchView.setOnCloseListener { hideSearch() }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String): Boolean {
                // Search reuses the category list screen by passing the query as both the category
                // argument and the title argument.
                navController.navigate(
                    ViewIds.wallpaperListFragment,
                    bundleOf(
                        "arg_category_name" to query,
                        "arg_title_name" to query
                    )
                )
                binding.searchView.visibility = View.GONE
                binding.searchView.requestLayout()
                // Returning false leaves SearchView free to run its own default submit handling
                // after the field is hidden.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                return false
            }
        })

        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // popBackStack returns false when nothing is left to pop, so the dialog-or-finish
                // path runs only at the start destination.
                if (!navController.popBackStack()) {
                    val popupDialog = WallpaperModule.requireInstance().popupDialog
                    // dialog not configured, finish
                    if (popupDialog == null) {
                        finish()
                    } else {
                        // A back press while the dialog is already added dismisses it rather than
                        // showing a second copy.
                        if (popupDialog.isAdded) {
                            popupDialog.dismiss()
                        } else {
                            // intercept the event and present the dialog
                            popupDialog.show(supportFragmentManager, "popup_dialog")
                        }
                    }
                }
            }
        })
    }

    private fun onBackClicked() {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onShareClicked() {
        // Share app functionality
        ShareUtils.shareApp(this)
    }

    private fun onFavoritesClicked() {
        // Navigation to favorites happens only inside the interstitial callback, so it waits until
        // the ad flow hands control back.
        showInterstitialThen { openFavorites() }
    }

    private fun openFavorites() {
        navController.navigate(ViewIds.favoritesFragment, null)
    }

    private fun showSearch() {
        binding.searchView.visibility = View.VISIBLE
        binding.searchView.requestLayout()
        binding.searchView.isIconifiedByDefault = true
        binding.searchView.isFocusable = true
        // Setting iconified to false after iconifiedByDefault expands the field at once, and
        // requestFocusFromTouch then puts the focus in it.
        binding.searchView.isIconified = false
        binding.searchView.requestFocusFromTouch()
    }

    private fun hideSearch(): Boolean {
        binding.searchView.visibility = View.GONE
        binding.searchView.requestLayout()
        // Returning false lets SearchView carry out its default close behaviour once the view is
        // hidden.
        return false
    }

    fun updateTitle(newTitle: String) {
        binding.title.text = newTitle
    }

    fun showInterstitialThen(cb: () -> Unit) {
        // Runnable(cb) adapts the Kotlin lambda to the callback type that show expects, and
        // "wallpaper_inters" is the key handed to the gate.
        WallpaperModule.requireInstance().moduleInters.show("wallpaper_inters", this, Runnable(cb))
    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val p = destination.id
        // Every change first resets the defaults, with back and favorites shown and search and
        // share hidden, and then each branch overrides them. wallpaperListFragment keeps the
        // defaults unchanged, while homeFragment hides back and shows search and share.
        binding.backImage.setVisibility(View.VISIBLE)
        binding.favImage.visibility = View.VISIBLE
        binding.searchImage.visibility = View.INVISIBLE
        binding.shareApp.visibility = View.INVISIBLE
        when (p) {
            ViewIds.homeFragment -> {
                binding.backImage.visibility = View.INVISIBLE
                binding.searchImage.visibility = View.VISIBLE
                binding.shareApp.visibility = View.VISIBLE
                binding.title.text = getString(StringIds.wallab_app_name)
            }
            ViewIds.wallpaperListFragment -> {

            }
            ViewIds.fullPageFragment -> {
                binding.favImage.visibility = View.INVISIBLE
                // The full-page screen blanks the title, and it keeps that text until home sets
                // the app name again or updateTitle is called.
                binding.title.text = ""
            }
            ViewIds.favoritesFragment -> {
                binding.favImage.visibility = View.INVISIBLE
            }
        }
    }
}
