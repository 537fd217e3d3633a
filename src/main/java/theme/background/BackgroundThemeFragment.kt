/*
 * Lets the user pick the lock screen background from a three-column grid of 30 themes. On every
 * resume the list is rebuilt from the stored background id and submitted to the adapter. A tap
 * either clears the current mark and stores 0, or remembers the position and opens a confirm
 * dialog whose callback moves the mark and stores the chosen id. The adapter is created in
 * onViewCreated, which runs before onResume needs it, and the view binding exists only between
 * onCreateView and onDestroyView.
 */
package theme.background

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.BackgroundThemeBinding
import app.locker.pattern.ThemeConfirmDialog
import ads.AdHelper
import app.lock.AppLockPrefs
import app.lock.BackgroundTheme

class BackgroundThemeFragment : Fragment() {
    /**
     * Rebuilt on each resume, after which its entries' selected flags are changed in place, with
     * at most one true at a time.
     */
    private lateinit var backgroundThemeList: List<BackgroundThemeData>
    private lateinit var adapter: BackgroundThemeAdapter
    private var binding: BackgroundThemeBinding? = null

    /**
     * Tapped position awaiting the dialog's callback; it stays -1 until the first tap.
     */
    private var selectedPosition: Int = -1

    /**
     * Throws if called while no view exists, so it may only be used between onCreateView and
     * onDestroyView.
     */
    private fun getBinding() = binding!!

    private fun populateThemeList() {
        // If the stored id matches none of the listed themes, no cell gets marked.
        val background = AppLockPrefs.getLockBgThemePatternId(requireContext())

        backgroundThemeList = listOf(
            BackgroundThemeData(BackgroundTheme.BG1, background == BackgroundTheme.BG1.id),
            BackgroundThemeData(BackgroundTheme.BG2, background == BackgroundTheme.BG2.id),
            BackgroundThemeData(BackgroundTheme.BG3, background == BackgroundTheme.BG3.id),
            BackgroundThemeData(BackgroundTheme.BG4, background == BackgroundTheme.BG4.id),
            BackgroundThemeData(BackgroundTheme.BG5, background == BackgroundTheme.BG5.id),
            BackgroundThemeData(BackgroundTheme.BG6, background == BackgroundTheme.BG6.id),
            BackgroundThemeData(BackgroundTheme.BG7, background == BackgroundTheme.BG7.id),
            BackgroundThemeData(BackgroundTheme.BG8, background == BackgroundTheme.BG8.id),
            BackgroundThemeData(BackgroundTheme.BG9, background == BackgroundTheme.BG9.id),
            BackgroundThemeData(BackgroundTheme.BG10, background == BackgroundTheme.BG10.id),
            BackgroundThemeData(BackgroundTheme.BG11, background == BackgroundTheme.BG11.id),
            BackgroundThemeData(BackgroundTheme.BG12, background == BackgroundTheme.BG12.id),
            BackgroundThemeData(BackgroundTheme.BG13, background == BackgroundTheme.BG13.id),
            BackgroundThemeData(BackgroundTheme.BG14, background == BackgroundTheme.BG14.id),
            BackgroundThemeData(BackgroundTheme.BG15, background == BackgroundTheme.BG15.id),
            BackgroundThemeData(BackgroundTheme.BG16, background == BackgroundTheme.BG16.id),
            BackgroundThemeData(BackgroundTheme.BG17, background == BackgroundTheme.BG17.id),
            BackgroundThemeData(BackgroundTheme.BG18, background == BackgroundTheme.BG18.id),
            BackgroundThemeData(BackgroundTheme.BG19, background == BackgroundTheme.BG19.id),
            BackgroundThemeData(BackgroundTheme.BG20, background == BackgroundTheme.BG20.id),
            BackgroundThemeData(BackgroundTheme.BG21, background == BackgroundTheme.BG21.id),
            BackgroundThemeData(BackgroundTheme.BG22, background == BackgroundTheme.BG22.id),
            BackgroundThemeData(BackgroundTheme.BG23, background == BackgroundTheme.BG23.id),
            BackgroundThemeData(BackgroundTheme.BG24, background == BackgroundTheme.BG24.id),
            BackgroundThemeData(BackgroundTheme.BG25, background == BackgroundTheme.BG25.id),
            BackgroundThemeData(BackgroundTheme.BG26, background == BackgroundTheme.BG26.id),
            BackgroundThemeData(BackgroundTheme.BG27, background == BackgroundTheme.BG27.id),
            BackgroundThemeData(BackgroundTheme.BG28, background == BackgroundTheme.BG28.id),
            BackgroundThemeData(BackgroundTheme.BG29, background == BackgroundTheme.BG29.id),
            BackgroundThemeData(BackgroundTheme.BG30, background == BackgroundTheme.BG30.id)
        )
        // Each call submits fresh instances, so the diff compares them by equality and redraws
        // cells whose selected flag differs from the last list.
        adapter.submitList(backgroundThemeList)
    }

    private fun onThemeApplied() {
        if (AdHelper.isFragmentUnusable(this)) return

        // This covers -1, the value before any tap has happened.
        if (selectedPosition < 0 || selectedPosition >= backgroundThemeList.size) {
            return
        }

        // The old entry is unmarked before the new one is marked so only one stays selected. For
        // example, with the mark at 2 and confirmed position 5, entry 2 is cleared and redrawn,
        // then entry 5 is marked, its id is stored, and it is redrawn.
        val previousSelectedIndex = backgroundThemeList.indexOfFirst { it.selected }
        if (previousSelectedIndex != -1) {
            backgroundThemeList[previousSelectedIndex].selected = false
            adapter.notifyItemChanged(previousSelectedIndex)
        }
        val themeEntry = backgroundThemeList[selectedPosition]
        themeEntry.selected = true
        AppLockPrefs.setLockBgThemePatternId(requireContext(), themeEntry.lockTheme.id)
        adapter.notifyItemChanged(selectedPosition)
    }

    private fun onThemeClicked(position: Int) {
        // This is -1 when nothing is marked, so any tap then goes to the dialog. With the mark at
        // 4, tapping 4 clears it and tapping 7 opens the dialog.
        val previousSelectedIndex = backgroundThemeList.indexOfFirst { it.selected }
        val alreadySelected = previousSelectedIndex == position
        // Tapping the current theme clears the background selection
        if (alreadySelected) {
            val themeEntry = backgroundThemeList[position]
            themeEntry.selected = false
            adapter.notifyItemChanged(position)
            AppLockPrefs.setLockBgThemePatternId(requireContext(), 0)
            return
        }
        // Stored before the dialog opens because onThemeApplied takes no arguments and reads the
        // position from here.
        selectedPosition = position
        // onThemeApplied is handed over as the callback; the list and prefs stay unchanged until
        // it is invoked.
        ThemeConfirmDialog.newInstance(
            0,
            backgroundThemeList[position].lockTheme.id,
            ::onThemeApplied
        ).show(childFragmentManager, ThemeConfirmDialog::class.java.name)
    }

    private fun setupRecyclerView() {
        adapter = BackgroundThemeAdapter(::onThemeClicked)

        getBinding().backgroundThemeList.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            // The qualifier is needed because inside apply a bare adapter refers to the
            // RecyclerView's own property.
            adapter = this@BackgroundThemeFragment.adapter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BackgroundThemeBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding, since the view can be destroyed while the fragment itself stays
        // alive.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        populateThemeList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }
}
