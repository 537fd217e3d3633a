package org.greenrobot.callscreenthemes.ui.home

import org.greenrobot.callscreenthemes.model.Background

internal class BackgroundSelectHandler(private val receiver: HomeFragment) :
    Function1<Background, Unit> {
    override fun invoke(p1: Background) {
        return receiver.onBackgroundSelected(p1)
    }
}
