/*
 * Builds the persistent notification that the locker's foreground service runs under. On Android
 * 8.0 and later it first registers a low-importance channel, because a notification needs a
 * channel to be shown there. The same channel id is then passed to the builder.
 */
package notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import app.resource.DrawableIds
import app.resource.StringRes

/**
 * The ongoing notification of the locker's foreground service.
 */
class NotificationHelper(private val context: Context) {

    fun createServiceNotification(): Notification {
        // Channels exist only from API 26. On older versions the builder ignores the channel id,
        // and the low priority set below ranks the notification instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                context.getString(StringRes.mn_app_lc_service_channel),
                NotificationManager.IMPORTANCE_LOW
            )
            // Registering a channel that already exists under this id leaves the user's importance
            // settings for it in place, so this can run on every service start.
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
        // setOngoing(true) keeps the user from swiping the notification away while the service is
        // running.
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(DrawableIds.mn_app_lc_ic_lock)
            .setContentTitle(context.getString(StringRes.mn_app_lc_app_name))
            .setContentText(context.getString(StringRes.mn_app_lc_service_text))
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOngoing(true)
            .build()
    }

    companion object {
        /**
         * The created channel and the builder share this id. Changing it creates a new channel and
         * leaves the old one in the system settings.
         */
        private const val CHANNEL_ID = "app_locker_service"
    }
}
