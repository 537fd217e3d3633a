package app.errors

/** A failure an [ExceptionHandler] is given. */
open class Failure(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
