/*
 * Mutable integer counter, changed in place by signed deltas.
 */
package counters

data class DeltaCounter(var count: Int = 0) {
        fun add(delta: Int) {
            count += delta
        }
    }
