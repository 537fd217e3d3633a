package notifications

/** Remote-config defaults of the periodic reminder: on, every day, with the app's own title and text. */
object RemoteDefaults {
    fun defaults(): Map<String, Any> = mapOf(
        "periodic_notif_enabled" to true,
        "periodic_notif_days" to 1,
        "periodic_notif_title" to "",
        "periodic_notif_text" to "",
    )
}
