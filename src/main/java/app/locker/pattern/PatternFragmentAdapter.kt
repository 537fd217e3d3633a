/*
 * Serves a fixed list of fragments to a ViewPager2 page by page, with the page count equal to the
 * list size and each position returning the list element at that index.
 */
package app.locker.pattern

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class PatternFragmentAdapter(
    fragment: Fragment,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

}
