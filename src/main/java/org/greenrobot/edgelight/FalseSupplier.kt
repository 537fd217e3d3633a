package org.greenrobot.edgelight

/**
 * A no-argument function object that always returns false, usable as a () -> Boolean.
 */
object FalseSupplier: () -> Boolean {
    override fun invoke(): Boolean = false
}
