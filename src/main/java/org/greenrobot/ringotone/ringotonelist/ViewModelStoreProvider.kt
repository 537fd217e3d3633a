package org.greenrobot.ringotone.ringotonelist

import androidx.fragment.app.N_2
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val lazy: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = N_2.a(lazy).viewModelStore
}
