package ads

import android.content.Context
import com.dornerex.callscreen.R

/**
 * The base URL of the content API (call-screen backgrounds, ringtones), ending in "/": the system property
 * `content.api.url` where set (runs and tests that start the local content server on a free port), else the
 * setting `content_api_base_url`.
 */
object TokenBuilder {
    @JvmStatic
    fun buildToken(application: Context): String =
        System.getProperty("content.api.url") ?: application.getString(R.string.content_api_base_url)
}
