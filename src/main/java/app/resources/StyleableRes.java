/*
 * Defines two id arrays, plus index fields that give each named entry's position in its array. The
 * CircleProgressBar_ indexes run from 0x0 to 0x10, which matches the 17 entries of
 * CircleProgressBar. CSTBlurView_blurOverlayColor, 0, selects the only entry of CSTBlurView.
 */
package app.resources;

public abstract class StyleableRes {
    public static int CircleProgressBar_drawBackgroundOutsideProgress = 0x00000000;

    public static int CircleProgressBar_line_count = 0x00000001;

    public static int CircleProgressBar_line_width = 0x00000002;

    public static int CircleProgressBar_progressMax = 0x00000003;

    public static int CircleProgressBar_progress_background_color = 0x00000004;

    public static int CircleProgressBar_progress_blur_radius = 0x00000005;

    public static int CircleProgressBar_progress_blur_style = 0x00000006;

    public static int CircleProgressBar_progress_end_color = 0x00000007;

    public static int CircleProgressBar_progress_shader = 0x00000008;

    public static int CircleProgressBar_progress_start_color = 0x00000009;

    public static int CircleProgressBar_progress_start_degree = 0x0000000a;

    public static int CircleProgressBar_progress_stroke_cap = 0x0000000b;

    public static int CircleProgressBar_progress_stroke_width = 0x0000000c;

    public static int CircleProgressBar_progress_style = 0x0000000d;

    public static int CircleProgressBar_progress_text_color = 0x0000000e;

    public static int CircleProgressBar_progress_text_size = 0x0000000f;

    /**
     * 0x10 is 16, the last slot, so this index reads 2130969689. Reordering the array without
     * updating the indexes would pair the names with the wrong ids.
     */
    public static int CircleProgressBar_progresss = 0x00000010;

    public static int CSTBlurView_blurOverlayColor = 0;

    /**
     * The arrays are public, static and not final, so writing an element or reassigning the field
     * changes the array for all readers.
     */
    public static int[] CSTBlurView =  new int[] {
            2130968720
    };

    public static int[] CircleProgressBar =  new int[] {
            2130969029,
            2130969366,
            2130969367,
            2130969675,
            2130969677,
            2130969678,
            2130969679,
            2130969680,
            2130969681,
            2130969682,
            2130969683,
            2130969684,
            2130969685,
            2130969686,
            2130969687,
            2130969688,
            2130969689
    };
}
