/*
 * Draws a circular progress ring inside the view's padding. The constructor reads the stroke
 * width, colours and max from XML attributes; the stroke width defaults to 4dp. Each draw first
 * paints a full background circle, then a round-capped arc that starts at 12 o'clock and sweeps in
 * proportion to progress/max. Setting max or progress invalidates the view so it redraws.
 */
package com.dornerex.callscreen.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.dornerex.callscreen.R

/** A ring that fills clockwise from the top as [progress] goes from 0 to [max]. */
class CircleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val bounds = RectF()

    /**
     * Values of zero or less are accepted, but onDraw then draws only the background ring.
     */
    var max: Int = 100
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Values outside 0..max are stored as given and only clamped when drawn.
     */
    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar, defStyleAttr, 0)
        // The default is converted from dp to pixels. For example, at density 2.75 it is 4 × 2.75
        // = 11px.
        val strokeWidth = a.getDimension(R.styleable.CircleProgressBar_progress_stroke_width, 4 * resources.displayMetrics.density)
        progressPaint.strokeWidth = strokeWidth
        // Both rings share one width so the arc lies exactly over the track.
        backgroundPaint.strokeWidth = strokeWidth
        progressPaint.color = a.getColor(R.styleable.CircleProgressBar_progress_start_color, Color.WHITE)
        backgroundPaint.color = a.getColor(R.styleable.CircleProgressBar_progress_background_color, Color.GRAY)
        max = a.getInt(R.styleable.CircleProgressBar_progressMax, 100)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A stroke is centred on its path. Moving the bounds in by half the stroke width keeps the
        // whole ring inside the padding. For example, an 11px stroke gives a 5.5px inset.
        val inset = progressPaint.strokeWidth / 2
        bounds.set(paddingLeft + inset, paddingTop + inset, width - paddingRight - inset, height - paddingBottom - inset)
        // Start 0 and sweep 360 draw the full circle, so the start angle does not matter here.
        canvas.drawArc(bounds, 0f, 360f, false, backgroundPaint)
        // -90° is 12 o'clock. For example, progress 25 of max 100 sweeps 360 × 25 / 100 = 90°, a
        // quarter turn clockwise. Clamping keeps the sweep between 0 and 360°, and the max > 0
        // guard avoids dividing by zero.
        if (max > 0) canvas.drawArc(bounds, -90f, 360f * progress.coerceIn(0, max) / max, false, progressPaint)
    }
}
