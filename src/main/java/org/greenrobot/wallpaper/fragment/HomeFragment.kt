/*
 * Shows a fixed set of wallpaper categories in a recycler and, on a tap, lets the host activity
 * show an interstitial before navigating to the wallpaper list. onCreateView must run first
 * because populateCategories writes to binding, and onViewCreated calls it on every new view. The
 * adapter reports taps as an index into the same categories list, so openCategory reads the tapped
 * entry from that list. The destination receives the category's search name and its localized
 * title.
 */
package org.greenrobot.wallpaper.fragment

import adapters.CategoryAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.binding.HomeFragmentBinding
import items.CategoryItem
import navigation.navigate
import org.greenrobot.wallpaper.WallpaperMainActivity
import app.res.DrawableIds
import app.res.StringIds
import app.res.ViewIds

class HomeFragment : Fragment() {

    /**
     * Shared by populateCategories and openCategory. The adapter holds this same list, so the
     * index it reports lines up with it.
     */
    private val categories = ArrayList<CategoryItem>()
    /**
     * Set in onCreateView and never cleared, so it still points at the last inflated view after
     * that view is destroyed.
     */
    lateinit var binding: HomeFragmentBinding

    private fun populateCategories() {
        // A view recreated from the back stack calls this again, and without the clear the 24
        // entries would be added a second time, giving 48.
        categories.clear()

        // Each entry pairs a drawable and a title localized through getString with a fixed English
        // word. The literal words never change with the locale.
        categories.add(CategoryItem(DrawableIds.background_result, getString(StringIds.background), "Background"))
        categories.add(CategoryItem(DrawableIds.anime_result, getString(StringIds.anime), "Anime"))
        categories.add(CategoryItem(DrawableIds.game_result, getString(StringIds.game), "Game"))
        categories.add(CategoryItem(DrawableIds.aesthetic_result, getString(StringIds.aesthetic), "Aesthetic"))
        categories.add(CategoryItem(DrawableIds.four_k_result, getString(StringIds.fourk), "4K"))
        categories.add(CategoryItem(DrawableIds.three_d_result, getString(StringIds.threed), "3D"))
        categories.add(CategoryItem(DrawableIds.animal_result, getString(StringIds.animal), "Animal"))
        categories.add(CategoryItem(DrawableIds.black_result, getString(StringIds.black), "Black"))
        categories.add(CategoryItem(DrawableIds.abstract_result, getString(StringIds.abst), "Abstract"))
        categories.add(CategoryItem(DrawableIds.building_result, getString(StringIds.building), "Building"))
        categories.add(CategoryItem(DrawableIds.sky_result, getString(StringIds.sky), "Sky"))
        categories.add(CategoryItem(DrawableIds.nature_result, getString(StringIds.nature), "Nature"))
        categories.add(CategoryItem(DrawableIds.flower_result, getString(StringIds.flower), "Flower"))
        categories.add(CategoryItem(DrawableIds.movie_result, getString(StringIds.movie), "Movie"))
        categories.add(CategoryItem(DrawableIds.neon_result, getString(StringIds.neon), "Neon"))
        categories.add(CategoryItem(DrawableIds.lights_result, getString(StringIds.lights), "Lights"))
        categories.add(CategoryItem(DrawableIds.character_result, getString(StringIds.character), "Character"))
        categories.add(CategoryItem(DrawableIds.mixed_result, getString(StringIds.mixed), "Mixed"))
        categories.add(CategoryItem(DrawableIds.modern_result, getString(StringIds.modern), "Modern"))
        categories.add(CategoryItem(DrawableIds.love_result, getString(StringIds.love), "Love"))
        categories.add(CategoryItem(DrawableIds.techno_result, getString(StringIds.techno), "Techno"))
        categories.add(CategoryItem(DrawableIds.colorful_result, getString(StringIds.colorful), "Colorful"))
        categories.add(CategoryItem(DrawableIds.baby_result, getString(StringIds.baby), "Baby"))
        categories.add(CategoryItem(DrawableIds.sports_result, getString(StringIds.sports), "Sports"))

        // The callback receives a position, which openCategory turns back into an entry of
        // categories.
        binding.categoryRecycler.adapter = CategoryAdapter(categories) { category ->
            openCategory(category)
        }
    }

    /**
     * category is a position in categories, not an id.
     */
    private fun openCategory(category: Int) {
        // Throws ClassCastException if the fragment is hosted by any other activity.
        val wallpaperMain = (activity as WallpaperMainActivity)
        wallpaperMain.showInterstitialThen {
            // The lookup happens only after the interstitial step hands control back, so it runs
            // inside the lambda.
            val categoryText = categories[category].categoryName

            // The bundle keys must match the ones WallpaperListFragment.onCreate reads, or the
            // list receives no query.
            findNavController()
                .navigate(
                    ViewIds.homeFragment,
                    ViewIds.wallpaperListFragment,
                    bundleOf(
                        "arg_category_name" to categoryText,
                        "arg_title_name" to categories[category].titleName
                    )
                )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = HomeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        populateCategories()
    }
}
