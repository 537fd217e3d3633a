/*
 * Places a CoordinatorLayout child as a top sheet, with no dragging or animation. Both the state
 * setter and each layout pass call place, which shows the sheet at its laid-out position or hides
 * it by shifting it up by its own height. The sheet is held through a weak reference. Until the
 * first layout or a call to from, setting state only stores the value.
 */
package org.greenrobot.callscreenthemes.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import java.lang.ref.WeakReference

/**
 * A sheet that slides down from the top of a CoordinatorLayout: [STATE_EXPANDED] shows it,
 * [STATE_COLLAPSED] hides it above the top edge.
 */
class TopSheetBehavior<V : View>(context: Context, attrs: AttributeSet?) : CoordinatorLayout.Behavior<V>(context, attrs) {
    private var sheet: WeakReference<V>? = null

    var state: Int = STATE_COLLAPSED
        set(value) {
            field = value
            sheet?.get()?.let { place(it) }
        }

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        // The parent lays the child out normally first, so its height is known when place
        // translates it.
        parent.onLayoutChild(child, layoutDirection)
        sheet = WeakReference(child)
        place(child)
        return true
    }

    private fun place(child: V) {
        val expanded = state == STATE_EXPANDED
        child.visibility = if (expanded) View.VISIBLE else View.INVISIBLE
        // For example, a collapsed sheet 300 px tall gets translationY -300, which puts its bottom
        // edge at the parent's top edge.
        child.translationY = if (expanded) 0f else -child.height.toFloat()
    }

    companion object {
        const val STATE_EXPANDED = 3
        const val STATE_COLLAPSED = 4

        @Suppress("UNCHECKED_CAST")
        fun <V : View> from(view: V): TopSheetBehavior<V> {
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            val behavior = params.behavior as? TopSheetBehavior<V>
                ?: throw IllegalArgumentException("The view is not associated with TopSheetBehavior")
            // from records the view, so a state set before the first layout already moves it.
            behavior.sheet = WeakReference(view)
            return behavior
        }
    }
}
