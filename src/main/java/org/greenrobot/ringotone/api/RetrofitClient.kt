/*
 * Builds the Retrofit service for the ringtone API. The base URL comes from TokenBuilder when the
 * client is created. The OkHttp client adds a projectId header to each request and then logs it.
 * Retrofit is built only when apiInterface is first read, so each RetrofitClient instance builds
 * its client once.
 */
package org.greenrobot.ringotone.api

import ads.TokenBuilder
import android.content.Context
import androidx.core.content.ContextCompat
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClient(
    context: Context
) {
    /**
     * This is read once per instance. Retrofit requires the base URL to end with a slash so that
     * the relative paths in ApiService resolve under it.
     */
    private val MainServer = TokenBuilder.buildToken(context)

    val retrofitClient by lazy {
        // BODY logs headers and full request and response bodies, and the projectId header appears
        // in the log because this logger is added after the header interceptor.
        val level = HttpLoggingInterceptor.Level.BODY
        val logging = HttpLoggingInterceptor()
        logging.level = level
        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val request: Request = chain.request()
                // Adds the projectId header to every request.
                val r: Request.Builder = request.newBuilder()
                    .header("projectId", "YOUR_PROJECT_ID")
                    .method(request.method, request.body)
                return chain.proceed(r.build())
            }
        })
        clientBuilder.addInterceptor(logging)
        // The lazy value is the unbuilt builder, and apiInterface calls build on it.
        Retrofit.Builder()
            .baseUrl(MainServer)
            .client(clientBuilder.build())
            // Retrofit runs callbacks on OkHttp's threads off Android (JVM); the views need the main thread.
            .callbackExecutor(ContextCompat.getMainExecutor(context))
            .addConverterFactory(GsonConverterFactory.create())
    }

    val apiInterface: ApiService by lazy {
        retrofitClient.build().create(ApiService::class.java)
    }

}
