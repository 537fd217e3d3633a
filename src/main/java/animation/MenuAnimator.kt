package animation

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import android.view.animation.AnimationUtils

// The side menu's animations: the main content shrinks, slides aside and tilts while the menu fades in.
object MenuAnimator {

    private const val DURATION = 250L

    private fun together(vararg animators: ObjectAnimator) = AnimatorSet().apply {
        playTogether(*animators)
        duration = DURATION
    }

    /** Scales [view] back up (menu closing). */
    fun animateScale(view: View, scaleX: Float, scaleY: Float): AnimatorSet =
        together(ObjectAnimator.ofFloat(view, "scaleX", scaleX), ObjectAnimator.ofFloat(view, "scaleY", scaleY))

    /** Scales [view] down, decelerating (menu opening). */
    fun animateMenuScale(activity: Activity, view: View, scaleX: Float, scaleY: Float): AnimatorSet =
        animateScale(view, scaleX, scaleY).apply {
            interpolator = AnimationUtils.loadInterpolator(activity, android.R.anim.decelerate_interpolator)
        }

    /** Moves [view] sideways to [translationX]. */
    fun animateFade(view: View, translationX: Float): AnimatorSet =
        together(ObjectAnimator.ofFloat(view, "translationX", translationX))

    /** Tilts [view] around its vertical axis. */
    fun animateSlide(view: View, from: Float, to: Float): AnimatorSet =
        together(ObjectAnimator.ofFloat(view, "rotationY", from, to))

    /** Fades [view] to [alpha]. */
    fun animateMenu(view: View, alpha: Float): AnimatorSet =
        together(ObjectAnimator.ofFloat(view, "alpha", alpha))
}
