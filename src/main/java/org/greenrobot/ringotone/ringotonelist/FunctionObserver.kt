/*
 * Adapts a Kotlin function to the lifecycle Observer interface. Because equals and hashCode go
 * through the delegate, any two wrappers around the same function count as one observer wherever
 * observers are compared.
 */
package org.greenrobot.ringotone.ringotonelist

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer backed by a plain function; equality follows the wrapped function
internal class FunctionObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate
        else false

    override fun hashCode(): Int = functionDelegate.hashCode()
}
