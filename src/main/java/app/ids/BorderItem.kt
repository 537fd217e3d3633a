package app.ids

import android.graphics.drawable.Drawable

/** A border colour preset: its gradient colours, its thumbnail, and whether it is the chosen one. */
class BorderItem(val colors: IntArray, var selected: Boolean, val thumb: Drawable) {
    /** Unique per item: two presets may hold the same colours. */
    val id: Int = nextId++

    private companion object {
        var nextId = 0
    }
}
