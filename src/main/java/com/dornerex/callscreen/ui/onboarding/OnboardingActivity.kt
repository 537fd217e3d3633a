/*
 * Runs a three-page onboarding flow on top of a base onboarding activity and supplies the pages,
 * the layout config, the interstitial provider and the intent returned by getHomeIntent.
 * onPageSelected updates the description and button text for the page shown. On the last page,
 * setNextLoading starts a 15-second auto-progress bar and later finishes it. That progress is
 * driven by an animator plus a fallback CountDownTimer, and onDestroy releases both. Users without
 * entitlements who have a network connection leave through the subscription paywall; all others go
 * straight to MainActivity.
 */
package com.dornerex.callscreen.ui.onboarding

import ads.AdHelper
import ads.RemoteConfigGate
import ads.StringIds
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.Fragment
import com.dornerex.callscreen.AdsHelper
import com.dornerex.callscreen.ui.MainActivity
import com.dornerex.callscreen.ui.subscription.SubscriptionActivity
import app.viewids.NetworkUtils
import app.viewids.PremiumManager
import app.ui.binding2.OnboardingBinding
import java.util.function.Supplier
import onboarding.OnboardingActivity as BaseOnboardingActivity
import onboarding.OnboardingConfig
import paywall.PaywallLauncher
import app.resources.DrawableRes
import app.resources.LayoutRes
import app.resources.RawRes
import app.resources.StringRes
import utils.InsetsHelper
import utils.ViewClickUtils

