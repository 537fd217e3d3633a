/*
 * Wraps HomeFragment.onCategorySelected as a function value that forwards each selected category
 * to the fragment.
 */
package org.greenrobot.callscreenthemes.ui.home

import org.greenrobot.callscreenthemes.model.Category

internal class CategorySelectedHandler(private val receiver: HomeFragment) :
    Function1<Category, Unit> {
    override fun invoke(category: Category) {
        return receiver.onCategorySelected(category)
    }
}
