/*
 * Formats millisecond durations as zero-padded minutes and seconds.
 */
package app.ringtone

import java.util.concurrent.TimeUnit

object TimeFormatter {
    fun formatDuration(milliseconds: Long): String = app.ringtone.formatDuration(milliseconds)
}

/**
 * 125000 ms gives 2 minutes and 125-120=5 seconds, so "02:05"; there is no hour field.
 */
fun formatDuration(milliseconds: Long): String {
    return String.format(
        "%02d:%02d",
        TimeUnit.MILLISECONDS.toMinutes(milliseconds),
        TimeUnit.MILLISECONDS.toSeconds(milliseconds) - TimeUnit.MINUTES.toSeconds(
            TimeUnit.MILLISECONDS.toMinutes(
                milliseconds
            )
        )
    )
}
