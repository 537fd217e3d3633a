package app.errors

/** Handles a [Failure] inside a coroutine. */
fun interface ExceptionHandler {
    suspend fun invoke(exception: Failure)
}
