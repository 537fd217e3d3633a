/*
 * Process-wide facade over the lock DAO. Each method forwards to the matching blocking query, so
 * callers keep the DAO's threading rules. One instance is built lazily per process and uses the
 * shared database.
 */
package org.greenrobot.applocker.data

import android.app.Application
import org.greenrobot.applocker.data.model.AppLockInfo
import org.greenrobot.applocker.data.model.LockedApp

/**
 * The app list and the lock state. DAO methods are blocking: call them off the main thread.
 */
class AppLockRepository private constructor(application: Application) {
    /**
     * This is resolved once, at construction. getDatabase returns the single database, so this
     * class and LockedAppRepository read and write the same tables.
     */
    private val dao = AppLockDatabase.getDatabase(application).appLockDao()

    fun getAppLockInfo(packageName: String): AppLockInfo? = dao.getAppLockInfo(packageName)

    /**
     * Rows whose package is already stored are skipped, not updated, so an app name stays as it
     * was first saved.
     */
    fun insertAppLockInfos(appLockInfos: List<AppLockInfo>) = dao.insertAppLockInfos(appLockInfos)

    fun getAllAppLockInfos(): List<AppLockInfo> = dao.getAllAppLockInfos()

    fun isAppLocked(packageName: String): Boolean = dao.isAppLocked(packageName)

    /**
     * Locking a package that is already locked replaces its row, so repeated locks still leave one
     * entry.
     */
    fun insertLockedApp(lockedApp: LockedApp) = dao.insertLockedApp(lockedApp)

    fun deleteLockedApp(packageName: String) = dao.deleteLockedApp(packageName)

    companion object {
        @Volatile
        private var instance: AppLockRepository? = null

        fun getInstance(application: Application): AppLockRepository =
            instance ?: synchronized(this) {
                instance ?: AppLockRepository(application).also { instance = it }
            }
    }
}
