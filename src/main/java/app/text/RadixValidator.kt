package app.text

object RadixValidator {
    /** Returns [radix] when it is a valid radix (2..36), else throws IllegalArgumentException. */
    fun checkRadix(radix: Int): Int {
        if (radix !in Character.MIN_RADIX..Character.MAX_RADIX) {
            throw IllegalArgumentException("radix $radix was not in valid range ${Character.MIN_RADIX..Character.MAX_RADIX}")
        }
        return radix
    }
}
