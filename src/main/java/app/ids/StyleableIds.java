/*
 * Re-exports the BorderView styleable entries as static fields: the array goes to
 * obtainStyledAttributes, and each index field picks one attribute out of the resulting
 * TypedArray.
 */
package app.ids;

import com.dornerex.callscreen.R;

/** The BorderView attributes (res/values/attrs_edgewall.xml): the array and the index of each attribute in it. */
public abstract class StyleableIds {
    /**
     * Every index below is a position in this array, so the indices hold only for a TypedArray
     * obtained with this exact array.
     */
    public static int[] BorderViewStyle = R.styleable.BorderViewStyle;
    public static int BorderViewStyle_bottomFullnessNotch = R.styleable.BorderViewStyle_bottomFullnessNotch;
    public static int BorderViewStyle_bottomRadius = R.styleable.BorderViewStyle_bottomRadius;
    public static int BorderViewStyle_bottomRadiusNotch = R.styleable.BorderViewStyle_bottomRadiusNotch;
    public static int BorderViewStyle_desaturationOfImage = R.styleable.BorderViewStyle_desaturationOfImage;
    public static int BorderViewStyle_heightOfNotch = R.styleable.BorderViewStyle_heightOfNotch;
    public static int BorderViewStyle_imageEnable = R.styleable.BorderViewStyle_imageEnable;
    public static int BorderViewStyle_notchEnable = R.styleable.BorderViewStyle_notchEnable;
    public static int BorderViewStyle_sizeOfBorder = R.styleable.BorderViewStyle_sizeOfBorder;
    public static int BorderViewStyle_speedOfCycle = R.styleable.BorderViewStyle_speedOfCycle;
    /**
     * Example: getDimension(BorderViewStyle_topRadius, default) on that TypedArray reads the
     * topRadius attribute, or returns the default when the view's XML omits it.
     */
    public static int BorderViewStyle_topRadius = R.styleable.BorderViewStyle_topRadius;
    public static int BorderViewStyle_topRadiusNotch = R.styleable.BorderViewStyle_topRadiusNotch;
    public static int BorderViewStyle_visibilityOfImage = R.styleable.BorderViewStyle_visibilityOfImage;
    public static int BorderViewStyle_widthOfNotch = R.styleable.BorderViewStyle_widthOfNotch;
}
