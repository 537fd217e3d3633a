/*
 * Image view that, each time its frame is set, scales the drawable uniformly so it covers the
 * padded area. The matrix has no translation, so the image stays anchored at the top-left and the
 * overflow is cropped.
 */
package org.greenrobot.callscreenthemes.view

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView that always crops the image to fill the view and aligns to the top (like CSS `background-position: top`).
 */
class TopCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        super.setFrame(l, t, r, b)

        val matrix = Matrix()
        val viewWidth = width - paddingLeft - paddingRight
        val viewHeight = height - paddingTop - paddingBottom
        // Without a drawable, the image matrix is left as it was.
        val drawable = drawable ?: return true
        val drawableWidth = drawable.intrinsicWidth
        val drawableHeight = drawable.intrinsicHeight

        // Picks the larger scale so both sides cover the view: a 1000x500 drawable in a 400x400
        // view gives 400000 > 200000, so scale = 400/500 = 0.8, an 800x400 image cut off past 400
        // pixels wide.
        val scale: Float = if (drawableWidth * viewHeight > drawableHeight * viewWidth) {
            (1f * viewHeight) / drawableHeight
        } else {
            (1f * viewWidth) / drawableWidth
        }

        matrix.setScale(scale, scale)
        imageMatrix = matrix

        return true
    }
}
