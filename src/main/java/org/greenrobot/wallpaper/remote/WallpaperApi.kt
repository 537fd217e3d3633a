package org.greenrobot.wallpaper.remote

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.dornerex.callscreen.R
import org.greenrobot.wallpaper.models.M_Wallpaper_Pixabay

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface WallpaperApi {
    /**
     * The fixed query options sit in the path; Retrofit appends "q" and URL-encodes the search
     * text.
     */
    @GET(value = "api?key=YOUR_PIXABAY_API_KEY&image_type=photo&safesearch=true&per_page=200")
    fun getWallpapers(@Query(value = "q") search: String): Call<M_Wallpaper_Pixabay>

    companion object Factory {
        /**
         * The API's base URL, ending in "/": the system property `wallpaper.api.url` where set (runs and tests
         * that start the local content server on a free port), else the setting `wallpaper_api_base_url`.
         */
        fun baseUrl(context: Context): String =
            System.getProperty("wallpaper.api.url") ?: context.getString(R.string.wallpaper_api_base_url)

        // Retrofit requires baseUrl to end with "/", and each call builds a new client.
        fun createWallpaperApi(baseUrl: String): WallpaperApi {
            val main = Handler(Looper.getMainLooper())
            val retrofit = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                // callbacks touch views and Room: deliver them on the main thread on every platform
                .callbackExecutor { main.post(it) }
                .build()
            return retrofit.create(WallpaperApi::class.java)
        }
    }
}
