/*
 * Room database holding the seen-app table and the locked-app table. It is opened once per process
 * through a double-checked singleton, so every repository shares one instance, and writes made
 * through one DAO wake the Flow read through another.
 */
package org.greenrobot.applocker.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import org.greenrobot.applocker.data.model.AppLockInfo
import org.greenrobot.applocker.data.model.LockedApp

/**
 * Changing an entity's schema requires raising this version number.
 */
@Database(entities = [AppLockInfo::class, LockedApp::class], version = 1, exportSchema = false)
abstract class AppLockDatabase : RoomDatabase() {
    abstract fun appLockDao(): AppLockDao

    companion object {
        @Volatile
        private var INSTANCE: AppLockDatabase? = null

        fun getDatabase(context: Context): AppLockDatabase {
            // The second null check inside the lock stops two threads that both saw null from
            // building two databases. @Volatile lets the unlocked first read see the stored
            // instance.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppLockDatabase::class.java,
                    "app_lock_database"
                ).build().also { INSTANCE = it }
            }
        }
    }
}
