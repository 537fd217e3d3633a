/*
 * Returns the view model store of the lazily resolved owner, creating that owner on the first
 * call.
 */
package org.greenrobot.ringotone.ringotonelist

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val lazy: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = lazy.value.viewModelStore
}
