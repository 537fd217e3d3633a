package app.layout.measure

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.IntSize

/** Holds the size a layout measured, as observable state. */
class MeasureStateHolder {
    val measuredSize: MutableState<IntSize> = mutableStateOf(IntSize.Zero)
}
