/*
 * Every accessor returns FirebaseAnalytics.getInstance for a Context; the holder forms take theirs
 * from AppContextHolder.context.
 */
package analytics

import android.content.Context
import app.AppContextHolder
import com.google.firebase.analytics.FirebaseAnalytics

/** The analytics instance (Firebase Analytics), under each name its callers use. */
object AnalyticsProvider {
    @JvmStatic
    fun getInstance(context: Context): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    @JvmStatic
    fun get(context: Context): FirebaseAnalytics = getInstance(context)

    /**
     * Reading the holder's lateinit context before it is set throws
     * UninitializedPropertyAccessException; the same holds for the two forms below.
     */
    @JvmStatic
    fun get(holder: AppContextHolder): FirebaseAnalytics = getInstance(holder.context)

    @JvmStatic
    fun of(holder: AppContextHolder): FirebaseAnalytics = getInstance(holder.context)

    @JvmStatic
    fun getAnalytics(holder: AppContextHolder): FirebaseAnalytics = getInstance(holder.context)
}
