/*
 * Pairs one background theme with whether the grid marks it as selected.
 */
package theme.background

import app.lock.BackgroundTheme

data class BackgroundThemeData(
    val lockTheme: BackgroundTheme,
    var selected: Boolean
)
