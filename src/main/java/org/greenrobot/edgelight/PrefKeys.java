/*
 * Names the keys under which the wallpaper engine reads its settings and matches changes in its
 * listener. Every stored value is an int except the two enable flags, the new-image flag and the
 * gradient color string.
 */
package org.greenrobot.edgelight;

/**
 * Shared preferences keys.
 */
public abstract class PrefKeys {

    static String enableNotchKey = "PREF_ENABLE_NOTCH";
    static String radiusTopKey = "PREF_RADIUS_TOP";
    static String radiusBottomKey = "PREF_RADIUS_BOTTOM";
    static String notchWidthKey = "PREF_NOTCH_WIDTH";
    static String notchHeightKey = "PREF_NOTCH_HEIGHT";
    static String notchRadiusTopKey = "PREF_NOTCH_RADIUS_TOP";
    static String notchRadiusBottomKey = "PREF_NOTCH_RADIUS_BOTTOM";
    static String notchFullnessBottomKey = "PREF_NOTCH_FULLNESS_BOTTOM";
    /**
     * Set to true to make the engine reload the image; the engine writes false again 2 s later.
     */
    static String hasNewImageKey = "PREF_HAS_NEW_IMAGE";
    /**
     * Ints joined by "_", one per gradient color.
     */
    static String borderGradientColorsKey = "PREF_BORDER_GRADIENT_COLORS";
    /**
     * Width used while locked; the engine blends toward the borderSizeKey value as the screen
     * unlocks.
     */
    static String borderSizeLockscreenKey = "PREF_BORDER_SIZE_LOCKSCREEN";
    static String borderSizeKey = "PREF_BORDER_SIZE";
    static String enableImageKey = "PREF_ENABLE_IMAGE";
    static String imageDesaturationLockedKey = "PREF_IMAGE_DESATURATION_LOCKED";
    static String imageDesaturationUnlockedKey = "PREF_IMAGE_DESATURATION_UNLOCKED";
    static String imageVisibilityLockedKey = "PREF_IMAGE_VISIBILITY_LOCKED";
    static String imageVisibilityUnlockedKey = "PREF_IMAGE_VISIBILITY_UNLOCKED";
    static String cycleSpeedKey = "PREF_CYCLE_SPEED";
}
