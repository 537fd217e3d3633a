/*
 * Declares Retrofit endpoints for backgrounds, categories and streamed file downloads, plus a
 * factory that builds a new client on every createApi call. The factory reads a project id string
 * resource and computes a token. It installs an OkHttp interceptor that adds a header, named by
 * that id and carrying the token, to every request. The base URL comes from
 * TokenBuilder.buildToken applied to the application, and Gson parses the response bodies.
 */
package org.greenrobot.callscreenthemes.remote

import ads.TokenBuilder
import app.ui.ids.StringIds
import app.ui.ids.ThemesApp
import java.util.GregorianCalendar
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.greenrobot.callscreenthemes.model.Background
import org.greenrobot.callscreenthemes.model.Category
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface CallScreenThemesApi {

    /**
     * page is sent as the _p query parameter; Retrofit leaves a null category out of the query.
     */
    @GET("v1/bg")
    suspend fun getBackgrounds(@Query("category") cat: String?, @Query("_p") page: Int): Response<List<Background>>

    @GET("v1/cat")
    suspend fun getCategories(): Response<List<Category>>

    /**
     * Takes a full URL instead of a path, and Streaming leaves the body unbuffered so large files
     * can be read from the stream.
     */
    @GET
    @Streaming
    suspend fun downloadFile(@Url url: String): Response<ResponseBody>


    companion object ApiFactory {

        fun createApi(): CallScreenThemesApi {
            val clientBuilder = OkHttpClient.Builder()
            val projectId = ThemesApp.Companion.getInstance().getApplication().getString(StringIds.mn_cst_project_id_key) ?: ""
            // The token is computed once per client and captured by the interceptor lambda, so
            // every request from this client sends the same value.
            val token = buildToken()
            clientBuilder.addInterceptor { chain -> interceptRequest(projectId, token, chain) }
            val serviceEndpoint = TokenBuilder.buildToken(
                application = ThemesApp.Companion.getInstance().getApplication()
            )
            val retrofit = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(serviceEndpoint)
                .client(clientBuilder.build())
                .build()
            return retrofit.create(CallScreenThemesApi::class.java)
        }

        // Adds a header named after the project id that carries the computed token.
        private fun interceptRequest(projectId : String, token : String, chain: Interceptor.Chain): okhttp3.Response {
            val requestBuilder = chain.request().newBuilder()
            requestBuilder.header(projectId, token)
            return chain.proceed(requestBuilder.build())
        }

        // Concatenates integers derived from getDaysInMonth by fixed arithmetic with fixed text
        // pieces, so the same string results on every call.
        private fun buildToken() : String {
            val day = getDaysInMonth()
            val month = day * 3 - 1
            val year = month - day - 1
            val shuffledYear = year / 10 + 2
            val month2 = day * 2 - 1
            return month2.toString() + "d4" + (day - shuffledYear) + "e2" + shuffledYear + month + "5e" + year + "001" + "d".repeat(2) + "bede"
        }

        private fun getDaysInMonth() : Int {
            // Year and month are fixed arguments, so the result is a constant and does not depend
            // on the current date.
            val c = GregorianCalendar(2000, 6, 1)
            return c.getActualMaximum(GregorianCalendar.DAY_OF_MONTH)
        }
    }
}
