/*
 * Provides a static composition local holding an optional shared set, null by default.
 */
package sharedstate

import androidx.compose.runtime.staticCompositionLocalOf

abstract class SharedSetHolder {
    companion object {
        @JvmStatic
        val sharedSetState = staticCompositionLocalOf<Set<Any>?> { null }
    }
}
