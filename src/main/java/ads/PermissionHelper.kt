/*
 * Wraps runtime permission requests through the TedPermission library and logs analytics events
 * for each permission involved. requestPermissions is the core: it records which permissions are
 * currently denied, starts the request, and on the result logs per-permission events and calls a
 * PermissionCallback. The simpler entry points narrow this to a single success lambda, and
 * requestStoragePermission skips the request entirely on Android 10 and later. Event names are
 * built from a prefix and the last dotted segment of the permission name, capped at 40 characters.
 */
package ads

import analytics.AnalyticsProvider
import android.Manifest
import android.content.Context
import android.os.Build
import android.provider.Settings
import app.AppContext
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermissionUtil
import com.gun0912.tedpermission.normal.TedPermission

object PermissionHelper {
    @JvmStatic
    fun canDrawOverlays(context: Context): Boolean {
        return Settings.canDrawOverlays(context)
    }

    /**
     * Demande un groupe de permissions via PermissionListener.
     * @param permissionList la liste des permissions à demander.
     * @param showRationale true pour afficher une explication si refus, false sinon.
     * @param messageResId id du message affiché en cas de refus.
     * @param listener callback de résultat.
     */
    @JvmStatic
    fun requestPermissions(
        permissionList: List<String>,
        showRationale: Boolean,
        messageResId: Int,
        listener: PermissionCallback,
    ) {
        // Captured before the request, so later events cover only permissions that were not
        // already granted. Permissions granted beforehand produce no events.
        val deniedPerm = getDeniedPermissions2(permissionList)
        logPermissionEvents("permission_requested", deniedPerm)

        val builder = TedPermission.create().setPermissionListener(
            object : PermissionListener {
                override fun onPermissionGranted() {
                    logPermissionEvents("permission_granted", deniedPerm)
                    listener.onGranted()
                }

                override fun onPermissionDenied(
                    deniedPermissions: List<String>?,
                ) {
                    val denied = deniedPermissions ?: emptyList()
                    logPermissionEvents("permission_denied", denied)
                    // Permissions that were denied before the request but are missing from the
                    // denied list are counted as granted. Example: asking for CAMERA and
                    // RECORD_AUDIO, both initially denied, with only RECORD_AUDIO refused, logs
                    // permission_denied_RECORD_AUDIO and permission_granted_CAMERA.
                    logPermissionEvents("permission_granted", deniedPerm - denied)
                    listener.onDenied(denied)
                }
            },)

        val request =
            if (showRationale) {
                // messageResId is passed to the builder as the denied message only when
                // showRationale is true. Otherwise it has no effect.
                builder.setDeniedMessage(messageResId)
            } else {
                builder
            }
        // The full list is requested, including permissions that are already granted.
        request.setPermissions(*permissionList.toTypedArray()).check()
    }

    // ---- Callback de résultat des permissions ---- //
    interface PermissionCallback {
        fun onGranted()

        fun onDenied(deniedPermissions: List<String>)
    }

    @JvmStatic
    fun requestPermissionsWithCallback(
        permissionList: List<String>,
        messageResId: Int = StringIds.qw_cmn_default_permission_denied_msg,
        cb: () -> Unit,
    ) {
        // Always requests with showRationale set to true. On denial, cb is not called.
        requestPermissionsSimple(permissionList, true, messageResId, cb)
    }

    @JvmStatic
    fun requestPermissionsSimple(
        permissionList: List<String>,
        showRationale: Boolean,
        messageResId: Int,
        cb: () -> Unit,
    ) {
        requestPermissions(
            permissionList,
            showRationale,
            messageResId,
            object : PermissionCallback {
                override fun onGranted() {
                    cb.invoke()
                }

                override fun onDenied(deniedPermissions: List<String>) {
                    // Autre traitement éventuel, par défaut rien faire
                }
            },
        )
    }

    @JvmStatic
    fun requestStoragePermission(cb: () -> Unit) {
        // Below API 29 (Q), the write storage permission is requested and cb runs only if it is
        // granted. From Q on, cb runs at once with no request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            requestPermissionsWithCallback(
                listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                StringIds.qw_cmn_msg_write_permission,
                cb,
            )
        } else {
            cb.invoke()
        }
    }

    /**
     * Example: android.permission.CAMERA gives CAMERA.
     */
    private fun lastSegment(s: String) = s.split(".").lastOrNull() ?: s

    private fun logPermissionEvents(
        prefix: String,
        permissions: List<String>,
    ) {
        permissions.forEach {
            // Example: permission_requested_ plus WRITE_EXTERNAL_STORAGE is 43 characters, so the
            // take(40) below logs it as permission_requested_WRITE_EXTERNAL_STOR.
            val eventName = "${prefix}_${lastSegment(it)}"
            AnalyticsProvider.getInstance(AppContext.appContext)
                .logEvent(eventName.take(40), null,)
        }
    }

    fun getDeniedPermissions2(permissionList: List<String>): List<String> {
        // Returns those of the given permissions that are not granted at the moment of the call.
        return TedPermissionUtil.getDeniedPermissions(*permissionList.toTypedArray())
    }

    /**
     * Logs exactly one event, named eventType followed by _SYSTEM_ALERT_WINDOW and capped at 40
     * characters.
     */
    fun logOverlayEvent(eventType: String) {
        // Utilisez Manifest.permission.SYSTEM_ALERT_WINDOW comme la permission correspondant à l'overlay
        logPermissionEvents(eventType, listOf(Manifest.permission.SYSTEM_ALERT_WINDOW))
    }
}

/** [PermissionHelper.requestPermissionsWithCallback] under the name and parameter name some callers use. */
fun requestPermissionsWithCallback(
    permissionList: List<String>,
    messageResId: Int = StringIds.qw_cmn_default_permission_denied_msg,
    callback: () -> Unit,
) = PermissionHelper.requestPermissionsWithCallback(permissionList, messageResId, callback)