class OnboardingActivity : BaseOnboardingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is turned on before super.onCreate; setupInsets, called from initViews,
        // then pads the content by the system insets.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun onDestroy() {
        // Cancelling both stops a pending timer from calling finishProgressAnimation, and the
        // animator from updating the bar, after the activity is gone.
        timer?.cancel()
        timer = null
        animator?.cancel()
        super.onDestroy()
    }

    private lateinit var binding: OnboardingBinding
    /**
     * Progress bar scale; animating over 0..1000 instead of 0..100 gives smoother steps.
     */
    private val maxProgress = 1000

    private fun initViews(){
        // Binds the view from getContentView() instead of inflating a new one, so
        // OnboardingBinding must match that view's ids.
        binding = OnboardingBinding.bind(getContentView())
        ViewClickUtils.setClickListener(binding.continueButton) { onContinueClicked(this, it) }
        setIndicator(binding.dotsIndicator)

        binding.onboardingBlurView
            .setupWith(window.decorView.rootView as ViewGroup)
            .setFrameClearDrawable(window.decorView.background)
            .setBlurRadius(4f)
        setupInsets()
    }

    private fun onContinueClicked(activity: OnboardingActivity, view: View){
        goNextPage()
    }

    private var animator: ValueAnimator? = null
    private var timer: CountDownTimer? = null

    private fun startAutoProgress() {
        // The same 15 s is used for the animation and the fallback timer, so the timer fires just
        // as the slow animation reaches the end.
        val durationMillis = 15000L
        with(binding){
            continueButton.isEnabled = false
            startProgressBar.apply {
                visibility = View.VISIBLE
                progress = 0
                max = maxProgress
            }
            animator =  ValueAnimator.ofInt(0, maxProgress).apply {
                duration = durationMillis
                // DecelerateInterpolator(3f) maps fraction t to 1-(1-t)^6, so the bar moves fast
                // and then crawls. At 7.5 s (t = 0.5) it already shows about 984 of 1000.
                interpolator = DecelerateInterpolator(3f)
                addUpdateListener { anim ->
                    val value = anim.animatedValue as Int
                    startProgressBar.progress = value
                }
                start()
            }
            // Cancels an earlier timer, so a repeated start leaves only one pending finish.
            timer?.cancel()
            timer = object : CountDownTimer(durationMillis, 1000) {
                // Only onFinish matters; ticks are ignored.
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    finishProgressAnimation()

                }
            }
            timer?.start()
        }
    }

    private fun finishProgressAnimation(){
        with(this) {
            val currentProgress = binding.startProgressBar.progress
            // Ensure we finish the progress animation quickly to the end
            animator?.cancel()
            // Starts from the bar's current value, so the finish continues from where the slow
            // animation stopped instead of jumping back to 0.
            animator = ValueAnimator.ofInt(currentProgress, maxProgress).apply {
                addUpdateListener { anim ->
                    val value = anim.animatedValue as Int
                    binding.startProgressBar.progress = value
                }
                duration = 500 // Fast finish
                start()
            }
            // Enable the button again and hide the progress bar
            binding.continueButton.isEnabled = true
            binding.startProgressBar.visibility = View.INVISIBLE
        }
    }

    /**
     * Each Supplier builds a new fragment when called. This order fixes positions 0, 1 and 2 as
     * read in onPageSelected.
     */
    override fun getPages(): List<Supplier<Fragment>> =
        listOf<Supplier<Fragment>>(
            Supplier { edgeLightingPage() }, Supplier { callScreenPage() }, Supplier { ringtonesPage() }
        )

    override fun createConfig(): OnboardingConfig {
        return OnboardingConfig.Builder()
            .setLayoutRes(LayoutRes.activity_onboarding)
            .build()
    }

    override fun createInterstitialProvider(): RemoteConfigGate? {
        // Whether an interstitial is offered is left to AdsHelper, keyed by this string.
        return AdsHelper.showAdFor("admost_tut_inters_enabled")
    }

    override fun getHomeIntent(): Intent {
        val premiumSubscribed = PremiumManager.hasEntitlements()
        // The paywall is used only when there are no entitlements and both network checks pass;
        // for example, an offline user without premium goes straight to MainActivity.
        return if (!premiumSubscribed && NetworkUtils.isNetworkAvailable(this) && NetworkUtils.isConnected(this)) {
            PaywallLauncher.createNextIntent(
                this,
                SubscriptionActivity::class.java,
                MainActivity::class.java
            )
        } else {
            Intent(this, MainActivity::class.java)
        }
    }

    override fun setNextLoading(loading: Boolean) {
        // Hands this screen's button and bar to the base helper. The auto-progress below applies
        // only on the last page: loading true starts the 15 s bar, and false finishes it early.
        setNextActionLoading(loading, binding.continueButton, binding.startProgressBar)
        if(isLastPage()){
            if(loading){
                startAutoProgress()
            }else{
                finishProgressAnimation()
            }
        }
    }

    override fun onPageSelected(position: Int) {
        // Positions outside 0..2 fall back to the ringtones text.
        val descriptionRes = when (position) {
            0 -> StringRes.onb_edge_lighting_message
            1 -> StringRes.onb_call_screen_themes_message
            2 -> StringRes.onb_ringtones_message
            else -> StringRes.onb_ringtones_message
        }
        // isLastPage() is checked first, so the last page always shows start_now; otherwise page 0
        // shows the next label and later pages the continue label.
        val btnRes = if(isLastPage()){
            StringRes.start_now
        }else if(position == 0){
            StringIds.mn_tut_next
        }else{
            StringIds.mn_tut_continue
        }
        binding.descriptionText.setText(descriptionRes)
        binding.continueButton.setText(btnRes)
    }

    /**
     * The only page with an image, so it gets the image-plus-Lottie layout.
     */
    private fun ringtonesPage(): Fragment {
        return OnboardingPageFragment.newInstance(
            StringRes.onb_ringtones_title,
            DrawableRes.img_onb_ringtone,
            RawRes.note_onb_3)
    }

    /**
     * Passing 0 as the image makes OnboardingPageFragment show only its single Lottie view;
     * edgeLightingPage does the same.
     */
    private fun callScreenPage(): Fragment {
        return OnboardingPageFragment.newInstance(
            StringRes.onb_call_screen_themes_title,
            0,
            RawRes.call_onb_2)
    }

    private fun edgeLightingPage(): Fragment {
        return OnboardingPageFragment.newInstance(
            StringRes.onb_edge_lighting_title,
            0,
            RawRes.edge_onb_1)
    }

    private fun setupInsets(){
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decorations, which is why
        // the insets are applied by hand below.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        // Moves the back button down by 16 dp converted to pixels.
        InsetsHelper.offsetTop(backButton, AdHelper.dpToPx(this,16))
        // The top and bottom system insets are applied to mainContent each time insets are sent to
        // it.
        InsetsHelper.onApplyInsets(binding.mainContent) { view, insets ->
            with(InsetsHelper) {
                view.applyTopInset(topInset(insets))
                view.applyBottomInset(bottomInset(insets))
            }
        }
    }

}
