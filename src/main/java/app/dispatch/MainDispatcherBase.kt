/*
 * A sealed base that joins MainCoroutineDispatcher with Delay and narrows immediate to its own
 * type.
 */
package app.dispatch

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

@OptIn(InternalCoroutinesApi::class)
sealed class MainDispatcherBase : MainCoroutineDispatcher(), Delay {
    abstract override val immediate: MainDispatcherBase
}
