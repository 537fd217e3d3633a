/*
 * Gives the UI access to saved wallpapers through the shared repository.
 */
package org.greenrobot.wallpaper.room

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

class SavedWallpaperViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = SavedWallpaperRepository.getInstance(application)

    fun saveWallpaper(savedWallpaper: SavedWallpaperEntity) {
        // viewModelScope runs on the main dispatcher, so the insert executes on the main thread,
        // which the database permits. The job is cancelled if the ViewModel is cleared before it
        // runs.
        viewModelScope.launch {
            repository.insert(savedWallpaper)
        }
    }

    fun getSavedWallpapers(): List<SavedWallpaperEntity> {
        return repository.getAll()
    }

    fun removeWallpaper(savedWallpaper: SavedWallpaperEntity) {
        viewModelScope.launch {
            repository.delete(savedWallpaper)
        }
    }
}
