/*
 * Suspend function value that passes each PagingData it receives to the given
 * LikedBackgroundAdapter through submitData, so the adapter displays that stream of pages.
 */
package org.greenrobot.callscreenthemes.ui.home

import app.themepicker.LikedBackgroundAdapter
import androidx.paging.PagingData
import org.greenrobot.callscreenthemes.model.Background

internal class CollectLikesCoroutine(
    private val adapter: LikedBackgroundAdapter,
) : suspend (PagingData<Background>) -> Unit {
    override suspend fun invoke(pagingData: PagingData<Background>) {
        adapter.submitData(pagingData)
    }
}
