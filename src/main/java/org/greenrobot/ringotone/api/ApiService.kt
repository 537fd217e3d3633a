/*
 * Declares the Retrofit endpoints for the category list, the tone list filtered by an optional
 * category key, and a raw download from a full URL.
 */
package org.greenrobot.ringotone.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {
    @GET("v1/ringtonecategories")
    fun getCategories(): Call<List<ToneCategory>>

    @GET("v1/ringotones")
    fun getRingoTones(
        @Query("categoryKey") categoryKey: String? = null
    ): Call<List<RingoTone>>

    @GET
    fun downloadFileWithDynamicUrlSync(
        @Url fileUrl: String
    ): Call<ResponseBody>
}
