/*
 * Feeds the pager one fragment per supplier, in list order, creating each fragment on demand.
 */
package onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.util.function.Supplier

class PagesAdapter(
    activity: FragmentActivity,
    private val pageList: List<Supplier<Fragment>>
) : FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): Fragment = pageList[position].get()
    override fun getItemCount(): Int = pageList.size
}
