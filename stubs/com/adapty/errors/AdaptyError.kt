// Stand-in for the Adapty Android SDK (io.adapty:android-sdk), which no registry here serves: its error type.
package com.adapty.errors

class AdaptyError(
    val originalError: Throwable? = null,
    override val message: String = "",
    val adaptyErrorCode: AdaptyErrorCode,
) : Exception(message, originalError)

enum class AdaptyErrorCode { ADAPTY_NOT_INITIALIZED, SERVER_ERROR, NO_PRODUCT_IDS_FOUND }
