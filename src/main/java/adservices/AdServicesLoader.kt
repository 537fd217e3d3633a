/*
 * Calls the manager factory with the context, and logs and returns null when adservices classes
 * are missing at runtime.
 */
package adservices

import android.content.Context
import android.util.Log

object AdServicesLoader {
    fun load(context: Context, tag: String, manager: (Context) -> Any?): Any? {
        return try {
            manager(context)
        } catch (error: NoClassDefFoundError) {
            Log.d(tag, "Unable to find adservices code, check manifest for uses-library tag, versionS=" + AdServicesVersions.versionS())
            null
        }
    }
}
