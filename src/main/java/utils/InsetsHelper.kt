/*
 * Every listener set here hands the view and insets to the caller's block and then returns the
 * insets unconsumed. The other functions read the system-bar or keyboard insets and write them as
 * padding or margins. Most of the names are aliases that just call one of these few functions.
 */
package utils

import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

// Window insets for edge-to-edge screens: a listener per view, the system-bar and keyboard insets,
// and padding/margins set from them. The callers name the same things in several ways.
object InsetsHelper {

    /**
     * Setting a listener replaces any listener already on the view, so a view keeps only the last
     * block given through any of these names.
     */
    fun setOnApplyInsets(view: View, block: (View, WindowInsetsCompat) -> Unit) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            block(v, insets)
            // Returning the same insets rather than consuming them lets them keep passing down to
            // child views.
            insets
        }
    }

    fun setOnApplyInsetsListener(view: View, block: (View, WindowInsetsCompat) -> Unit) = setOnApplyInsets(view, block)
    fun doOnApplyWindowInsets(view: View, block: (View, WindowInsetsCompat) -> Unit) = setOnApplyInsets(view, block)
    fun listen(view: View, block: (View, WindowInsetsCompat) -> Unit) = setOnApplyInsets(view, block)
    fun setupInsets(view: View, block: (View, WindowInsetsCompat) -> Unit) = setOnApplyInsets(view, block)
    fun onApplyInsets(view: View, block: (View, WindowInsetsCompat) -> Unit) = setOnApplyInsets(view, block)

    fun systemInsets(insets: WindowInsetsCompat): Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
    fun getSystemInsets(insets: WindowInsetsCompat) = systemInsets(insets)
    fun getSystemBarsInsets(insets: WindowInsetsCompat) = systemInsets(insets)

    fun imeInsets(insets: WindowInsetsCompat): Insets = insets.getInsets(WindowInsetsCompat.Type.ime())
    fun getImeInsets(insets: WindowInsetsCompat) = imeInsets(insets)

    /**
     * Values are in pixels. For example, a 63 px status bar gives topInset 63, and topInsets gives
     * Insets(0, 63, 0, 0).
     */
    fun topInset(insets: WindowInsetsCompat) = systemInsets(insets).top
    fun bottomInset(insets: WindowInsetsCompat) = systemInsets(insets).bottom
    fun topInsets(insets: WindowInsetsCompat): Insets = Insets.of(0, topInset(insets), 0, 0)
    fun bottomInsets(insets: WindowInsetsCompat): Insets = Insets.of(0, 0, 0, bottomInset(insets))

    /**
     * Replaces all four paddings, discarding any padding set in XML. Calling this again from a
     * listener sets the same values; it does not add to them.
     */
    fun applyPadding(view: View, insets: Insets) = view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
    /**
     * Only the top changes; the other three sides keep their current padding.
     */
    fun applyTopInset(view: View, top: Int) = view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
    fun applyBottomInset(view: View, bottom: Int) = view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
    /**
     * The JVM name avoids a clash: as a member of this object, the extension compiles to the same
     * (View, int) signature as the two-argument applyTopInset.
     */
    @JvmName("applyTopInsetOf") fun View.applyTopInset(top: Int) = applyTopInset(this, top)
    @JvmName("applyBottomInsetOf") fun View.applyBottomInset(bottom: Int) = applyBottomInset(this, bottom)

    /** Moves the view down by [px] (its top margin). */
    fun offsetTop(view: View, px: Int) {
        // A view whose layout params do not support margins is left unchanged, with no error.
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.topMargin = px
        // Setting layoutParams again requests a layout, so the new margin takes effect.
        view.layoutParams = params
    }

    fun applyMargins(view: View, insets: Insets) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.setMargins(insets.left, insets.top, insets.right, insets.bottom)
        view.layoutParams = params
    }

    fun applyMargin(view: View, insets: Insets) = applyMargins(view, insets)
}
