/*
 * Turns user actions into view calls for the tests. It finds the fragment and destination shown by
 * a NavHostFragment, clicks views, taps PIN digits and drags over pattern dots. Every action ends
 * by idling the main looper, so posted UI updates and navigations have run before the caller
 * asserts.
 */
package org.greenrobot.applocker

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.resource.ViewIds
import org.greenrobot.applocker.widget.LockPinView
import org.greenrobot.applocker.widget.pattern.PatternLockImageView
import org.robolectric.shadows.ShadowLooper

/** Test-only: what a user does on the locker's screens. */
object LockerUi {
    /**
     * Dot n is at index n - 1; digits below is indexed by the digit itself, 0 to 9.
     */
    private val dots = listOf(
        ViewIds.ivDotNumber1, ViewIds.ivDotNumber2, ViewIds.ivDotNumber3, ViewIds.ivDotNumber4, ViewIds.ivDotNumber5,
        ViewIds.ivDotNumber6, ViewIds.ivDotNumber7, ViewIds.ivDotNumber8, ViewIds.ivDotNumber9
    )
    private val digits = listOf(
        ViewIds.tvPinNumber0, ViewIds.tvPinNumber1, ViewIds.tvPinNumber2, ViewIds.tvPinNumber3, ViewIds.tvPinNumber4,
        ViewIds.tvPinNumber5, ViewIds.tvPinNumber6, ViewIds.tvPinNumber7, ViewIds.tvPinNumber8, ViewIds.tvPinNumber9
    )

    fun navHost(activity: FragmentActivity, hostId: Int) =
        activity.supportFragmentManager.findFragmentById(hostId) as NavHostFragment

    fun destination(activity: FragmentActivity, hostId: Int) = navHost(activity, hostId).navController.currentDestination?.id

    /**
     * The primary navigation fragment is the one the NavController shows; !! fails if none is set.
     */
    fun fragment(activity: FragmentActivity, hostId: Int): Fragment =
        navHost(activity, hostId).childFragmentManager.primaryNavigationFragment!!

    /**
     * Throws if the id is not under root, since findViewById then returns null.
     */
    fun click(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Each digit is clicked in order and OK submits; a value outside 0..9 throws
     * IndexOutOfBoundsException.
     */
    fun enterPin(pin: LockPinView, code: List<Int>) {
        code.forEach { pin.findViewById<View>(digits[it]).performClick() }
        pin.findViewById<View>(ViewIds.tvPinNumberOk).performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Drags a finger over the dots 1..9 in [cells] order. */
    fun drawPattern(pattern: PatternLockImageView, cells: List<Int>) {
        val time = SystemClock.uptimeMillis()
        cells.forEachIndexed { i, cell ->
            val dot = pattern.findViewById<View>(dots[cell - 1])
            val x = (dot.left + dot.right) / 2f
            val y = (dot.top + dot.bottom) / 2f
            // One DOWN on the first cell and one MOVE per later cell, with times 1 ms apart, then
            // an UP at (0,0): for [1, 2, 3] this gives DOWN t, MOVE t+1, MOVE t+2, UP t+3.
            val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            pattern.dispatchTouchEvent(MotionEvent.obtain(time, time + i, action, x, y, 0))
        }
        pattern.dispatchTouchEvent(MotionEvent.obtain(time, time + cells.size, MotionEvent.ACTION_UP, 0f, 0f, 0))
        ShadowLooper.idleMainLooper()
    }
}
