package org.greenrobot.rate

/**
 * Counts calls per tag in memory only, so counts start again at 1 after clearCounts or in a new
 * process.
 */
object TagCounter {
    private val tagCounts: MutableMap<String?, Int?> = LinkedHashMap()

    private fun getCount(tag: String?): Int = tagCounts[tag] ?: 0

    fun increment(tag: String): Int {
        val count = getCount(tag) + 1
        tagCounts[tag] = count
        return count
    }

    @JvmStatic
    fun clearCounts() {
        tagCounts.clear()
    }
}
