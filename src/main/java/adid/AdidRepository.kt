/*
 * Stores the device id in private shared preferences under the key adid. getInstance creates one
 * instance on first request and returns it from then on.
 */
package adid

import android.content.Context

/** Keeps the Adjust device id (adid) once Adjust has given it. */
class AdidRepository private constructor(context: Context) {
    /**
     * Built from the application context, so the cached instance holds no activity.
     */
    private val prefs = context.applicationContext.getSharedPreferences("mn_adid_prefs", Context.MODE_PRIVATE)

    fun saveAdid(adid: String) {
        prefs.edit().putString("adid", adid).apply()
    }

    companion object {
        private var instance: AdidRepository? = null

        @JvmStatic
        fun getInstance(context: Context): AdidRepository =
            instance ?: AdidRepository(context).also { instance = it }
    }
}
