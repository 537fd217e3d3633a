/*
 * Callback that receives Adjust's attribution; as a fun interface, a lambda can implement it.
 */
package adjust.tracking

import com.adjust.sdk.AdjustAttribution

fun interface AttributionListener {
    fun onAttribution(attribution: AdjustAttribution)
}
