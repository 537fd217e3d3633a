/*
 * Adapts HomeFragment.onBackgroundLike to a four-argument function value, passing the background,
 * checked state, adapter and position through unchanged and in that order.
 */
package org.greenrobot.callscreenthemes.ui.home

import app.themepicker.LikedBackgroundAdapter
import org.greenrobot.callscreenthemes.model.Background

internal class BackgroundLikeHandler(private val receiver: HomeFragment) :
    Function4<Background, Boolean, LikedBackgroundAdapter, Int, Unit> {
    override fun invoke(
        background: Background,
        isChecked: Boolean,
        adapter: LikedBackgroundAdapter,
        position: Int,
    ) {
        return receiver.onBackgroundLike(background, isChecked, adapter, position)
    }
}
