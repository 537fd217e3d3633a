/*
 * Gson model that holds the IP address read from the JSON "query" field.
 */
package org.greenrobot.ipqualityscore.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class IpQueryResult(
    @SerializedName("query")
    val ip: String?
)
