/*
 * Exposes a fixed two-element IntArray of color values through the companion object.
 */
package org.greenrobot.edgelight

abstract class EdgeLightColors {
    companion object {
        val colors: IntArray =
            intArrayOf(-935421, -257380)
    }
}
