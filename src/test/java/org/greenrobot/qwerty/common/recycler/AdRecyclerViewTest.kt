/*
 * Checks that AdRecyclerView can be created the way layout inflation creates views:
 * LayoutInflater.createView with a context and an attribute set, which needs its (Context,
 * AttributeSet) constructor.
 */
package org.greenrobot.qwerty.common.recycler

import android.view.LayoutInflater
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdRecyclerViewTest {
    @Test
    fun aLayoutCanDeclareIt() {
        val context = RuntimeEnvironment.getApplication()
        // what a layout's inflation does: the (Context, AttributeSet) constructor
        val view = LayoutInflater.from(context)
            .createView(context, AdRecyclerView::class.java.name, null, Robolectric.buildAttributeSet().build())
        assertTrue(view is AdRecyclerView)
    }
}
