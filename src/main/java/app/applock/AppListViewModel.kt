/*
 * Builds the list of apps a user can lock and stores each lock toggle. At construction, loadApps
 * runs on the IO dispatcher: it gathers system launcher apps and non-system installed apps, adds
 * repository rows for packages not yet stored, then reads every row back, sorts the rows by name
 * and pairs each with its ApplicationInfo to post view items carrying icon and locked state. The
 * UI observes appList, loading, lockEnabled, selectedIndex and the refresh event. Every setter
 * uses postValue, so it may be called from any thread.
 */
package app.applock

import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import applock.applist.AppInfoViewData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.applocker.data.AppLockRepository
import org.greenrobot.applocker.data.model.AppLockInfo
import org.greenrobot.applocker.data.model.LockedApp
import org.greenrobot.applocker.widget.SingleLiveEvent
import starter.ServiceStarter

class AppListViewModel(private val application: Application) : AndroidViewModel(application) {
    private val repository: AppLockRepository = AppLockRepository.getInstance(application)
    private val packageManager: PackageManager = application.packageManager

    private val appListData = MutableLiveData<List<AppInfoViewData>>()
    val appList: LiveData<List<AppInfoViewData>> = appListData

    private val loadingData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingData

    private val lockEnabledData = MutableLiveData<Boolean>()
    val lockEnabled: LiveData<Boolean> = lockEnabledData

    private val refreshEvent = SingleLiveEvent<Boolean>()
    private val refreshEventLiveData: LiveData<Boolean> = refreshEvent

    private val selectedIndexData = MutableLiveData<Int>()
    val selectedIndex: LiveData<Int> = selectedIndexData

    /**
     * Loading starts at construction, before any observer attaches; LiveData delivers the latest
     * posted value once an observer does attach.
     */
    init {
        loadApps()
    }

    fun getRefreshEvent(): LiveData<Boolean> = refreshEventLiveData

    fun setSelectedIndex(index: Int) {
        selectedIndexData.postValue(index)
    }

    fun setLockEnabled(enabled: Boolean) {
        lockEnabledData.postValue(enabled)
    }

    fun requestRefresh() {
        refreshEvent.postValue(true)
    }

    // Launcher activities that belong to system apps.
    private fun queryLaunchableApps(): List<ApplicationInfo> {
        // Any exception, including a failed lookup for a single package, discards the whole result
        // and returns an empty list after logging the message.
        return try {
            val launcher = Intent("android.intent.action.MAIN", null).apply {
                addCategory("android.intent.category.LAUNCHER")
            }

            // API 33 and later take flag objects; older levels use the deprecated int overloads
            // with the same zero flags.
            val resolved: List<ResolveInfo> = if (Build.VERSION.SDK_INT >= 33) {
                packageManager.queryIntentActivities(launcher, PackageManager.ResolveInfoFlags.of(0))
            } else {
                @Suppress("DEPRECATION")
                packageManager.queryIntentActivities(launcher, 0)
            }

            val apps = ArrayList<ApplicationInfo>()
            for (ri in resolved) {
                val packageName = ri.activityInfo.packageName
                val appInfo: ApplicationInfo = if (Build.VERSION.SDK_INT >= 33) {
                    packageManager.getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(0))
                } else {
                    @Suppress("DEPRECATION")
                    packageManager.getApplicationInfo(packageName, 0)
                }
                // Only apps with FLAG_SYSTEM set are kept here, because queryUserApps supplies the
                // non-system apps.
                if ((appInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0) continue
                apps.add(appInfo)
            }
            apps
        } catch (e: Exception) {
            e.message?.let { Log.e("AppLocker", it) }
            emptyList()
        }
    }

    private fun queryUserApps(): List<ApplicationInfo> {
        return try {
            // Unlike queryLaunchableApps, this lists every installed non-system app, whether or
            // not it has a launcher activity.
            val installed = if (Build.VERSION.SDK_INT >= 33) {
                packageManager.getInstalledApplications(PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong()))
            } else {
                @Suppress("DEPRECATION")
                packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
            }
            installed.filter { (it.flags and ApplicationInfo.FLAG_SYSTEM) == 0 }
        } catch (e: Exception) {
            e.message?.let { Log.e("AppLocker", it) }
            emptyList()
        }
    }

    private fun loadApps() {
        viewModelScope.launch(Dispatchers.IO) {
            // loading is set before the work and cleared after it, even when the try block fails,
            // because the catch does not return.
            loadingData.postValue(true)
            val newApps = mutableListOf<ApplicationInfo>()
            try {
                // A package with several launcher activities appears here once per activity; the
                // later find takes the first match.
                val launchableApps = mutableListOf<ApplicationInfo>()
                launchableApps.addAll(queryLaunchableApps())
                launchableApps.addAll(queryUserApps())

                for (ai in launchableApps) {
                    // Only packages with no stored AppLockInfo count as new, so rows saved earlier
                    // keep their stored name and flag.
                    if (repository.getAppLockInfo(ai.packageName) == null) {
                        newApps.add(ai)
                    }
                }

                val newAppInfos = ArrayList<AppLockInfo>()
                for (ai in newApps) {
                    val name = packageManager.getApplicationLabel(ai).toString()
                    val isSys = (ai.flags and ApplicationInfo.FLAG_SYSTEM) != 0
                    newAppInfos.add(AppLockInfo(ai.packageName, name, isSysApp = isSys))
                }

                repository.insertAppLockInfos(newAppInfos)

                val recs = repository.getAllAppLockInfos()
                val combined = mutableListOf<AppInfoViewData>()

                // The app's own package never reaches the list.
                val filtered = recs.filter { it.packageName != application.packageName }
                val sorted = filtered.sortedWith(AppNameComparator())

                for (info in sorted) {
                    // A stored row whose package is in neither query result, such as an
                    // uninstalled app, is skipped rather than shown without an icon.
                    val app = launchableApps.find { it.packageName == info.packageName } ?: continue
                    // Locked state comes from the separate locked-app records, not from the
                    // AppLockInfo row.
                    val locked = repository.isAppLocked(info.packageName)
                    combined.add(
                        AppInfoViewData(
                            packageName = info.packageName,
                            appName = info.appName,
                            appIcon = packageManager.getApplicationIcon(app),
                            isSystemApp = info.isSysApp,
                            isLocked = locked
                        )
                    )
                }

                // When loading fails, nothing is posted, so appList keeps its previous value.
                appListData.postValue(combined)
            } catch (e: Exception) {
                e.message?.let { Log.e("AppLocker", it) }
            }
            loadingData.postValue(false)
        }
    }

    fun saveAppLockChange(changedAppInfo: AppInfoViewData) {
        viewModelScope.launch(Dispatchers.IO) {
            // Locking inserts a LockedApp row and then calls ServiceStarter.start; unlocking only
            // deletes the row and does not touch the service.
            if (changedAppInfo.isLocked) {
                repository.insertLockedApp(LockedApp(changedAppInfo.packageName))
                ServiceStarter.start(application)
            } else {
                repository.deleteLockedApp(changedAppInfo.packageName)
            }
        }
    }
}
