package org.greenrobot.applocker.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An app the locker has seen, stored once per package so the list keeps its name and kind.
 */
@Entity(tableName = "app_lock_info")
data class AppLockInfo(
    @PrimaryKey
    val packageName: String,
    val appName: String,
    val isSysApp: Boolean = false
)
