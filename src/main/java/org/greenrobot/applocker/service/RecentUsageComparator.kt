/*
 * Orders usage stats by lastTimeUsed, newest first, so the most recently used app sorts to the
 * front.
 */
package org.greenrobot.applocker.service

import android.app.usage.UsageStats

class RecentUsageComparator : Comparator<UsageStats> {
    override fun compare(
        u1: UsageStats,
        u2: UsageStats
    ): Int {
        return java.lang.Long.compare(u2.lastTimeUsed, u1.lastTimeUsed)
    }
}
