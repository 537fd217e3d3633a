package functional

/** Makes a value when asked (the onboarding pages are made only when the pager shows them). */
fun interface ValueSupplier<T> {
    fun get(): T
}
