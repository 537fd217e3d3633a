/*
 * Asks for notification permission at a remotely configured place and runs registered listeners
 * once permission is held. checkAtPlace continues only when listeners exist and the remote place
 * matches; it then launches in the activity's lifecycle scope, increments the persisted open
 * count, and either skips the prompt or requests POST_NOTIFICATIONS. Both paths end in
 * checkPermissionAndCallListeners, which runs the listeners only when permission is granted and
 * then the caller's runnable. The listener list is process-wide state held by this object.
 */
package notifypermission

import ads.PermissionHelper
import ads.RemoteConfigHelper
import ads.StringIds
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object TrackingHelper {
    private val listeners = ArrayList<() -> Unit>()

    fun addListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    fun checkAtPlace(
        activity: AppCompatActivity,
        permissionCheckPlace: String,
        runnable: Runnable?,
    ) {
        // With no listeners, or a place that does not match, the caller's runnable runs at once
        // and nothing is requested.
        if (listeners.isNotEmpty()) {
            val targetPlace =
                RemoteConfigHelper.getString(activity, "notify_permission_check_place")
            if (targetPlace == permissionCheckPlace) {
                activity.lifecycleScope.launch {
                    val afterCheck = Runnable {
                        checkPermissionAndCallListeners(activity, runnable)
                    }
                    val shouldSkip = shouldSkipRequest(activity)
                    if (shouldSkip) {
                        afterCheck.run()
                    } else {
                        // runnableOnDenied is true here, so the listener check and the caller's
                        // runnable still run after a denial.
                        requestPermission(activity, false, true, afterCheck)
                    }
                }
                return
            }
        }
        runnable?.run()
    }

    fun requestPermission(
        context: Context,
        isImportant: Boolean = true,
        runnableOnDenied: Boolean = false,
        runnable: Runnable,
    ) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU); below that the
        // runnable runs straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (hasNotificationPermission(context)) {
                runnable.run()
                return
            }
            val permissionList = listOf(
                Manifest.permission.POST_NOTIFICATIONS,
            )
            PermissionHelper.requestPermissions(
                permissionList,
                isImportant,
                StringIds.qw_cmn_notif_permission_required,
                object : PermissionHelper.PermissionCallback {
                    override fun onGranted() {
                        runnable.run()
                    }

                    // When runnableOnDenied is false, a denial drops the runnable and nothing
                    // follows.
                    override fun onDenied(deniedPermissions: List<String>) {
                        if (runnableOnDenied) {
                            runnable.run()
                        }
                    }
                }
            )
        } else {
            runnable.run()
        }
    }

    // The names other callers use
    fun trackScreen(activity: AppCompatActivity, place: String, runnable: Runnable?) = checkAtPlace(activity, place, runnable)

    fun trackStep(activity: AppCompatActivity, place: String, runnable: Runnable?) = checkAtPlace(activity, place, runnable)

    fun isAllowed(context: Context) = hasNotificationPermission(context)

    fun ensureAllowed(context: Context, runnable: Runnable) = requestPermission(context, runnable = runnable)

    fun runWhenReady(listener: () -> Unit) = addListener(listener)

    fun hasNotificationPermission(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
            return true
        val checked = ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
        return checked == PackageManager.PERMISSION_GRANTED
    }

    private fun checkPermissionAndCallListeners(
        activity: AppCompatActivity,
        runnable: Runnable?
    ) {
        // Listeners run only when permission is held, but the caller's runnable runs either way.
        if (hasNotificationPermission(activity)) {
            listeners.forEach { it() }
        }
        runnable?.run()
    }

    // Counts this check and tells whether the request is skipped while the count stays within the configured limit
    private suspend fun shouldSkipRequest(context: Context): Boolean {
        // Shared preferences are read and written on the IO dispatcher so this work stays off the
        // main thread.
        val open = withContext(Dispatchers.IO) {
            PermissionCheckCounter.incrementOpenCount(context)
        }
        val skipCount = RemoteConfigHelper.getLong(context, "notify_permission_skip_count")
        // With a skip count of 2, opens 1 and 2 skip the prompt and the third requests it; a skip
        // count of 0 never skips, because the count starts at 1.
        return open <= skipCount
    }
}
