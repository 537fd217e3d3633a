package com.dornerex.callscreen.blurview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dornerex.callscreen.R

/**
 * A frosted card: its children over the overlay colour (attribute blurOverlayColor). The blur of what lies
 * behind is left out; the overlay tint alone marks the card.
 */
class CSTBlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val overlayColor: Int
    private var blurRoot: ViewGroup? = null
    private var frameClearDrawable: Drawable? = null
    private var blurRadius = 0f

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CSTBlurView, defStyleAttr, 0)
        overlayColor = a.getColor(R.styleable.CSTBlurView_blurOverlayColor, Color.TRANSPARENT)
        a.recycle()
        setWillNotDraw(false)
    }

    /** Sets the view whose content the card lies over; returns this view to chain the settings. */
    fun setupWith(rootView: ViewGroup): CSTBlurView {
        blurRoot = rootView
        invalidate()
        return this
    }

    /** The drawable behind the content (the window background). */
    fun setFrameClearDrawable(drawable: Drawable?): CSTBlurView {
        frameClearDrawable = drawable
        invalidate()
        return this
    }

    fun setBlurRadius(radius: Float): CSTBlurView {
        blurRadius = radius
        invalidate()
        return this
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(overlayColor)
    }
}
