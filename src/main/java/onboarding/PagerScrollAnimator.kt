package onboarding

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

/**
 * Smoothly scrolls this pager to [destItem] using fake drag.
 *
 * @param indicator optional DotsIndicator — its dots are refreshed when the animation ends or is cancelled
 * @param distance horizontal distance in pixels per page (default: page width without horizontal padding)
 */
fun ViewPager2.animateScroll(
    destItem: Int,
    duration: Long,
    interpolator: TimeInterpolator,
    indicator: DotsIndicator? = null,
    distance: Int = width - paddingLeft - paddingRight
) {
    val animator = ValueAnimator.ofInt(0, distance * (destItem - currentItem))
    var previous = 0

    animator.addUpdateListener { value ->
        val currentValue = value.animatedValue as Int
        val currentPx = currentValue - previous
        previous = currentValue
        this@animateScroll.fakeDragBy(currentPx.toFloat() * (if (this@animateScroll.layoutDirection != View.LAYOUT_DIRECTION_RTL) -1f else 1f))
    }

    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            this@animateScroll.beginFakeDrag()
        }

        override fun onAnimationEnd(animation: Animator) {
            this@animateScroll.endFakeDrag()
            indicator?.refreshDots()
        }

        override fun onAnimationCancel(animation: Animator) {
            this@animateScroll.endFakeDrag()
            indicator?.refreshDots()
        }

        override fun onAnimationRepeat(animation: Animator) {}
    })

    animator.interpolator = interpolator
    animator.duration = duration
    animator.start()
}
