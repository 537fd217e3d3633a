/*
 * Wraps HomeFragment.onBackgroundSelected as a one-argument function value that forwards each
 * background to the fragment.
 */
package org.greenrobot.callscreenthemes.ui.home

import org.greenrobot.callscreenthemes.model.Background

internal class BackgroundSelectHandler(private val receiver: HomeFragment) :
    Function1<Background, Unit> {
    override fun invoke(background: Background) {
        return receiver.onBackgroundSelected(background)
    }
}
