/*
 * Builds, posts and cancels the ongoing low-priority notification described by the configured
 * StaticNotificationModule. buildNotification fails unless configure has run. It rotates through
 * the message resources with a stored counter, makes sure the channel exists, and wraps the app's
 * launch intent so a tap reopens the app and gets logged. showNotification and cancelNotification
 * share one id, so a new post replaces the old one.
 */
package org.greenrobot.staticnotification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import ads.AdHelper
import ads.AppFolders
import app.config.StringResIds

object StaticNotificationBuilder {

    private fun createNotificationChannel2(context: Context) {
        // Channels exist only from API 26 on; re-creating an existing one only updates its name
        // and description.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val name: CharSequence = context.getString(StringResIds.mn_sn_channel_name)
        val description = context.getString(StringResIds.mn_sn_channel_description)
        val importance = NotificationManager.IMPORTANCE_LOW
        // This id must match the channel id given to NotificationCompat.Builder below.
        val channel = NotificationChannel("app_easy_access_notification", name, importance)
        channel.description = description
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    private fun getLaunchIntent(context: Context): Intent? =
        context.packageManager
            .getLaunchIntentForPackage(context.packageName)

    fun cancelNotification(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(20)
    }

    fun buildNotification(context: Context): Notification {
        val module = StaticNotificationModule.requireInstance()
        // A zero resource id means no title was configured and yields an empty title.
        val title: CharSequence = module.titleRes.let {
            if (it == 0) "" else context.getString(it)
        }
        val message = if (module.messageResIds.isEmpty()) ""
        else {
            // Each build advances the stored counter, so the messages rotate: with 3 messages and
            // a count of 4, the index is 4 % 3 = 1.
            val index = (StaticNotificationPrefs.getAndIncrementOpenCount(context) % module
                .messageResIds
                .size)
            context.getString(module.messageResIds[index.toInt()])
        }

        val smallIcon = module.iconRes
        val largeIcon = AppFolders.getLogoBitmap(context)
        createNotificationChannel2(context)
        // The flags start the app in a fresh task, and the extra is what handleIntent looks for to
        // log a notification tap.
        val notifyIntent = getLaunchIntent(context)?.apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            AdHelper.markLauncherIntent(this)
            putExtra("static_notification_extra", true)
        }
        val notificationPendingIntent = PendingIntent.getActivity(
            context,
            0, notifyIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val builder: NotificationCompat.Builder = NotificationCompat.Builder(
            context,
            "app_easy_access_notification"
        )
            .setSmallIcon(smallIcon)
            .setContentTitle(title)
            .setContentText(message)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setContentIntent(notificationPendingIntent)
            .setOngoing(true)
        // A small custom layout replaces the standard content, and the large one is used only
        // together with it. Without a small layout, the expanded view shows the full message and
        // the app logo.
        if (module.smallLayoutRes != 0) {
            builder.setCustomContentView(RemoteViews(context.packageName, module.smallLayoutRes))
            if (module.largeLayoutRes != 0) {
                builder
                    .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                builder.setCustomBigContentView(RemoteViews(context.packageName, module.largeLayoutRes))
            }
        } else {
            builder.setStyle(
                NotificationCompat.BigTextStyle().bigText(message)
            )
            builder.setLargeIcon(largeIcon)
        }
        return builder.build()
    }

    /**
     * Uses the same id as cancelNotification, so repeat calls update the notification already
     * shown.
     */
    fun showNotification(context: Context) {
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        notificationManagerCompat.notify(
            20,
            buildNotification(context)
        )
    }

}
