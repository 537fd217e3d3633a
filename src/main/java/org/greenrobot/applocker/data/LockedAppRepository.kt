package org.greenrobot.applocker.data

import android.content.Context
import kotlinx.coroutines.flow.Flow
import org.greenrobot.applocker.data.model.LockedApp

/**
 * The locked packages as a Flow that emits again whenever the table changes (read by the service).
 */
class LockedAppRepository(context: Context) {
    private val dao = AppLockDatabase.getDatabase(context).appLockDao()

    fun getLockedAppsFlow(): Flow<List<LockedApp>> = dao.getLockedAppsFlow()
}
