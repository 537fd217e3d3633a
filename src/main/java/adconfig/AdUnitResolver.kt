package adconfig

import android.content.Context

/** The ad placement that the ad events and the ad SDK report for a screen's ad. */
object AdUnitResolver {
    fun getAdUnitId(context: Context, name: String): String = name
}
