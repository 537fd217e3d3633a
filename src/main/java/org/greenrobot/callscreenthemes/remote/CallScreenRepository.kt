/*
 * Fetches theme categories and backgrounds through a newly built CallScreenThemesApi on each call,
 * logging failures under one tag. Categories report any failure, whether thrown or an HTTP error,
 * as null, while backgrounds turn an HTTP error into an empty list and let thrown exceptions reach
 * the caller.
 */
package org.greenrobot.callscreenthemes.remote

import android.util.Log
import org.greenrobot.callscreenthemes.model.Background
import org.greenrobot.callscreenthemes.model.Category

object CallScreenRepository {

    private const val LOG_TAG = "CallScreenRepository"

    suspend fun fetchCategories(): List<Category>? {

        val response = try {
            CallScreenThemesApi.createApi().getCategories()
        } catch (e: Exception) {
            Log.e(LOG_TAG, "Categories fetch failed.", e)
            return null
        }
        // A second try is needed because reading the body or the error body can also throw after
        // the request itself succeeded.
        return try {
            if (response.isSuccessful) {
                response.body()
            } else {
                Log.e(LOG_TAG, "Categories fetch error: ${response.errorBody()?.string()}")
                null
            }
        } catch (e: Exception) {
            Log.e(LOG_TAG, "Categories fetch failed.", e)
            null
        }
    }

    suspend fun fetchBackgrounds(category: String?, page: Int): List<Background> {
        val response = CallScreenThemesApi.createApi().getBackgrounds(category, page)
        return if (response.isSuccessful) {
            // A successful response with no body throws here instead of returning an empty list.
            response.body()!!
        } else {
            Log.e(LOG_TAG, "Backgrounds fetch error: ${response.errorBody()?.string()}")
            emptyList()
        }
    }

}
