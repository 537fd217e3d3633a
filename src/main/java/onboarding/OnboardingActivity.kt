/*
 * Runs a paged onboarding flow: a ViewPager2 of fragment pages, with remotely listed pages
 * removed, plus overlays for a back button and, in debuggable builds, a debug button. onCreate
 * must build the pager before the touch handler and back button, because both use viewPager, and
 * must load the interstitial controller before any finish can happen. Each page selection updates
 * the back button, the subclass next action and analytics. Moving past the last page runs
 * showInterstitialAndFinish a single time, which shows the interstitial and then opens the home or
 * next intent. The onReady callback sets tutorialSkipped, which ends the loading state of the next
 * action on the last page.
 */
package onboarding

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import ads.AdHelper
import ads.AdLoadListener
import ads.DummyInterstitialLoader
import ads.InterstitialLoader
import ads.RemoteConfigGate
import ads.RemoteConfigHelper
import ads.StringIds
import ads.TutorialProvider
import ads.ViewIds
import adconfig.AdUnitResolver
import ui.applyBottomInset
import ui.applyStartInset
import ui.setOnClick
import tracking.TrackingHelper
import java.util.function.Supplier

// Base onboarding screen: shows the pages from getPages() except the remotely skipped ones,
// advances on tap, offers long press hooks and a back button, and shows an interstitial
// before opening getHomeIntent() or getNextIntent().
abstract class OnboardingActivity : AppCompatActivity(), AdLoadListener {

    private lateinit var viewPager: ViewPager2
    /**
     * Stays null until setupViewPager runs, so getPageCount returns 0 and goNextPage does nothing
     * before then.
     */
    private var pagesAdapter: PagesAdapter? = null

    /**
     * Assigned in loadInterstitialAd during onCreate, and read when the flow finishes.
     */
    private lateinit var intersAd: InterstitialLoader.AdController
    /**
     * Remote-config key passed to showForcedIfEnabled; it falls back to the dummy literal when no
     * provider exists.
     */
    private lateinit var intersShowRCKey: String

    /**
     * Becomes true when onReady fires; until then updateNextAction keeps the next action loading
     * on the last page.
     */
    private var tutorialSkipped = false

    /**
     * Null until a subclass calls setIndicator; goNextPage passes it to animateScroll so the dots
     * refresh after the animation.
     */
    private var dotsIndicator: DotsIndicator? = null


    /**
     * Created in setupBackButton; subclasses can read it but cannot replace it.
     */
    protected lateinit var backButton: ImageView
        private set

    /**
     * Guard so that a second call to showInterstitialAndFinish, from repeated taps for example,
     * neither shows the ad nor starts an activity again.
     */
    private var tutorialFinished = false

    /**
     * Resolved on first use, which is setContentView in onCreate, so createConfig must not depend
     * on views.
     */
    private val config: OnboardingConfig by lazy { createConfig() }
    /**
     * Resolved when setupViewPager first calls filterPages.
     */
    private val skippedPages: Set<Int> by lazy { loadSkippedPages() }

    abstract fun createConfig(): OnboardingConfig

    protected fun getPageCount(): Int = if (pagesAdapter != null) pagesAdapter!!.itemCount else 0

