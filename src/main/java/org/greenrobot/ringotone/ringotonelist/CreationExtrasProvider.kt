package org.greenrobot.ringotone.ringotonelist

import androidx.fragment.app.N_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

class CreationExtrasProvider(
    private val function: (() -> W1.a_2?)?,
    private val lazy: Lazy<ViewModelStoreOwner>
) : () -> W1.a_2 {
    override operator fun invoke(): W1.a_2 = function?.invoke() ?: N_2.a(lazy).let {
        if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras
        else W1.a_2.a_3.b
    }
}
