/*
 * Shows the saved wallpapers held by the activity-scoped SavedWallpaperViewModel in a list, and
 * swaps to an empty-state text when there are none. onViewCreated reads the saved list once, sets
 * which view is visible, and builds a FavoritesAdapter. The adapter's two callbacks send taps to
 * openFullPage and removals to onWallpaperRemoved. A removal deletes the matching entity through
 * the view model, reads the list again, and either pushes it into the adapter or falls back to the
 * empty state.
 */
package org.greenrobot.wallpaper.fragment

import adapters.FavoritesAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.ui.binding.FragmentFavoritesBinding
import org.greenrobot.wallpaper.WallpaperMainActivity
import org.greenrobot.wallpaper.room.SavedWallpaperEntity
import org.greenrobot.wallpaper.room.SavedWallpaperViewModel
import app.res.StringIds
import app.res.ViewIds
import navigation.navigate

class FavoritesFragment : Fragment() {
  lateinit var binding: FragmentFavoritesBinding
  private var adapter: FavoritesAdapter? = null

  /**
   * Scoped to the hosting activity rather than this fragment, so the same instance survives this
   * fragment's view being recreated.
   */
  private val viewModel: SavedWallpaperViewModel by activityViewModels()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentFavoritesBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so the title is reapplied when this screen returns to the foreground;
    // the cast throws if the host is any other activity type.
    val title = getString(StringIds.favorite)
    (this.getActivity() as WallpaperMainActivity).updateTitle(title)
  }
  
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val favorites = this@FavoritesFragment.viewModel.getSavedWallpapers()
    // A null list and an empty list are handled alike: both hide the recycler and show the empty
    // text.
    if (favorites == null || favorites.isEmpty()) {
      binding.favoriteWallpapersRecycler.visibility = View.GONE
      binding.emptyFavoritesText.visibility = View.VISIBLE
    } else {
      binding.favoriteWallpapersRecycler.visibility = View.VISIBLE
      binding.emptyFavoritesText.visibility = View.GONE
    }
    
    // When the list is null no adapter is created and the recycler gets null. The tap callback
    // reads adapter!!.items at tap time rather than the captured favorites list.
    this.adapter = if (favorites != null) FavoritesAdapter(favorites,
      { position -> openFullPage(adapter!!.items, this, position) },
      { removedId -> onWallpaperRemoved(this@FavoritesFragment, removedId) }) else null
    binding.favoriteWallpapersRecycler.adapter = adapter
  }

  private fun openFullPage(favorites: List<SavedWallpaperEntity>, fragment: FavoritesFragment, position: Int) {
    // position indexes the list that was passed in, and a position outside it throws.
    val entity = favorites.get(position)
    // These bundle keys are the same strings FullPageFragment reads back in onCreate.
    fragment.findNavController().navigate(
      ViewIds.favoritesFragment,
      ViewIds.fullPageFragment,
      bundleOf("arg_photo_url" to entity.wallpaperUrl,
        "arg_photo_id" to entity.wallpaperId))
  }

  private fun onWallpaperRemoved(
    fragment: FavoritesFragment,
    removedId: String,
  ) {
    val favorites = fragment.viewModel.getSavedWallpapers()
    // Matches by wallpaperId. If no entry has that id, nothing is removed, but the list is still
    // read again and the UI refreshed.
    val toRemove = favorites?.firstOrNull { it.wallpaperId == removedId }
    if (toRemove != null) fragment.viewModel.removeWallpaper(toRemove)
    // Read again after the delete so the adapter or the empty state reflects the list as it is
    // after removal.
    val updated = fragment.viewModel.getSavedWallpapers()
    if (updated == null || updated.isEmpty()) {
      fragment.binding.favoriteWallpapersRecycler.visibility = View.GONE
      fragment.binding.emptyFavoritesText.visibility = View.VISIBLE
    } else {
      fragment.adapter?.submitList(updated)
    }
  }
  
}
