/*
 * Lets the user pick a lock screen theme from a three-column grid of previews. Each resume
 * rebuilds the list from the stored theme id and submits it to the adapter. Tapping the selected
 * theme clears it and stores 0. Tapping another theme records its index and opens a confirm
 * dialog. The theme is stored and the check mark moved only when that dialog calls back.
 */
package app.theme.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.LockThemeBinding
import app.lock.AppLockPrefs
import app.lock.ThemeType
import app.locker.pattern.ThemeConfirmDialog
import ads.AdHelper

/**
 * ThemeFragment is a fragment that lets the user pick a lock screen theme.
 */

class ThemeFragment : Fragment() {

    private var binding: LockThemeBinding? = null
    /**
     * Throws if used outside the span from onCreateView to onDestroyView, because binding is null
     * there.
     */
    private val requireBinding
        get() = binding!!

    private lateinit var lockThemeList: List<LockThemeData>

    private lateinit var adapter: ThemeAdapter
    /**
     * Index waiting for dialog confirmation; -1 until a non-selected theme is tapped.
     */
    private var selectedIndex = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LockThemeBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding on each resume picks up any theme id stored while the fragment was paused.
        populateThemes()
    }

    private fun setupRecycler() {
        adapter = ThemeAdapter(::onThemeClicked)

        requireBinding.apply {
            themesList.layoutManager = GridLayoutManager(requireContext(), 3)
            themesList.adapter = adapter
        }
    }

    private fun populateThemes() {
        val currentTheme = AppLockPrefs.getLockThemePatternId(requireContext())
        // An item is selected when its id equals the stored id, so at most one is marked if ids
        // are distinct.
        lockThemeList = listOf(
            LockThemeData(ThemeType.EMOJI, currentTheme == ThemeType.EMOJI.id),
            LockThemeData(ThemeType.SPACE_SHIP, currentTheme == ThemeType.SPACE_SHIP.id),
            LockThemeData(ThemeType.PLANETS, currentTheme == ThemeType.PLANETS.id),
            LockThemeData(ThemeType.MOON, currentTheme == ThemeType.MOON.id),
            LockThemeData(ThemeType.RED_SKY, currentTheme == ThemeType.RED_SKY.id),
            LockThemeData(ThemeType.PLANE_DRAWING, currentTheme == ThemeType.PLANE_DRAWING.id),
            LockThemeData(ThemeType.DROP_DRAWING, currentTheme == ThemeType.DROP_DRAWING.id),
            LockThemeData(ThemeType.CHILD_DRAWING, currentTheme == ThemeType.CHILD_DRAWING.id),
        )
        adapter.submitList(lockThemeList)
    }

    private fun onThemeClicked(position: Int) {
        // -1 when nothing is selected, which never equals a valid position.
        val selectedTheme = lockThemeList.indexOfFirst { it.selected }
        // Remove selected one
        if (selectedTheme == position) {
            // The flag is changed on the list the adapter holds, so submitList would see no
            // change; notifyItemChanged forces the rebind.
            lockThemeList[position].selected = false
            adapter.notifyItemChanged(position)
            // clear theme pattern
            AppLockPrefs.setLockThemePatternId(requireContext(), 0)
        } else {
            // Open the theme dialog; the theme is applied from its callback
            selectedIndex = position
            ThemeConfirmDialog.newInstance(
                lockThemeList[position].lockTheme.id,
                0,
                ::onThemeApplied)
                .show(
                    childFragmentManager,
                    ThemeConfirmDialog::class.java.name
                )

        }
    }

    // Apply the selected theme
    private fun onThemeApplied() {
        // Returns early when AdHelper reports the fragment unusable, so the dialog callback does
        // not touch state in that case.
        if (AdHelper.isFragmentUnusable(this)) return

        // Guards against a callback arriving with no pending index or an index beyond the list.
        if (selectedIndex < 0 || selectedIndex >= lockThemeList.size) return
        // Remove previous theme
        val previousThemeIndex = lockThemeList.indexOfFirst {
            it.selected
        }
        // The old check mark is cleared first, keeping at most one selected item.
        if (previousThemeIndex != -1) {
            lockThemeList[previousThemeIndex].selected = false
            adapter.notifyItemChanged(previousThemeIndex)
        }
        lockThemeList[selectedIndex].selected = true
        // The id is stored before the final rebind, so a later resume rebuilds the list with this
        // theme marked.
        AppLockPrefs.setLockThemePatternId(
            requireContext(),
            lockThemeList[selectedIndex].lockTheme.id
        )
        adapter.notifyItemChanged(selectedIndex)
    }

}