    override fun onCreate(savedInstanceState: Bundle?) {
        window?.decorView
        super.onCreate(savedInstanceState)
        
        // The layout must contain a ViewPager2 with the onboarding_view_pager id, which
        // setupViewPager looks up.
        setContentView(config.layoutRes)

        // Must come first: the other setup steps and the page callbacks use viewPager and
        // pagesAdapter.
        setupViewPager()
        setupSwipeGesture()
        setupBackButton()
        setupDebugButton()
        loadInterstitialAd()
        // Logged only on a fresh start, not when the activity is recreated with saved state.
        if (savedInstanceState == null) analytics().logEvent("tutorial_started", null)
        // Records today's date on every creation, recreation included, which
        // OnboardingPrefs.shouldShow later reads.
        OnboardingPrefs.markShown(this)
        TrackingHelper.trackStep(this, "tutorial_start") {}
        // The callback is always enabled, so system back never closes this screen; on the first
        // page goPreviousPage does nothing and back has no effect.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                analytics().logEvent("tutorial_back_pressed", null)
                goPreviousPage()
            }
        })
    }


    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so the system bars are hidden again whenever the activity
        // returns to the foreground.
        setupWindow()
    }

    override fun onReady() {
        // Flag first, then refresh, so updateNextAction sees the new value and ends the loading
        // state on the last page.
        tutorialSkipped = true
        updateNextAction()
    }

    /**
     * Returns the root of config.layoutRes, because setContentView added it before the overlays
     * were appended as later children.
     */
    protected fun getContentView(): View = (findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)

    /**
     * With no pages the count minus 1 is -1, so this is false.
     */
    protected fun isLastPage(): Boolean = viewPager.currentItem == getPageCount() - 1

    /**
     * Used only at finish time when the interstitial was not loaded; null falls back to
     * getHomeIntent.
     */
    protected open fun getNextIntent(): Intent? = null

    abstract fun getHomeIntent(): Intent

    /**
     * Binds [indicator] to the [viewPager]; it is also refreshed after animated page changes.
     *
     * @param indicator the dots indicator shown by the subclass layout
     */
    protected fun setIndicator(indicator: DotsIndicator) {
        dotsIndicator = indicator
        indicator.setViewPager2(viewPager)
    }

    /**
     * Enables/disables user input on the [viewPager]
     *
     * @param disable if true disables user input, if false enables it
     */
    fun setInputEnabled(disable: Boolean) {
        viewPager.isUserInputEnabled = !disable
    }

    fun getCurrentPage(): Int = viewPager.currentItem

    /**
     * Called by updateNextAction with true while on the last page before onReady, otherwise with
     * false.
     */
    abstract fun setNextLoading(loading: Boolean)

    protected abstract fun onPageSelected(page: Int)

    protected open fun onPageScrolledHook(@Suppress("UNUSED_PARAMETER") position: Int, @Suppress("UNUSED_PARAMETER") positionOffset: Float, @Suppress("UNUSED_PARAMETER") positionOffsetPixels: Int) {
    }

    // Shows a progress view in place of the next action while loading
    protected fun setNextActionLoading(loading: Boolean, nextActionView: View, nextActionProgressView: View) {
        // While loading, a text label is emptied; when loading ends, onPageSelected for the
        // current page lets the subclass restore its content.
        if (loading) {
            if (nextActionView is TextView) {
                nextActionView.text = ""
            }
        } else {
            onPageSelected(getCurrentPage())
        }
        nextActionView.isEnabled = !loading
        nextActionProgressView.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Ignored while a fake drag, such as an animateScroll run, is in progress, so taps during the
     * animation do not stack scrolls. With 3 pages, index 1 moves to 2, and index 2 finishes the
     * flow.
     */
    fun goNextPage() {
        if (viewPager.isFakeDragging) return

        pagesAdapter?.let { adapter ->
            if (viewPager.currentItem < adapter.itemCount - 1) {
                if (useSmoothScroll) {
                    viewPager.animateScroll(viewPager.currentItem + 1, config.durationMs, config.interpolator, dotsIndicator)
                } else {
                    viewPager.setCurrentItem(viewPager.currentItem + 1, false)
                }
            } else {
                analytics().logEvent("tutorial_last_page_button_clicked", null)
                showInterstitialAndFinish()
            }
        }
    }

    /**
     * Also ignored during a fake drag; the one-argument setCurrentItem scrolls smoothly, and index
     * 0 stays put.
     */
    fun goPreviousPage() {
        if (viewPager.isFakeDragging) return

        if (viewPager.currentItem > 0) {
            viewPager.setCurrentItem(viewPager.currentItem - 1)
        }
    }

    /**
     * Called on the finger lift that follows a recognized long press, after onLongPressHook.
     */
    open fun onLongPressStart() {
    }

    /**
     * Called by the gesture detector as soon as the long press is recognized, while the finger is
     * still down.
     */
    open fun onLongPressHook() {
    }

    private fun updateBackVisibility(page: Int) {
        // Shown only from the second page on, and only when config.isNextAutoShown is true.
        backButton.visibility = if (page > 0 && config.isNextAutoShown) View.VISIBLE else View.GONE
    }

    private fun updateNextAction() {
        if (isLastPage() && !tutorialSkipped) {
            setNextLoading(true)
        } else {
            setNextLoading(false)
        }
    }

    /**
     * Remote values are 1-based page numbers: "2, x, 4" gives {1, 3}, because entries that do not
     * parse as integers are dropped.
     */
    private fun loadSkippedPages(): Set<Int> =
        RemoteConfigHelper.getString(this, "onboarding_skipped_pages")
            .split(",")
            .mapNotNull { it.trim().toIntOrNull()?.minus(1) }
            .toMutableSet()

    /**
     * Drops the pages at skipped indices; if every page is skipped, the last original page is
     * kept. With 3 pages and {0,1,2} skipped, only page 3 remains. The input must not be empty,
     * because last() throws on an empty list.
     */
    protected fun filterPages(original: List<Supplier<Fragment>>): List<Supplier<Fragment>> = original.filterIndexed { i, _ -> !skippedPages.contains(i) }.ifEmpty { listOf(original.last()) }

    /**
     * Selects between animateScroll and an instant jump in goNextPage.
     */
    private var useSmoothScroll = true

    abstract fun getPages(): List<Supplier<Fragment>>

    private val lastPageTextRes = StringIds.mn_onboarding_last_page_button_text

    private fun setupWindow() {
        // Swiping from an edge shows the hidden system bars only briefly.
        val windowInsetsController: WindowInsetsControllerCompat = WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.apply {
            this.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            this.hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    private fun showInterstitialAndFinish() {
        if (tutorialFinished) return
        tutorialFinished = true

        analytics().logEvent("tutorial_finished", null)

        // Sampled before showing the ad: when it is loaded the home intent is used, otherwise
        // getNextIntent is tried first.
        val isAdEnabled = intersAd.isLoaded
        val adUnitId = AdUnitResolver.getAdUnitId(this, "tut_inters")
        intersAd.showForcedIfEnabled(adUnitId, this, intersShowRCKey) {
            TrackingHelper.trackStep(this, "tutorial_end") {
                analytics().logEvent("user_at_home", null)
                val homeIntent = if (isAdEnabled) {
                    getHomeIntent()
                } else {
                    getNextIntent() ?: getHomeIntent()
                }
                // Extras are copied onto the target intent, and finish() follows so this screen is
                // not left behind it.
                startActivity(AdHelper.copyExtras(this, homeIntent))
                finish()
            }
        }
    }

    private fun loadInterstitialAd() {
        val providerWithKey = createInterstitialProvider()

        intersShowRCKey = providerWithKey?.key ?: "_dummy_inters_loader_always_disabled"

        // A real controller is used only when a provider exists and its remote-config boolean is
        // true; otherwise a DummyInterstitialLoader attached to this activity supplies the
        // controller.
        intersAd = if (providerWithKey != null && RemoteConfigHelper.getBoolean(this, providerWithKey.key)) {
            providerWithKey.buildDialog(this).createController(this)
        } else {
            providerWithKey?.buildDialog(this)
            DummyInterstitialLoader().attach(this).createController(this)
        }
    }

    /**
     * Returning null means no provider, so the dummy loader and dummy key are used.
     */
    abstract fun createInterstitialProvider(): RemoteConfigGate?

    private fun analytics(): FirebaseAnalytics = Firebase.analytics

    // Invisible corner button, only in debuggable builds
    private fun setupDebugButton() {
        // The overlay fills the screen above the content, and its 48 dp invisible view sits at the
        // bottom left; a click passes this activity to the TutorialProvider debug callback, if one
        // is set.
        if (!AdHelper.isDebuggable(this)) return

        val container = (findViewById<ViewGroup>(android.R.id.content))
        val overlay = FrameLayout(this)
        container.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        val size = AdHelper.dpToPx(this, 48)
        val debugButton = View(this)
        val dParams = FrameLayout.LayoutParams(size, size, Gravity.BOTTOM or Gravity.LEFT)
        overlay.addView(debugButton, dParams)
        debugButton.setOnClick {
            TutorialProvider.get()?.debugCallback?.accept(this)
        }
    }

    private fun setupBackButton() {
        // Crea un overlay TOP
        val container = (findViewById<ViewGroup>(android.R.id.content))
        val overlay = FrameLayout(this)
        container.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        backButton = ImageView(this)
        backButton.setImageResource(config.backIconRes)
        backButton.visibility = View.GONE
        // Negative sizes are passed on as raw layout parameters, so constants such as WRAP_CONTENT
        // keep working; the default 36 is converted from dp to pixels.
        val bSize = if (config.backIconSizeDp < 0) config.backIconSizeDp else AdHelper.dpToPx(this, config.backIconSizeDp)
        val bParams = FrameLayout.LayoutParams(bSize, bSize, Gravity.TOP or Gravity.START)
        overlay.addView(backButton, bParams)
        backButton.applyBottomInset(AdHelper.dpToPx(this, 52))
        backButton.applyStartInset(AdHelper.dpToPx(this, 8))

        backButton.setOnClick {
            goPreviousPage()
        }
    }


    // Single touch handler: tap to advance + long press
    @SuppressLint("ClickableViewAccessibility")
    private fun setupSwipeGesture() {
        // When isBackEnabled is false there is neither a tap nor a long-press handler, and the
        // pager keeps its own swipe input.
        if (!config.isBackEnabled) return
        // True disables pager swiping, so page changes come from taps, the back button or subclass
        // calls.
        setInputEnabled(true)

        // Shared between the detector and the touch listener: set on a long press and cleared on
        // the next finger lift.
        var longPressed = false
        val detector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onLongPress(e: MotionEvent) {
                longPressed = true
                onLongPressHook()
            }
        })

        // Every event is consumed. On finger lift, a long press calls onLongPressStart instead of
        // advancing, and a tap on the last page does nothing, so finishing needs a goNextPage call
        // from elsewhere.
        getContentView().setOnTouchListener { _, event ->
            if (event != null) detector.onTouchEvent(event)

            // Fire longpress only on ACTION_UP once confirmed
            if (event.action == MotionEvent.ACTION_UP) {
                if (longPressed) {
                    onLongPressStart()
                    longPressed = false
                }
                else if (!isLastPage()) {
                    goNextPage()
                }
            }
            // Consume all events

            true
        }
    }



    private fun setupViewPager() {
        val fragments = filterPages(getPages())
        pagesAdapter = PagesAdapter(this, fragments)
        viewPager = findViewById(ViewIds.onboarding_view_pager)

        viewPager.adapter = pagesAdapter
        viewPager.setPageTransformer(config.pageTransformer)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                onPageScrolledHook(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                // Posted instead of called directly, so the loading state is applied after this
                // callback and the subclass onPageSelected below have run.
                viewPager.post { updateNextAction() }
                updateBackVisibility(position)
                this@OnboardingActivity.onPageSelected(position)
                // The position refers to the filtered list, so with skipped pages index 0 still
                // logs tutorial_page1_seen.
                analytics().logEvent("tutorial_page${position+1}_seen", null)
            }
        })
    }
}
