/*
 * Holds immutable settings that OnboardingActivity reads during setup. Instances come only from
 * Builder because the constructor is private. Builder starts from defaults and, as shown, only the
 * layout can be overridden.
 */
package onboarding

import android.animation.TimeInterpolator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2
import ads.DrawableResources
import app.res.LayoutIds
import transformer.DefaultPageTransformer

/**
 * Configuration for [OnboardingActivity] behavior.
 */
class OnboardingConfig private constructor(
    val layoutRes: Int,
    val pageTransformer: ViewPager2.PageTransformer,
    val durationMs: Long,
    val interpolator: TimeInterpolator,
    val isBackEnabled: Boolean,
    val backIconRes: Int,
    val isNextAutoShown: Boolean,
    val backIconSizeDp: Int,
) {
    /** Fluent builder for [OnboardingConfig]. */
    class Builder {
        private var layoutRes = LayoutIds.qw_cmn_activity_base_onboarding
        private var pageTransformer: ViewPager2.PageTransformer =  DefaultPageTransformer()
        /**
         * Length in milliseconds of the animated scroll that goNextPage runs.
         */
        private var durationMs = 300L
        private var interpolator: TimeInterpolator = AccelerateDecelerateInterpolator()
        /**
         * Controls the tap and long-press handler in OnboardingActivity, not the back button.
         */
        private var isBackEnabled = true
        private var backIconRes = DrawableResources.mn_ob_default_back_ic
        /**
         * When false, the back button stays hidden on every page.
         */
        private var isNextAutoShown = true
        /**
         * Converted from dp to pixels unless negative, in which case it is used as a raw layout
         * parameter.
         */
        private var backIconSizeDp = 36

        /** Overrides the base onboarding layout. Must contain a [ViewPager2] with id onboarding_view_pager */
        fun setLayoutRes(layoutRes: Int): Builder { this.layoutRes = layoutRes; return this }

        /** Builds the configuration from the current builder state. */
        fun build() = OnboardingConfig(layoutRes, pageTransformer, durationMs, interpolator, isBackEnabled, backIconRes, isNextAutoShown, backIconSizeDp)
    }

    companion object
}
