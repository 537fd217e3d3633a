/*
 * Supplies CreationExtras for a view model lookup. A non-null result of the given function wins;
 * otherwise it uses the lazily created owner's default extras, or Empty when that owner offers
 * none.
 */
package org.greenrobot.ringotone.ringotonelist

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val function: (() -> CreationExtras?)?,
    private val lazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras = function?.invoke() ?: lazy.value.let {
        if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras
        else CreationExtras.Empty
    }
}
