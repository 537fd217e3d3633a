/*
 * Turns a plain function into a LiveData Observer whose onChanged calls that function with each
 * value.
 */
package org.greenrobot.callscreenthemes.ui.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LiveDataObserverWrapper internal constructor(private val function: Function1<Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(obj: Any?) {
        return function.invoke(obj)
    }

    override fun equals(obj: Any?): Boolean {
        // Two wrappers are equal when they wrap the same function, so removing an observer built
        // from that function matches this one, and hashCode agrees with this rule.
        return obj is Observer<*> && obj is FunctionAdapter && this.getFunctionDelegate() == obj.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
