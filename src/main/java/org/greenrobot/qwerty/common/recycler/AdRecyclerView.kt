/*
 * RecyclerView that drops its adapter when it is detached from the window.
 */
package org.greenrobot.qwerty.common.recycler

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

class AdRecyclerView @JvmOverloads constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RecyclerView(ctx, attrs, defStyleAttr) {

    /**
     * After it is reattached, it shows nothing until a new adapter is set.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Release the adapter once the view leaves the window
        adapter = null
    }
}
