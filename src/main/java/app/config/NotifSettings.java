/*
 * Singleton exposing a fixed map of default notification settings, built with Kotlin standard
 * library helpers.
 */
package app.config;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class NotifSettings {

    public static final NotifSettings instance = new NotifSettings();

    private static final Map defaults = MapsKt.mapOf(
            TuplesKt.to("static_notif_on", Boolean.TRUE)
    );

    private NotifSettings() {
    }

    /**
     * Returns the same shared map on every call.
     */
    public final Map getDefaults() {
        return defaults;
    }
}
