package notifications

import android.content.Context
import androidx.core.app.NotificationCompat

/** Makes the builder of the periodic reminder; the caller adds the icon, priority and tap intent. */
interface NotificationProvider {
    fun createBuilder(context: Context, channelId: String): NotificationCompat.Builder
}

/** A builder with the reminder's title and text as NotificationChannelSetup saved them. */
class DefaultNotificationProvider : NotificationProvider {
    override fun createBuilder(context: Context, channelId: String): NotificationCompat.Builder =
        NotificationCompat.Builder(context, channelId)
            .setContentTitle(NotificationChannelSetup.title(context))
            .setContentText(NotificationChannelSetup.text(context))
}
