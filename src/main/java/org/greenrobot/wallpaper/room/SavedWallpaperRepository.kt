/*
 * Passes insert, list and delete calls straight to the DAO, each running synchronously on the
 * caller's thread.
 */
package org.greenrobot.wallpaper.room

import android.app.Application

class SavedWallpaperRepository(application: Application) {
    private val dao = AppDatabase.getDatabase(application).savedWallpaperDao()

    fun insert(savedWallpaper: SavedWallpaperEntity) {
        dao.insert(savedWallpaper)
    }

    fun getAll(): List<SavedWallpaperEntity> {
        return dao.getAll()
    }

    fun delete(savedWallpaper: SavedWallpaperEntity) {
        dao.delete(savedWallpaper)
    }

    companion object {
        @Volatile
        private var INSTANCE: SavedWallpaperRepository? = null

        /**
         * Synchronized so that concurrent callers share one repository. The Application passed on
         * the first call is the one kept.
         */
        @Synchronized
        fun getInstance(application: Application): SavedWallpaperRepository {
            if (INSTANCE == null) {
                INSTANCE = SavedWallpaperRepository(application)
            }
            return INSTANCE!!
        }
    }
}
