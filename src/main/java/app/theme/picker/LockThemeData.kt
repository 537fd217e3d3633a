/*
 * Pairs a lock theme with a mutable flag marking the chosen one.
 */
package app.theme.picker

import app.lock.ThemeType

data class LockThemeData(
    val lockTheme: ThemeType,
    var selected: Boolean
)
