/*
 * Holds an HTTP status and message, or two nulls when no response arrived.
 */
package org.greenrobot.ringotone.api

data class ErrorResponse(
    val code: Int? = null,
    val message: String? = null,
)
