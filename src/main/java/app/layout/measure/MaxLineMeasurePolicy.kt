/*
 * Lays out every child at the top-left corner and sizes itself to the largest child, reporting
 * each intrinsic size as the largest child value. The four intrinsic methods share one pattern:
 * return 0 for no children, otherwise take the first child's value and fold the rest, keeping the
 * larger. The measure pass also writes the final size into the shared state holder. Once a
 * lookahead pass has written that size, the flag stops later main passes from overwriting it.
 */
package app.layout.measure

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

/**
 * Measures all children with the same constraints and sizes itself to the largest of them.
 */
private class MaxLineMeasurePolicy(
    private val state: MeasureStateHolder,
) : MeasurePolicy {

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int,
    ): Int {
        if (measurables.isEmpty()) return 0
        // For a single child the range 1..0 is empty, so the first value is returned as is; widths
        // 40, 90, 60 fold 40 → 90 → 90.
        return measurables[0].maxIntrinsicWidth(height).let { first ->
            (1..measurables.lastIndex).fold(first) { e, i ->
                measurables[i].maxIntrinsicWidth(height).let { m ->
                    if (m > e) m
                    else e
                }
            }
        }
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int,
    ): Int {
        if (measurables.isEmpty()) return 0

        return measurables[0].maxIntrinsicHeight(width).let { first ->
            (1..measurables.lastIndex).fold(first) { e, i ->
                measurables[i].maxIntrinsicHeight(width).let { m ->
                    if (m > e) m
                    else e
                }
            }
        }
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int,
    ): Int {
        if (measurables.isEmpty()) return 0
        return measurables[0].minIntrinsicWidth(height).let { first ->
            (1..measurables.lastIndex).fold(first) { e, i ->
                measurables[i].minIntrinsicWidth(height).let { m ->
                    if (m > e) m
                    else e
                }
            }
        }
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int,
    ): Int {
        if (measurables.isEmpty()) return 0

        return measurables[0].minIntrinsicHeight(width).let { first ->
            (1..measurables.lastIndex).fold(first) { e, i ->
                measurables[i].minIntrinsicHeight(width).let { m ->
                    if (m > e) m
                    else e
                }
            }
        }
    }

        /**
         * Every child gets the same incoming constraints, and width and height are maximised
         * separately, so they may come from different children: children of 100x20 and 50x80 give
         * 100x80.
         */
        override fun MeasureScope.measure(
            measurables: List<Measurable>,
            constraints: Constraints,
        ): MeasureResult {
            val placeables = measurables.map { it.measure(constraints) }
            // With no children both sizes fall back to 0, giving an empty layout.
            val maxWidth = placeables.maxByOrNull(Placeable::width)?.width ?: 0
            val maxHeight = placeables.maxByOrNull(Placeable::height)?.height ?: 0

            // Once a lookahead pass has run, only lookahead passes update the stored size
            if (isLookingAhead) {
                // The flag is set before the write, so every later main pass skips the update at
                // the else branch.
                previousIsLookingAhead = true
                state.measuredSize.value = IntSize(maxWidth, maxHeight)
            } else if (!previousIsLookingAhead) {
                // This branch runs only while no lookahead pass has been seen, so plain layouts
                // still publish their size.
                state.measuredSize.value = IntSize(maxWidth, maxHeight)
            }

            return layout(maxWidth, maxHeight) {
                // All children share the origin and are drawn in list order, so later children
                // paint over earlier ones.
                placeables.forEach { it.place(0, 0) }
            }
        }

    /**
     * Lives as long as the policy instance, and nothing in this class sets it back to false.
     */
    private var previousIsLookingAhead: Boolean = false
}
