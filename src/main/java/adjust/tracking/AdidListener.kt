/*
 * Callback that receives the id string; as a fun interface, a lambda can implement it.
 */
package adjust.tracking

fun interface AdidListener {
    fun onAdidReceived(adid: String)
}
