package org.greenrobot.callscreenthemes.ui.home

import org.greenrobot.callscreenthemes.model.Category

internal class CategorySelectedHandler(private val receiver: HomeFragment) :
    Function1<Category, Unit> {
    override fun invoke(p1: Category) {
        return receiver.onCategorySelected(p1)
    }
}
