/*
 * Orders AppLockInfo records in ascending order by appName, using compareValues.
 */
package app.applock

import org.greenrobot.applocker.data.model.AppLockInfo

class AppNameComparator : Comparator<AppLockInfo> {
    override fun compare(first: AppLockInfo, second: AppLockInfo): Int = compareValues(first.appName, second.appName)
}
