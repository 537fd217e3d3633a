/*
 * Posts the app's reminder notification. showNotification makes sure the channel exists and builds
 * a launch PendingIntent that carries a tracking extra. The configured NotificationProvider then
 * builds the notification on that channel. PeriodicNotificationConfig must be initialized before
 * this runs.
 */
package org.greenrobot.periodicnotification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import ads.AdHelper
import com.dornerex.callscreen.R

object NotificationHelper {
    private fun createChannel(context: Context) {
        // Channels exist only from Android O on, so older versions rely on the builder's priority
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.mn_pn_channel_name)
            val description = context.getString(R.string.mn_pn_channel_description)
            val importance = NotificationManager.IMPORTANCE_HIGH
            // This id must match the channel id passed to createBuilder below.
            val channel = NotificationChannel("app_reminder_notification", name, importance).apply {
                this.description = description
            }
            // Register the channel with the system
            val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun getLaunchIntent(context: Context): Intent? {
        return context.packageManager.getLaunchIntentForPackage(context.packageName)
    }

    fun showNotification(context: Context) {
        createChannel(context)

        // With no config this gives 0, and the value is then used as the small icon.
        val number = PeriodicNotificationConfig.getInstance()?.number ?: 0

        val launchIntent = getLaunchIntent(context)?.apply {
            // Clearing the task opens the app fresh from its launch activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            AdHelper.markLauncherIntent(this)
            // handleNotificationClick checks for this extra to log the click.
            putExtra("periodic_notification_extra", true)
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras each time.
        val pendingPl = PendingIntent.getActivity(
                context,
                0,
                launchIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // This throws if initialize has not run, which is why the worker checks isInitialized
        // first.
        val notificationProvider = PeriodicNotificationConfig.getInstance()!!.notificationProvider
        val builder: NotificationCompat.Builder =
                notificationProvider.createBuilder(context, "app_reminder_notification")
                        .setSmallIcon(number) // icon
                        .setPriority(NotificationCompat.PRIORITY_HIGH) // notification priority
                        .setContentIntent(pendingPl) // intent when clicking notification
                        .setAutoCancel(true)

        val notification = builder.build()
        with(NotificationManagerCompat.from(context)) {
            // notificationId is an unique int for each notification that you must define
            notify(19, notification)
        }
    }
}
