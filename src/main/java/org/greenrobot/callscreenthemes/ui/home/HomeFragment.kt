/*
 * Runs the themes home screen. On view creation it wires up two drawers and four lists. It then
 * observes the view model's categories, chosen category and list bundle, and rebuilds every
 * adapter each time a new bundle arrives. The paged backgrounds are collected into the grid
 * adapter by a job tied to the view's lifecycle, and that job is replaced on each rebuild. Both a
 * catalogue background and a gallery pick go through showPreview, which prepares the file off the
 * main thread, records the background as recent and navigates to the preview.
 */
package org.greenrobot.callscreenthemes.ui.home

import T9.HomeFragmentBinding
import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.themepicker.CategoryAdapter
import app.themepicker.DislikedBackgroundAdapter
import app.themepicker.LikedBackgroundAdapter
import app.ui.ids.StringIds
import app.ui.ids.ViewIds
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.greenrobot.callscreenthemes.activity.CallScreenThemesActivity
import org.greenrobot.callscreenthemes.model.Background
import org.greenrobot.callscreenthemes.model.Category
import store.FavoriteStore
import util.AlertSettings
import util.ThemeFiles

/**
 * The themes home: a paged grid of backgrounds for the chosen category (categories in the start
 * drawer, the flash switch in the end drawer), the favourites and the recently previewed ones above
 * it. Choosing a background (after the reward gate for a locked one) downloads it and opens the preview.
 */
class HomeFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Callbacks that run after the view is gone
     * read it with ?. and then do nothing.
     */
    private var binding: HomeFragmentBinding? = null
    private val viewModel: HomeViewModel by viewModels()
    /**
     * This and favoritesAdapter are kept so that a like in one list can refresh the other. Both
     * are cleared together with the view.
     */
    private var backgroundsAdapter: LikedBackgroundAdapter? = null
    private var favoritesAdapter: DislikedBackgroundAdapter? = null
    /**
     * The collection that feeds paged backgrounds into the current grid adapter. It is cancelled
     * before a new one starts, so the old adapter stops receiving pages.
     */
    private var backgroundsJob: Job? = null
    private lateinit var pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Result launchers must be registered before the fragment is started, so registration
        // happens here and not on click.
        pickMediaLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia(), this::onMediaPicked)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = HomeFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.ivCategoriesBtn.setOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START) }
        binding.ivFlashBtn.setOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.END) }
        binding.categoriesMenu.ivCloseDrawer.setOnClickListener { binding.drawerLayout.closeDrawers() }
        binding.flashMenu.ivCloseDrawer.setOnClickListener { binding.drawerLayout.closeDrawers() }
        // The switch is set from the stored setting before its listener is attached, so this
        // initial value is not written back.
        binding.flashMenu.swFlash.isChecked = AlertSettings.isAlertEnabled(inflater.context)
        binding.flashMenu.swFlash.setOnCheckedChangeListener { view, checked ->
            AlertSettings.setAlertEnabled(view.context, checked)
        }
        binding.categoriesMenu.rvCategories.layoutManager = LinearLayoutManager(inflater.context)
        binding.rvBackgrounds.layoutManager = GridLayoutManager(inflater.context, 2)
        binding.rvFavoriteBackgrounds.layoutManager =
            LinearLayoutManager(inflater.context, RecyclerView.HORIZONTAL, false)
        binding.rvRecentBackgrounds.layoutManager =
            LinearLayoutManager(inflater.context, RecyclerView.HORIZONTAL, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view's lifecycle, so updates stop after onDestroyView. A recreated
        // view receives the latest value again.
        viewModel.categories.observe(viewLifecycleOwner, LiveDataObserverWrapper { showCategories(it) })
        viewModel.category.observe(viewLifecycleOwner, LiveDataObserverWrapper { showCategoryName(it as Category?) })
        viewModel.lists.observe(viewLifecycleOwner, LiveDataObserverWrapper { showLists(it as HomeViewModel.Lists) })
        // Fetches only when the view model holds no categories yet. A recreated view reuses the
        // ones already kept.
        viewModel.loadCategories()
    }

    override fun onResume() {
        super.onResume()
        // The applied themes and the favourites may have changed in the preview.
        viewModel.loadLists()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        backgroundsAdapter = null
        favoritesAdapter = null
        binding = null
    }

    private fun showCategories(categories: Any?) {
        // Anything that is not a list builds no adapter. Entries that are not Category are
        // dropped, so the drawer may show fewer items than were fetched.
        val list = (categories as? List<*>)?.filterIsInstance<Category>() ?: return
        binding?.categoriesMenu?.rvCategories?.adapter = CategoryAdapter(list, CategorySelectedHandler(this))
    }

    private fun showCategoryName(category: Category?) {
        // A null category, which is also the view model's start value, shows the all-themes title.
        binding?.tvCategoryName?.text = category?.generateName() ?: getString(StringIds.mn_cst_all_themes)
    }

    private fun showLists(lists: HomeViewModel.Lists) {
        // A bundle can arrive after the view is gone; in that case nothing is built.
        val binding = binding ?: return
        val backgrounds = LikedBackgroundAdapter(
            lists.theme, lists.contactThemes, lists.likes, BackgroundLikeHandler(this), BackgroundSelectHandler(this)
        )
        // The spinner shows only while the paged grid does a full refresh, not while later pages
        // are appended.
        backgrounds.addLoadStateListener { states ->
            this.binding?.progressBar?.isVisible = states.refresh is LoadState.Loading
        }
        val favorites = DislikedBackgroundAdapter(
            lists.theme, lists.contactThemes, DislikeBackgroundHandler(this), SelectBackgroundHandler(this)
        )
        favorites.submitList(lists.favorites)
        // Un-favouriting from the recent row is routed to onBackgroundDislike with the favourites
        // adapter, so the favourites row is the list that gets updated.
        val recent = DislikedBackgroundAdapter(
            lists.theme, lists.contactThemes, { background, _ -> onBackgroundDislike(background, favorites) }, SelectBackgroundHandler(this)
        )
        recent.submitList(lists.recent)
        backgroundsAdapter = backgrounds
        favoritesAdapter = favorites
        binding.rvBackgrounds.adapter = backgrounds
        binding.rvFavoriteBackgrounds.adapter = favorites
        binding.rvRecentBackgrounds.adapter = recent
        binding.rvRecentBackgrounds.isVisible = lists.recent.isNotEmpty()
        backgroundsJob?.cancel()
        // collectLatest abandons handling of a PagingData once a newer one arrives, for example
        // after a category change.
        backgroundsJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.backgrounds.collectLatest(CollectLikesCoroutine(backgrounds))
        }
    }

    fun onCategorySelected(category: Category) {
        binding?.drawerLayout?.closeDrawers()
        // The import entry opens the system photo and video picker instead of filtering the grid.
        // The pick comes back in onMediaPicked.
        if (category._import) {
            pickMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo))
        } else {
            viewModel.selectCategory(category)
        }
    }

    internal fun onBackgroundLike(background: Background, isChecked: Boolean, adapter: LikedBackgroundAdapter, position: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            ToggleFavoriteCoroutine(isChecked, adapter, position, background).invoke(this)
            // The favourites row is refreshed from the grid adapter's liked list only after the
            // toggle coroutine has returned.
            favoritesAdapter?.submitList(adapter.likedBackgrounds)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    internal fun onBackgroundDislike(background: Background, adapter: DislikedBackgroundAdapter) {
        viewLifecycleOwner.lifecycleScope.launch {
            LoadFavoritesCoroutine(background, adapter).invoke(this)
            backgroundsAdapter?.let {
                // The grid takes the favourites adapter's current list as its liked set and
                // redraws every item, because any item's heart may have changed.
                it.likedBackgrounds = adapter.currentList
                it.notifyDataSetChanged()
            }
        }
    }

    fun onBackgroundSelected(background: Background) {
        val activity = activity
        // Only a rewarded background inside CallScreenThemesActivity goes through the ad first,
        // opening from its callback. Everything else opens straight away.
        if (background.rewarded && activity is CallScreenThemesActivity) {
            activity.showRewardedAdOrInterstitial { openBackground(background) }
        } else {
            openBackground(background)
        }
    }

    private fun openBackground(background: Background) {
        val context = context ?: return
        val file = ThemeFiles.backgroundFile(context, background)
        showPreview(background) {
            // A missing file, or one of length 0, is downloaded on Dispatchers.IO. A file of, say,
            // 2048 bytes is reused without a network call.
            if (!file.exists() || file.length() <= 0) {
                withContext(Dispatchers.IO, DownloadBackgroundFile(background, this, file))
            }
        }
    }

    /** Writes the downloaded background to its file. */
    fun writeResponseFor(body: ResponseBody, path: String) {
        // use closes both streams even when the copy throws.
        body.byteStream().use { input ->
            FileOutputStream(path).use { input.copyTo(it) }
        }
    }

    private fun onMediaPicked(uri: Uri?) {
        if (uri == null) return
        val context = context ?: return
        // The MIME type decides the kind. For example, video/mp4 gives video, while an image type
        // or an unknown (null) type gives image.
        val type = if (context.contentResolver.getType(uri)?.startsWith("video") == true) "video" else "image"
        val background = Background("gallery", uri.toString(), uri.toString(), type, 0, false)
        showPreview(background) {
            withContext(Dispatchers.IO) {
                // openInputStream can return null for a provider that cannot be opened. The !!
                // turns that into an exception, which showPreview catches.
                context.contentResolver.openInputStream(uri)!!.use { input ->
                    FileOutputStream(ThemeFiles.backgroundFile(context, background)).use { input.copyTo(it) }
                }
            }
        }
    }

    /** Gets the background's file ready, then opens the preview; on failure removes the partial file. */
    private fun showPreview(background: Background, prepareFile: suspend () -> Unit) {
        val context = context ?: return
        // The progress bar and overlay stay visible for the whole preparation, and the finally
        // block hides them whatever the outcome.
        binding?.progressBar?.isVisible = true
        binding?.categoryOverlay?.isVisible = true
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                prepareFile()
                // The background is recorded as recent only once its file is ready, so a failed
                // download leaves the recent list unchanged.
                FavoriteStore.addRecent(background)
                findNavController().navigate(ViewIds.action_nav_home_to_nav_preview, bundleOf("background" to background))
            } catch (e: Exception) {
                Log.e("HomeFragment", "", e)
                // A partial file with a non-zero length would pass the check in openBackground, so
                // it is deleted to make the next attempt download again.
                ThemeFiles.backgroundFile(context, background).delete()
                Toast.makeText(context, StringIds.mn_cst_some_error, Toast.LENGTH_LONG).show()
            } finally {
                // The coroutine is cancelled with the view, so binding can already be null by the
                // time this runs.
                binding?.progressBar?.isVisible = false
                binding?.categoryOverlay?.isVisible = false
            }
        }
    }
}
