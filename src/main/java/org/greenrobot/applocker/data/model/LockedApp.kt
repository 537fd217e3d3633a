package org.greenrobot.applocker.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A package the user locked; the service watches this table.
 */
@Entity(tableName = "locked_app")
data class LockedApp(
    @PrimaryKey
    val packageName: String
)
