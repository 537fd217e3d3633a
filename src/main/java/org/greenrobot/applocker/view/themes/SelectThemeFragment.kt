/*
 * Shows a two-page tabbed pager for picking a lock theme and a background, and updates the
 * activity-scoped view model while visible. onCreateView inflates the binding, onViewCreated then
 * builds the pager, and onDestroyView drops the binding, so the view is usable only between those
 * calls. Each page change asks the hosting activity to show an interstitial, so this fragment must
 * be hosted by MainActivity.
 */
package org.greenrobot.applocker.view.themes

import app.locker.pattern.PatternFragmentAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import theme.background.BackgroundThemeFragment
import com.google.android.material.tabs.TabLayoutMediator
import app.binding.FragmentSelectThemeBinding
import app.theme.picker.ThemeFragment
import org.greenrobot.applocker.view.MainActivity
import app.resource.StringRes
import app.applock.AppListViewModel

class SelectThemeFragment : Fragment() {

    private lateinit var pagerAdapter: PatternFragmentAdapter
    // Shared with the hosting activity
    private val viewModel: AppListViewModel by activityViewModels()

    private var _binding: FragmentSelectThemeBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, when the backing field is null.
     */
    private val binding get() = _binding!!


    private fun setupViewPager() {
        val mList =
            listOf(ThemeFragment(), BackgroundThemeFragment())

        pagerAdapter = PatternFragmentAdapter(this, mList)

        binding.apply {
            themesPager.adapter = pagerAdapter
            // Tab titles follow the list order, with 0 for the theme page and 1 for the background
            // page, so reordering mList means changing this mapping too.
            TabLayoutMediator(mainTabLayout, themesPager) { tab, position ->
                when (position) {
                    0 -> tab.text = getString(StringRes.mn_app_lc_txt_lock_theme)
                    1 -> tab.text = getString(StringRes.mn_app_lc_txt_background)
                }
            }.attach()

            themesPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                override fun onPageSelected(position: Int) {
                    (activity as MainActivity).showInterstitial { }
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentSelectThemeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, which the fragment can outlive.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen sets the lock flag and the selected
        // index in the shared model again.
        viewModel.setLockEnabled(false)
        viewModel.setSelectedIndex(StringRes.mn_app_lc_theme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
    }

}
