package org.greenrobot.wallpaper.remote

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
        // Retrofit requires baseUrl to end with "/", and each call builds a new client.
        fun createWallpaperApi(baseUrl: String): WallpaperApi {
            val retrofit = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .build()
            return retrofit.create(WallpaperApi::class.java)
        }
    }
}
