package util

import com.dornerex.callscreen.R

/** The answer/decline button styles (Lottie raw files) a theme can use; a theme keeps the index. */
object ThemeAnimations {
    class Item(val yesAnimation: Int, val noAnimation: Int)

    private val items = listOf(
        Item(R.raw.mn_cst_answer_1, R.raw.mn_cst_decline_1),
        Item(R.raw.mn_cst_answer_2, R.raw.mn_cst_decline_2),
        Item(R.raw.mn_cst_answer_3, R.raw.mn_cst_decline_3),
    )

    fun items(): List<Item> = items
}
