/*
 * Shows the ringtone category list: on view creation it asks CategoriesViewModel to load
 * categories, observes the category and search results, and fills a RecyclerView through
 * CategoriesAdapter. The loaded list is kept in categories so that typing three or more characters
 * filters it by a case-insensitive name match, while shorter input brings back the full list.
 * Tapping a category runs the activity's interstitial and then navigates to the ringtone list with
 * that category in a bundle. A non-null search result opens RingtonePickerDialog, and a null
 * result from either observer shows an error toast.
 */
package org.greenrobot.ringotone.categories

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import categorylist.CategoriesAdapter
import categorylist.CategoriesViewModel
import app.databinding.FragmentCategoriesBinding
import navigation.navigate
import org.greenrobot.ringotone.RingoToneActivity
import org.greenrobot.ringotone.api.RingoTone
import org.greenrobot.ringotone.api.ToneCategory
import com.dornerex.callscreen.R
import app.ringtone.RingtonePickerDialog

class CategoriesFragment : Fragment() {

    /**
     * The viewModels delegate scopes this to the fragment, so loaded data survives configuration
     * changes.
     */
    val viewModel: CategoriesViewModel by viewModels()
    /**
     * Assigned in onCreateView; reading it before that throws.
     */
    lateinit var binding: FragmentCategoriesBinding
    /**
     * Unfiltered copy of the last loaded list, which both filterCategories and the short-input
     * case read. It stays empty until categories arrive, so typing before then shows nothing.
     */
    val categories = mutableListOf<ToneCategory>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCategoriesBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClickListener { onBackClicked(it) }
        // Hidden again by either result handler.
        binding.loadingView.visibility = View.VISIBLE
        viewModel.loadCategories(requireContext())
        binding.loadButton.setOnClickListener { onLoadClicked(it) }

        viewModel.searchResult().observe(viewLifecycleOwner) { handleSearchResult(it) }
        // If categoriesResult returns null, no observer is registered and the loading view stays
        // visible.
        viewModel.categoriesResult()?.observe(viewLifecycleOwner) { handleCategoriesLoaded(it) }

        binding.favoritesButton.setOnClickListener {
            navigateToFavorites(it)
        }

        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // For example, "ro" keeps the full list, while "roc" shows only names
                    // containing "roc" in any case.
                    if (s.length >= 3) {
                        filterCategories(s.toString())
                    }
                    if (s.length < 3) {
                        showCategories(categories)
                    }
                }
            }
        })
    }

    private fun showCategories(categories: List<ToneCategory>) {
        // A new layout manager and adapter are installed on each call instead of updating the
        // existing adapter.
        binding.categoriesRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.categoriesRecycler.adapter = CategoriesAdapter(categories, this::onCategoryClicked)
    }

    private fun filterCategories(filter: String) {
        val filteredList = mutableListOf<ToneCategory>()
        categories.forEach {
            // Both sides are lowercased, so "Rock Hits" matches the filter "HIT".
            if (it.name.lowercase().contains(filter.lowercase())) {
                filteredList.add(it)
            }
        }
        showCategories(filteredList)
    }

    /**
     * Navigation runs only inside the interstitial callback. The cast throws if the host activity
     * is not RingoToneActivity.
     */
    private fun onCategoryClicked(category: ToneCategory) {
        (activity as RingoToneActivity).showInterstitialThen { navigateToRingtones(category) }
    }

    private fun navigateToFavorites(view: View?) {
        findNavController().navigate(
                R.id.categoriesFragment,
                R.id.favoritesFragment)
    }

    private fun navigateToRingtones(category: ToneCategory) {
        // The category is passed under the key "category", which relies on ToneCategory being
        // Serializable.
        findNavController().navigate(
                R.id.categoriesFragment,
                R.id.ringotonesListFragment,
                bundleOf("category" to category)
        )
    }

    private fun onBackClicked(view: View?) {
        activity?.onBackPressed()
    }

    private fun onLoadClicked(view: View?) {
        binding.loadingView.visibility = View.VISIBLE
        // This sets the view model's loading state directly, and handleSearchResult resets it to
        // false.
        viewModel.loadingState().value = true
    }

    private fun handleSearchResult(ringotones: List<RingoTone>?) {
        // The indicator and the loading state are cleared for both outcomes, before the result is
        // checked.
        binding.loadingView.visibility = View.GONE
        viewModel.loadingState().value = false
        if (ringotones != null) {
            showRingtoneSheet(ringotones)
        } else {
            Toast.makeText(
                    requireContext(),
                    getString(R.string.ringo_tone_error),
                    Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun handleCategoriesLoaded(result: List<ToneCategory>?) {
        binding.loadingView.visibility = View.GONE
        if (result != null) {
            binding.categoriesRecycler.visibility = View.VISIBLE
            // The adapter holds result itself, so clearing and refilling categories afterwards
            // does not change what is shown. Later filtering uses this latest load.
            showCategories(result)
            categories.clear()
            categories.addAll(result)
        } else {
            Toast.makeText(
                    requireContext(),
                    getString(R.string.ringo_tone_error),
                    Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun showRingtoneSheet(ringotones: List<RingoTone>) {
        // The dialog is hosted in childFragmentManager and tagged with its class's simple name.
        val ringoToneDialog = RingtonePickerDialog.newInstance(ringotones)
        ringoToneDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.RingoToneSheetDialog)
        ringoToneDialog.show(childFragmentManager, RingtonePickerDialog::class.simpleName)
    }
}
