package event

/** The app seen in front by the locker service, and when. */
data class AppEvent(val packageName: String, val occurredAt: Long)
