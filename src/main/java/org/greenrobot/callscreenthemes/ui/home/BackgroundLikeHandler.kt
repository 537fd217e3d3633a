package org.greenrobot.callscreenthemes.ui.home

import app.themepicker.LikedBackgroundAdapter
import org.greenrobot.callscreenthemes.model.Background

internal class BackgroundLikeHandler(private val receiver: HomeFragment) :
    Function4<Background, Boolean, LikedBackgroundAdapter, Int, Unit> {
    override fun invoke(
        p1: Background,
        p2: Boolean,
        p3: LikedBackgroundAdapter,
        p4: Int,
    ) {
        return receiver.onBackgroundLike(p1, p2, p3, p4)
    }
}
