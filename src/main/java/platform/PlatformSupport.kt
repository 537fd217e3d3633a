package platform

/** Platform functions that differ between runtime versions; subclasses use the direct calls where present. */
open class PlatformSupport {
    /** Adds [exception] to the suppressed exceptions of [cause], where the runtime has that method. */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        Throwable::class.java.methods.firstOrNull { it.name == "addSuppressed" }?.invoke(cause, exception)
    }
}
