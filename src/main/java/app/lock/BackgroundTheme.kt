/*
 * Lists thirty lock-screen backgrounds, BG1 to BG30, each pairing a background drawable with one
 * of nine dot palettes that repeat in a fixed cycle down the list. Every entry passes only five
 * arguments, so none overrides lineColor or textColor.
 */
package app.lock

import app.resource.DrawableIds
import resources.Colors

/**
 * Background themes of the lock screen. [id] is what AppLockPrefs stores (0 = no background); [imageRes]
 * is the background image. Each background colours the built-in pattern dots with one palette
 * (default, selected, error); the line takes the selected colour and the text stays white.
 */
enum class BackgroundTheme(
    val id: Int,
    val imageRes: Int,
    val defaultItemColor: Int,
    val itemSelectedColor: Int,
    val itemErrorColor: Int,
    val lineColor: Int = itemSelectedColor,
    val textColor: Int = Colors.mn_app_lc_white_text
) {
    /**
     * id runs 1 to 30 in declaration order and matches the drawable number, so here id equals
     * ordinal + 1; because id is written out, reordering entries would not change what is stored,
     * and no entry has id 0.
     */
    BG1(1, DrawableIds.mn_app_lc_background_1, Colors.mn_app_lc_passBlueDefault, Colors.mn_app_lc_passBlueSelected, Colors.mn_app_lc_passBlueError),
    BG2(2, DrawableIds.mn_app_lc_background_2, Colors.mn_app_lc_passGYellowDefault, Colors.mn_app_lc_passGYellowSelected, Colors.mn_app_lc_passGYellowError),
    BG3(3, DrawableIds.mn_app_lc_background_3, Colors.mn_app_lc_passGreenDefault, Colors.mn_app_lc_passGreenSelected, Colors.mn_app_lc_passGreenError),
    /**
     * BG4 carries the Orange palette, which comes back only at BG13 and BG22.
     */
    BG4(4, DrawableIds.mn_app_lc_background_4, Colors.mn_app_lc_passOrangeDefault, Colors.mn_app_lc_passOrangeSelected, Colors.mn_app_lc_passOrangeError),
    /**
     * BG5 uses PBlue, a palette separate from the Blue used at BG1.
     */
    BG5(5, DrawableIds.mn_app_lc_background_5, Colors.mn_app_lc_passPBlueDefault, Colors.mn_app_lc_passPBlueSelected, Colors.mn_app_lc_passPBlueError),
    BG6(6, DrawableIds.mn_app_lc_background_6, Colors.mn_app_lc_passPinkDefault, Colors.mn_app_lc_passPinkSelected, Colors.mn_app_lc_passPinkError),
    BG7(7, DrawableIds.mn_app_lc_background_7, Colors.mn_app_lc_passPurpleDefault, Colors.mn_app_lc_passPurpleSelected, Colors.mn_app_lc_passPurpleError),
    BG8(8, DrawableIds.mn_app_lc_background_8, Colors.mn_app_lc_passTurquoiseDefault, Colors.mn_app_lc_passTurquoiseSelected, Colors.mn_app_lc_passTurquoiseError),
    /**
     * BG9 closes the cycle of nine palettes: Blue, GYellow, Green, Orange, PBlue, Pink, Purple,
     * Turquoise, Yellow; BG n uses palette number (n - 1) mod 9, counting from 0.
     */
    BG9(9, DrawableIds.mn_app_lc_background_9, Colors.mn_app_lc_passYellowDefault, Colors.mn_app_lc_passYellowSelected, Colors.mn_app_lc_passYellowError),
    /**
     * BG10 starts the cycle again with Blue, so it shares its dot colours with BG1, BG19 and BG28
     * and differs from them only in imageRes.
     */
    BG10(10, DrawableIds.mn_app_lc_background_10, Colors.mn_app_lc_passBlueDefault, Colors.mn_app_lc_passBlueSelected, Colors.mn_app_lc_passBlueError),
    BG11(11, DrawableIds.mn_app_lc_background_11, Colors.mn_app_lc_passGYellowDefault, Colors.mn_app_lc_passGYellowSelected, Colors.mn_app_lc_passGYellowError),
    BG12(12, DrawableIds.mn_app_lc_background_12, Colors.mn_app_lc_passGreenDefault, Colors.mn_app_lc_passGreenSelected, Colors.mn_app_lc_passGreenError),
    BG13(13, DrawableIds.mn_app_lc_background_13, Colors.mn_app_lc_passOrangeDefault, Colors.mn_app_lc_passOrangeSelected, Colors.mn_app_lc_passOrangeError),
    BG14(14, DrawableIds.mn_app_lc_background_14, Colors.mn_app_lc_passPBlueDefault, Colors.mn_app_lc_passPBlueSelected, Colors.mn_app_lc_passPBlueError),
    BG15(15, DrawableIds.mn_app_lc_background_15, Colors.mn_app_lc_passPinkDefault, Colors.mn_app_lc_passPinkSelected, Colors.mn_app_lc_passPinkError),
    BG16(16, DrawableIds.mn_app_lc_background_16, Colors.mn_app_lc_passPurpleDefault, Colors.mn_app_lc_passPurpleSelected, Colors.mn_app_lc_passPurpleError),
    /**
     * Example: BG17 gives (17 - 1) mod 9 = 7, the eighth palette, Turquoise, the same palette as
     * BG8 and BG26.
     */
    BG17(17, DrawableIds.mn_app_lc_background_17, Colors.mn_app_lc_passTurquoiseDefault, Colors.mn_app_lc_passTurquoiseSelected, Colors.mn_app_lc_passTurquoiseError),
    BG18(18, DrawableIds.mn_app_lc_background_18, Colors.mn_app_lc_passYellowDefault, Colors.mn_app_lc_passYellowSelected, Colors.mn_app_lc_passYellowError),
    BG19(19, DrawableIds.mn_app_lc_background_19, Colors.mn_app_lc_passBlueDefault, Colors.mn_app_lc_passBlueSelected, Colors.mn_app_lc_passBlueError),
    BG20(20, DrawableIds.mn_app_lc_background_20, Colors.mn_app_lc_passGYellowDefault, Colors.mn_app_lc_passGYellowSelected, Colors.mn_app_lc_passGYellowError),
    BG21(21, DrawableIds.mn_app_lc_background_21, Colors.mn_app_lc_passGreenDefault, Colors.mn_app_lc_passGreenSelected, Colors.mn_app_lc_passGreenError),
    BG22(22, DrawableIds.mn_app_lc_background_22, Colors.mn_app_lc_passOrangeDefault, Colors.mn_app_lc_passOrangeSelected, Colors.mn_app_lc_passOrangeError),
    BG23(23, DrawableIds.mn_app_lc_background_23, Colors.mn_app_lc_passPBlueDefault, Colors.mn_app_lc_passPBlueSelected, Colors.mn_app_lc_passPBlueError),
    BG24(24, DrawableIds.mn_app_lc_background_24, Colors.mn_app_lc_passPinkDefault, Colors.mn_app_lc_passPinkSelected, Colors.mn_app_lc_passPinkError),
    /**
     * BG25 is the last Purple entry; the others are BG7 and BG16.
     */
    BG25(25, DrawableIds.mn_app_lc_background_25, Colors.mn_app_lc_passPurpleDefault, Colors.mn_app_lc_passPurpleSelected, Colors.mn_app_lc_passPurpleError),
    BG26(26, DrawableIds.mn_app_lc_background_26, Colors.mn_app_lc_passTurquoiseDefault, Colors.mn_app_lc_passTurquoiseSelected, Colors.mn_app_lc_passTurquoiseError),
    /**
     * BG27 closes the third full cycle; from BG28 on, only the first three palettes are used
     * again.
     */
    BG27(27, DrawableIds.mn_app_lc_background_27, Colors.mn_app_lc_passYellowDefault, Colors.mn_app_lc_passYellowSelected, Colors.mn_app_lc_passYellowError),
    /**
     * BG28 is the fourth Blue entry, after BG1, BG10 and BG19.
     */
    BG28(28, DrawableIds.mn_app_lc_background_28, Colors.mn_app_lc_passBlueDefault, Colors.mn_app_lc_passBlueSelected, Colors.mn_app_lc_passBlueError),
    BG29(29, DrawableIds.mn_app_lc_background_29, Colors.mn_app_lc_passGYellowDefault, Colors.mn_app_lc_passGYellowSelected, Colors.mn_app_lc_passGYellowError),
    /**
     * The list ends after the third palette of the fourth cycle, so Blue, GYellow and Green have
     * four entries each and the other six palettes have three.
     */
    BG30(30, DrawableIds.mn_app_lc_background_30, Colors.mn_app_lc_passGreenDefault, Colors.mn_app_lc_passGreenSelected, Colors.mn_app_lc_passGreenError)
}
