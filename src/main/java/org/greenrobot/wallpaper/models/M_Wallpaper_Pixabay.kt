/*
 * Wraps one search response: hit totals and the array of image records.
 */
package org.greenrobot.wallpaper.models

import androidx.annotation.Keep

@Keep
class M_Wallpaper_Pixabay(
        val total: Long,
        var totalHits: Long,
        var hits: Array<M_Photos_Pixabay>
)
