package org.greenrobot.applocker.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.greenrobot.applocker.data.model.AppLockInfo
import org.greenrobot.applocker.data.model.LockedApp

/**
 * Blocking queries (callers run them on Dispatchers.IO), except the Flow, which Room runs itself.
 */
@Dao
interface AppLockDao {
    @Query("SELECT * FROM app_lock_info WHERE packageName = :packageName")
    fun getAppLockInfo(packageName: String): AppLockInfo?

    // An app with several launcher activities comes more than once: the first row stays.
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAppLockInfos(appLockInfos: List<AppLockInfo>)

    @Query("SELECT * FROM app_lock_info")
    fun getAllAppLockInfos(): List<AppLockInfo>

    @Query("SELECT EXISTS(SELECT 1 FROM locked_app WHERE packageName = :packageName)")
    fun isAppLocked(packageName: String): Boolean

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLockedApp(lockedApp: LockedApp)

    @Query("DELETE FROM locked_app WHERE packageName = :packageName")
    fun deleteLockedApp(packageName: String)

    @Query("SELECT * FROM locked_app")
    fun getLockedAppsFlow(): Flow<List<LockedApp>>
}
