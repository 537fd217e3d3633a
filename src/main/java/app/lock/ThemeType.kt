/*
 * Lists eight lock-screen pattern themes, each setting every field itself, since the constructor
 * has no defaults. Unlike the background palettes, the dots here are drawables, and all themes but
 * EMOJI share one error dot.
 */
package app.lock

import app.resource.DrawableIds
import resources.Colors

/**
 * Pattern themes of the lock screen. [id] is what AppLockPrefs stores (0 = no theme); [previewImage]
 * is the cell in the theme list, [imageRes] the lock-screen background; the three dot drawables and
 * the line and text colours style the pattern view.
 */
enum class ThemeType(
    val id: Int,
    val previewImage: Int,
    val imageRes: Int,
    val defaultItem: Int,
    val selectedItem: Int,
    val errorItem: Int,
    val lineColor: Int,
    val textColor: Int
) {
    /**
     * EMOJI is the only theme with its own error drawable and the only one on mn_app_lc_bg_main;
     * the other seven use bg_1 to bg_7 in id order, that is bg_(id - 1).
     */
    EMOJI(
        1, DrawableIds.mn_app_lc_locktheme_1, DrawableIds.mn_app_lc_bg_main,
        DrawableIds.mn_app_lc_pass_emoji, DrawableIds.mn_app_lc_pass_emoji_active, DrawableIds.mn_app_lc_pass_emoji_wrong,
        Colors.mn_app_lc_lineEmojiColor, Colors.mn_app_lc_white_text
    ),
    SPACE_SHIP(
        2, DrawableIds.mn_app_lc_locktheme_2, DrawableIds.mn_app_lc_bg_1,
        DrawableIds.mn_app_lc_pass_shine, DrawableIds.mn_app_lc_pass_shine_active, DrawableIds.mn_app_lc_bg_pattern_error_dot,
        Colors.mn_app_lc_lineRocketColor, Colors.mn_app_lc_white_text
    ),
    PLANETS(
        3, DrawableIds.mn_app_lc_locktheme_3, DrawableIds.mn_app_lc_bg_2,
        DrawableIds.mn_app_lc_pass_planet, DrawableIds.mn_app_lc_pass_planet_active, DrawableIds.mn_app_lc_bg_pattern_error_dot,
        Colors.mn_app_lc_linePlanetColor, Colors.mn_app_lc_white_text
    ),
    MOON(
        4, DrawableIds.mn_app_lc_locktheme_4, DrawableIds.mn_app_lc_bg_3,
        DrawableIds.mn_app_lc_ic_moon, DrawableIds.mn_app_lc_ic_moon_active, DrawableIds.mn_app_lc_bg_pattern_error_dot,
        Colors.mn_app_lc_lineMoonColor, Colors.mn_app_lc_white_text
    ),
    RED_SKY(
        5, DrawableIds.mn_app_lc_locktheme_5, DrawableIds.mn_app_lc_bg_4,
        DrawableIds.mn_app_lc_pass_blob, DrawableIds.mn_app_lc_pass_blob_active, DrawableIds.mn_app_lc_bg_pattern_error_dot,
        Colors.mn_app_lc_lineBlobColor, Colors.mn_app_lc_white_text
    ),
    /**
     * PLANE_DRAWING's selected dot is mn_app_lc_pass_plane rather than a circle drawable, and its
     * line colour is named after its black default dot.
     */
    PLANE_DRAWING(
        6, DrawableIds.mn_app_lc_locktheme_6, DrawableIds.mn_app_lc_bg_5,
        DrawableIds.mn_app_lc_pass_circle_black, DrawableIds.mn_app_lc_pass_plane, DrawableIds.mn_app_lc_bg_pattern_error_dot,
        Colors.mn_app_lc_lineBlackCircleColor, Colors.mn_app_lc_white_text
    ),
    /**
     * DROP_DRAWING and CHILD_DRAWING use the same two circle drawables, swapped: white by default
     * and purple when selected here, and the reverse below; each line colour is named after its
     * selected circle.
     */
    DROP_DRAWING(
        7, DrawableIds.mn_app_lc_locktheme_7, DrawableIds.mn_app_lc_bg_6,
        DrawableIds.mn_app_lc_pass_circle_white, DrawableIds.mn_app_lc_pass_circle_purple, DrawableIds.mn_app_lc_bg_pattern_error_dot,
        Colors.mn_app_lc_linePurpleCircleColor, Colors.mn_app_lc_white_text
    ),
    /**
     * Like the other seven themes, CHILD_DRAWING passes mn_app_lc_white_text as textColor.
     */
    CHILD_DRAWING(
        8, DrawableIds.mn_app_lc_locktheme_8, DrawableIds.mn_app_lc_bg_7,
        DrawableIds.mn_app_lc_pass_circle_purple, DrawableIds.mn_app_lc_pass_circle_white, DrawableIds.mn_app_lc_bg_pattern_error_dot,
        Colors.mn_app_lc_lineWhiteCircleColor, Colors.mn_app_lc_white_text
    )
}
