/*
 * Describes how an ad banner should look and lets callers assemble that description step by step.
 * Builder collects flags, sizes and resolved colors in its own fields, and each setter returns the
 * same Builder so calls can be chained. build() copies the current values into a new BannerStyle
 * in constructor order. Color setters resolve resource ids through a Context that the Builder
 * holds only weakly, so that Context must still be alive when they are called. Margin carries two
 * shared presets for horizontal and vertical spacing.
 */
package ads

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference

/**
 * The constructor is private, so instances come from Builder.build(). The var properties can still
 * be reassigned on an instance after it is built.
 */
class BannerStyle private constructor(
    val isShowTitle: Boolean,
    val isShowStroke: Boolean,
    val isEnableShadow: Boolean,
    val isFullWidth: Boolean,
    var cornerRadius: Int?,
    val iconSize: Int,
    val margin: Margin?,
    var icon: Drawable?,
    val backgroundColor: Int?,
    var iconTint: Int?,
    var background: Drawable?,
    val strokeColor: Int?,
    var strokeWidth: Int?,
    var padding:Int? ,
    var accentColor: Int?,
    val textColor: Int?,
    val divider: Drawable?,
    val elevation: Int,
    val height: Int,
) {
    /**
     * Both presets are created once in the companion object, and every read of presetSmall or
     * presetNone returns that same instance. Equality is by value, since Margin is a data class.
     */
    data class Margin(val horizontalMargin: Int, val verticalMargin: Int) {
        companion object {
            private val none: Margin = Margin(0, 0)

            private val small: Margin = Margin(5, 5)

            @JvmStatic
            val presetSmall: Margin
                get() = small

            @JvmStatic
            val presetNone: Margin
                get() = none
        }
    }

    class Builder constructor(context: Context) {
        /**
         * Holding the Context weakly means the Builder does not keep it alive. Once it is
         * collected, get() returns null, and setBackgroundColor and setStrokeColor leave their
         * fields unchanged, while setTextColor sets textColor to null.
         */
        private val contextRef: WeakReference<Context> = WeakReference(context)

        private var isShowTitle: Boolean = false
        private var isShowStroke: Boolean = false
        private var isEnableShadow: Boolean = false
        private var isFullWidth: Boolean = false

        private var cornerRadius: Int? = null
        /**
         * Until setIconSize is called, built styles carry an iconSize of 2. Elevation and height
         * default to 0, and every nullable field defaults to null.
         */
        private var iconSize: Int = 2
        private var margin: Margin? = null

        private var icon: Drawable? = null
        private var backgroundColor: Int? = null
        private var iconTint: Int? = null
        private var background: Drawable? = null

        private var strokeColor: Int? = null
        private var strokeWidth: Int? = null
        private var padding: Int? = null
        private var accentColor: Int? = null
        private var textColor: Int? = null
        private var divider: Drawable? = null

        private var elevation: Int = 0

        private var height = 0

        /**
         * Each call creates a new BannerStyle from the current field values, so the Builder can be
         * adjusted and built again. Drawable fields are passed as references.
         */
        fun build(): BannerStyle {
            val bannerStyle =
                BannerStyle(
                    isShowTitle,
                    isShowStroke,
                    isEnableShadow,
                    isFullWidth,
                    cornerRadius,
                    iconSize,
                    margin,
                    icon,
                    backgroundColor,
                    iconTint,
                    background,
                    strokeColor,
                    strokeWidth,
                    padding,
                    accentColor,
                    textColor,
                    divider,
                    elevation,
                    height,
                )
            return bannerStyle
        }

        /**
         * The margin used is Margin.presetNone, which is 0 horizontal and 0 vertical. Without this
         * call, margin stays null.
         */
        fun withDefaultMargin(): Builder {
            this.margin = Margin.presetNone
            return this
        }

        fun setBackgroundColor(colorRes: Int): Builder {
            // With no live Context, neither backgroundColor nor strokeColor changes. To give the
            // border its own color, call setStrokeColor after this, since this method overwrites
            // strokeColor.
            contextRef.get()?.let { ctx ->
                val color = ContextCompat.getColor(ctx, colorRes)
                this.backgroundColor = color
                this.strokeColor = color // garde en cohérence
            }
            return this
        }

        fun setStrokeColor(colorRes: Int): Builder {
            contextRef.get()?.let { ctx ->
                this.strokeColor = ContextCompat.getColor(ctx, colorRes)
            }
            return this
        }

        fun setTextColor(colorRes: Int): Builder {
            this.textColor = contextRef.get()?.let { ContextCompat.getColor(it, colorRes) }
            return this
        }

        fun setCornerRadius(colorRes: Int): Builder {
            this.cornerRadius = contextRef.get()?.let { ContextCompat.getColor(it, colorRes) }
            return this
        }

        fun enableBorder(): Builder {
            this.isShowStroke = true
            return this
        }

        fun enableShadow(): Builder {
            this.isEnableShadow = true
            return this
        }

        fun enableFullWidth(): Builder {
            this.isFullWidth = true
            return this
        }

        fun enableTitle(): Builder {
            this.isShowTitle = true
            return this
        }

        /**
         * The value is stored as given, with no range check.
         */
        fun setIconSize(iconSize: Int): Builder {
            this.iconSize = iconSize
            return this
        }

        /**
         * Turns on all four flags (title, border, shadow and full width) through the chained
         * enable calls. No method on this Builder turns them off again.
         */
        fun applyAll(): Builder {
            return enableTitle().enableBorder().enableShadow().enableFullWidth()
        }

        fun setElevation(elevation: Int): Builder {
            this.elevation = elevation
            return this
        }
    }
}
