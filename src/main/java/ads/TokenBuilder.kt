package ads

import android.content.Context
import com.dornerex.callscreen.R

/** The base URL of the content API (call-screen backgrounds, ringtones): a setting, ending in "/". */
object TokenBuilder {
    @JvmStatic
    fun buildToken(application: Context): String = application.getString(R.string.content_api_base_url)
}
