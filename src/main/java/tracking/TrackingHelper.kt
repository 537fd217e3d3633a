package tracking

/** The notification-permission helper, under the name some callers use. */
typealias TrackingHelper = notifypermission.TrackingHelper
