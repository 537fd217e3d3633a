package org.greenrobot.edgelight

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent

/**
 * Opens the system live-wallpaper chooser with ELWallPaperService preselected. If no activity
 * resolves the intent, or the fragment has no context, nothing happens. requireContext throws when
 * the fragment is detached.
 */
internal fun ElHomeFragment.startLiveWallpaper() {
    val wallpaperIntent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
    wallpaperIntent.putExtra(
        WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
        ComponentName(requireContext(), ELWallPaperService::class.java)
    )

    val packageManager = context?.packageManager
    if (packageManager != null && wallpaperIntent.resolveActivity(packageManager) != null) {
        startActivity(wallpaperIntent)
    }
}
