/*
 * One dot of a pattern grid: an image view that shows one of three drawables handed over by its
 * owner, chosen by a CellState. The owning layout supplies the drawables, then calls setState or
 * reset as a touch goes on; center and radius give the geometry it uses to draw connecting lines,
 * in the parent's coordinates.
 */
package org.greenrobot.applocker.widget.pattern

import state.CellState
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.resource.DrawableIds
import kotlin.math.min

class CellImageView : AppCompatImageView {
    /**
     * Position of this dot in the grid, set by the owner and reported back as the cell id.
     */
    var index = 0
    private var defaultResId = DrawableIds.mn_app_lc_pass_blob
    private var selectedResId = DrawableIds.mn_app_lc_pass_blob_active
    private var errorResId = DrawableIds.mn_app_lc_bg_pattern_error_dot

    private var defaultDrawable: Drawable? = null
    private var selectedDrawable: Drawable? = null
    private var errorDrawable: Drawable? = null

    private var state: CellState = CellState.REGULAR

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        setImageDrawable(defaultDrawable)
        state = CellState.REGULAR
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        setImageDrawable(defaultDrawable)
        state = CellState.REGULAR
    }

    fun setDefaultItem(resId: Int) {
        defaultResId = resId
    }

    fun setDefaultItem(drawable: Drawable?) {
        defaultDrawable = drawable
    }

    fun setSelectedItem(resId: Int) {
        selectedResId = resId
    }

    fun setSelectedItem(drawable: Drawable?) {
        selectedDrawable = drawable
    }

    fun setErrorItem(resId: Int) {
        errorResId = resId
    }

    fun setErrorItem(drawable: Drawable?) {
        errorDrawable = drawable
    }

    fun reset() {
        setState(CellState.REGULAR)
    }

    /**
     * SELECTED and ERROR show their own drawable; any other state falls back to the default one.
     */
    fun setState(state: CellState) {
        this.state = state

        when (state) {
            CellState.SELECTED -> {
                setImageDrawable(selectedDrawable)
            }
            CellState.ERROR -> {
                setImageDrawable(errorDrawable)
            }
            else -> {
                setImageDrawable(defaultDrawable)
            }
        }
        // Trigger redraw
        invalidate()
    }

    /**
     * Midpoint of the bounds in the parent's coordinates, e.g. left 100 and right 200 give x 150.
     */
    val center: Point
        get() {
            val p = Point()
            p.x = left + (right - left) / 2
            p.y = top + (bottom - top) / 2
            return p
        }

    /**
     * Half the shorter side after horizontal padding, e.g. 120x100 with 10 padding each side gives
     * (100 - 20) / 2 = 40.
     */
    val radius: Int
        get() = (min(width, height) - (paddingLeft + paddingRight)) / 2
}
