/*
 * Casts the function's result to ViewModelStoreOwner on each call; a null or any other type makes
 * the cast throw.
 */
package org.greenrobot.ringotone.ringotonelist

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val function: () -> Any?) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = function() as ViewModelStoreOwner
}
