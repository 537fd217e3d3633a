package applock.applist

import android.graphics.drawable.Drawable

/**
 * ViewData class for displaying information about an app in RecyclerView.
 */
data class AppInfoViewData(
    val packageName: String="",
    val appName: String="",
    val appIcon: Drawable? = null,
    val isSystemApp: Boolean=false,
    var isLocked: Boolean=false,
    val empty: Boolean=false,
)
