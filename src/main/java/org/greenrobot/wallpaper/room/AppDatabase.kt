/*
 * Defines the Room database that stores saved wallpapers, and hands out one shared instance built
 * lazily on first request.
 */
package org.greenrobot.wallpaper.room

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [SavedWallpaperEntity::class], version = 1)
abstract class AppDatabase : RoomDatabase() {
    abstract fun savedWallpaperDao(): SavedWallpaperEntity.SavedWallpaperDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                // Main-thread queries are allowed because callers use the DAO synchronously. A
                // schema version change with no migration drops the table, so saved wallpapers are
                // lost.
                val instance = Room.databaseBuilder(
                    context,
                    AppDatabase::class.java,
                    "wallpaper_database"
                )
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
