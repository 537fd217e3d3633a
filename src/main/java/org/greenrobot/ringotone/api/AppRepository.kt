/*
 * Fetches categories and tones asynchronously and hands the results to screens through LiveData.
 * Each call builds a new RetrofitClient, swaps in fresh data and error LiveData, queues the
 * request and returns the data LiveData at once. When the reply arrives, it posts either the body
 * or an ErrorResponse. Screens should read errorResponse only after starting a request, because
 * the next request replaces it.
 */
package org.greenrobot.ringotone.api

import android.content.Context
import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object AppRepository {
    // A fresh LiveData for each request, so that a screen never sees an earlier request's result or error.
    var getCategoriesResponseData = MutableLiveData<List<ToneCategory>?>()
        private set
    var getTonesResponseData = MutableLiveData<List<RingoTone>?>()
        private set
    var errorResponse = MutableLiveData<ErrorResponse>()
        private set

    fun getCategories(context: Context): MutableLiveData<List<ToneCategory>?> {
        // The callback captures these local copies, so a late reply to an older request posts to
        // that request's own LiveData and not to the properties that replaced it.
        val getCategoriesResponseData = MutableLiveData<List<ToneCategory>?>().also { this.getCategoriesResponseData = it }
        val errorResponse = MutableLiveData<ErrorResponse>().also { this.errorResponse = it }
        val call = RetrofitClient(context).apiInterface.getCategories()

        call.enqueue(object : Callback<List<ToneCategory>> {
            override fun onResponse(
                call: Call<List<ToneCategory>>,
                response: Response<List<ToneCategory>>
            ) {
                // Only an exact 200 counts as success; any other status, such as 204 or 404, is
                // reported as an error with its code and message.
                if (response.code() == 200) {
                    val responseData = response.body()
                    // The body can be null even on a 200, so observers must handle a null list.
                    getCategoriesResponseData.postValue(responseData)
                } else {
                    errorResponse.postValue(ErrorResponse(response.code(), response.message()))
                }
            }

            override fun onFailure(call: Call<List<ToneCategory>>, t: Throwable) {
                // Network and parsing failures carry no status, so this error has both fields
                // null.
                errorResponse.postValue(ErrorResponse())
            }
        })
        return getCategoriesResponseData
    }

    fun getRingoTonesByCategory(context: Context, categoryKey: String? = null): MutableLiveData<List<RingoTone>?> {
        // getCategories and this method share errorResponse, so starting this request replaces the
        // error LiveData a category screen may be watching.
        val getTonesResponseData = MutableLiveData<List<RingoTone>?>().also { this.getTonesResponseData = it }
        val errorResponse = MutableLiveData<ErrorResponse>().also { this.errorResponse = it }
        val call = RetrofitClient(context).apiInterface.getRingoTones(categoryKey)

        call.enqueue(object : Callback<List<RingoTone>> {
            override fun onResponse(
                call: Call<List<RingoTone>>,
                response: Response<List<RingoTone>>
            ) {
                if (response.code() == 200) {
                    val responseData = response.body()
                    getTonesResponseData.postValue(responseData)
                } else {
                    errorResponse.postValue(ErrorResponse(response.code(), response.message()))
                }
            }

            override fun onFailure(call: Call<List<RingoTone>>, t: Throwable) {
                errorResponse.postValue(ErrorResponse())
            }
        })
        return getTonesResponseData
    }
}
