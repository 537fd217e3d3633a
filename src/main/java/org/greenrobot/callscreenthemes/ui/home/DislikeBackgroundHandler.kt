package org.greenrobot.callscreenthemes.ui.home

import adapter.FavoriteBackgroundAdapter
import org.greenrobot.callscreenthemes.model.Background

internal class DislikeBackgroundHandler(private val receiver: HomeFragment) :
    Function2<Background, FavoriteBackgroundAdapter, Unit> {
    override fun invoke(p1: Background, p2: FavoriteBackgroundAdapter) {
        return receiver.onBackgroundDislike(p1, p2)
    }
}
