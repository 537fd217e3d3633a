/*
 * Gson model for a fraud-score lookup reply, where the score may be absent.
 */
package org.greenrobot.ipqualityscore.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class IpQualityScoreResult(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("fraud_score")
    val fraudScore: Int?
)
