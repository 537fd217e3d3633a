/*
 * Hosts the home screen: a two-page pager of app lists, with system apps on the first tab and the
 * user's own apps on the second, and tab titles assigned by position. It observes the
 * activity-scoped AppListViewModel for a loading flag, which shows or hides a progress overlay. It
 * also observes a refresh event, which shows an interstitial through MainActivity and then opens
 * settings. Page changes after the pager's first layout also trigger an interstitial. On resume it
 * passes true to setLockEnabled in the shared view model.
 */
package org.greenrobot.applocker.view.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.applock.AppListViewModel
import app.applock.FragmentListAdapter
import app.binding.HomeBinding
import app.resource.StringRes
import app.resource.ViewIds
import applock.applist.AppListFragment
import ads.AdHelper
import navigation.navigate
import org.greenrobot.applocker.view.MainActivity

class HomeFragment : Fragment() {

    private var _binding: HomeBinding? = null
    /**
     * Non-null view of _binding; valid only between onCreateView and onDestroyView, otherwise the
     * !! assertion throws.
     */
    private val binding get() = _binding!!
    private lateinit var pagerAdapter: FragmentListAdapter
    private val viewModel: AppListViewModel by activityViewModels()

    private fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are not stacked when the view is recreated.
        viewModel.loading.observe(viewLifecycleOwner, this::updateLoadingVisibility)
        viewModel.getRefreshEvent().observe(viewLifecycleOwner, this::onSettingsToggled)
    }

    private fun updateLoadingVisibility(loading: Boolean) {
        binding.progressContainer.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * The event's value is ignored: any emission, true or false, leads to the interstitial and
     * then to settings, unless the fragment is unusable.
     */
    private fun onSettingsToggled(event: Boolean) {
        if (AdHelper.isFragmentUnusable(this))
            return
        (activity as MainActivity).showInterstitial {
            navigateToSettings()
        }
    }

    private fun navigateToSettings() {
        findNavController().navigate(
            ViewIds.navHomeFragment,
            ViewIds.action_navHomeFragment_to_navSettingsFragment
        )
    }

    private fun setupPager() {
        // List order fixes the tab positions: index 0 is the system list and index 1 the user
        // list, matching configureTab.
        val fragList = listOf(AppListFragment.newSystemInstance(), AppListFragment.newUserInstance())
        pagerAdapter = FragmentListAdapter(this@HomeFragment, fragList)
        binding.run {
            viewPager.adapter = pagerAdapter
            TabLayoutMediator(tabLayout, viewPager) { tab, pos ->
                configureTab(tab, pos)
            }.attach()

            viewPager.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself on the first layout pass, so the page callback
                    // below is registered once per setupPager call.
                    viewPager.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // Registering only after that first layout means only page selections from
                    // then on reach the callback. Each one shows an interstitial with no follow-up
                    // action.
                    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            (activity as MainActivity).showInterstitial {

                            }
                        }
                    })
                }
            })
        }
    }

    private fun configureTab(tab: TabLayout.Tab, pos: Int) {
        // Positions other than 0 and 1 would leave a tab untitled; the adapter is given exactly
        // two fragments, so only these positions occur.
        when (pos) {
            0 -> {
                tab.setText(getString(StringRes.mn_app_lc_txt_system_apps))
            }
            1 -> {
                tab.setText(getString(StringRes.mn_app_lc_txt_your_apps))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.setLockEnabled(true)
        viewModel.setSelectedIndex(StringRes.mn_app_lc_app_name)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupPager()
        observeViewModel()
    }

}
