/*
 * Adapts HomeFragment.onBackgroundDislike to a two-argument function value that forwards the
 * background and the adapter showing it, so the fragment can update that list.
 */
package org.greenrobot.callscreenthemes.ui.home

import app.themepicker.DislikedBackgroundAdapter
import org.greenrobot.callscreenthemes.model.Background

internal class DislikeBackgroundHandler(private val receiver: HomeFragment) :
    Function2<Background, DislikedBackgroundAdapter, Unit> {
    override fun invoke(background: Background, adapter: DislikedBackgroundAdapter) {
        return receiver.onBackgroundDislike(background, adapter)
    }
}
