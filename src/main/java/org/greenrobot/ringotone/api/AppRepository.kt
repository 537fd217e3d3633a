package org.greenrobot.ringotone.api

import android.content.Context
import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object AppRepository {
    val getCategoriesResponseData = MutableLiveData<List<ToneCategory>?>()
    val getTonesResponseData = MutableLiveData<List<RingoTone>?>()
    val errorResponse = MutableLiveData<ErrorResponse>()

    fun getCategories(context: Context): MutableLiveData<List<ToneCategory>?> {
        val call = RetrofitClient(context).apiInterface.getCategories()

        call.enqueue(object : Callback<List<ToneCategory>> {
            override fun onResponse(
                call: Call<List<ToneCategory>>,
                response: Response<List<ToneCategory>>
            ) {
                if (response.code() == 200) {
                    val responseData = response.body()
                    getCategoriesResponseData.o(responseData)
                } else {
                    errorResponse.o(ErrorResponse(response.code(), response.message()))
                }
            }

            override fun onFailure(call: Call<List<ToneCategory>>, t: Throwable) {
                errorResponse.o(ErrorResponse())
            }
        })
        return getCategoriesResponseData
    }

    fun getRingoTonesByCategory(context: Context, categoryKey: String? = null): MutableLiveData<List<RingoTone>?> {
        val call = RetrofitClient(context).apiInterface.getRingoTones(categoryKey)

        call.enqueue(object : Callback<List<RingoTone>> {
            override fun onResponse(
                call: Call<List<RingoTone>>,
                response: Response<List<RingoTone>>
            ) {
                if (response.code() == 200) {
                    val responseData = response.body()
                    getTonesResponseData.o(responseData)
                } else {
                    errorResponse.o(ErrorResponse(response.code(), response.message()))
                }
            }

            override fun onFailure(call: Call<List<RingoTone>>, t: Throwable) {
                errorResponse.o(ErrorResponse())
            }
        })
        return getTonesResponseData
    }
}
