/*
 * Loads images for one category through Retrofit and shows them in a recycler, marking an item as
 * a favorite when its id is among the saved entities in the activity-scoped view model. onCreate
 * reads the arguments HomeFragment sends, onCreateView inflates the binding, and onViewCreated
 * starts the request. The response callback then builds the adapter. A tap shows an interstitial
 * and then opens the full page view. A heart toggle saves or removes an entity and then rebuilds
 * every item from the original response.
 */
package org.greenrobot.wallpaper.fragment

import adapters.WallpaperListAdapter
import ads.AdHelper
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.ui.binding.WallpaperListBinding
import items.WallpaperItem
import navigation.navigate
import org.greenrobot.wallpaper.WallpaperMainActivity
import org.greenrobot.wallpaper.models.M_Photos_Pixabay
import org.greenrobot.wallpaper.models.M_Wallpaper_Pixabay
import org.greenrobot.wallpaper.remote.WallpaperApi
import org.greenrobot.wallpaper.room.SavedWallpaperEntity
import org.greenrobot.wallpaper.room.SavedWallpaperViewModel
import app.res.ViewIds
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WallpaperListFragment : Fragment() {

    private var categoryName: String = ""
    private var titleName: String = ""
    /**
     * Scoped to the activity, so other fragments in the same activity share the same
     * saved-wallpaper state.
     */
    private val viewModel: SavedWallpaperViewModel by activityViewModels()

    /**
     * buildItems clears, refills and returns this very list, so the adapter, its callbacks and
     * updateList all hold one instance.
     */
    private val wallpapers = ArrayList<WallpaperItem>()
    private lateinit var wallpaperListAdapter: WallpaperListAdapter

    lateinit var binding: WallpaperListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // getString returns null for a missing key, and toString turns that null into the text
            // "null".
            categoryName = it.getString("arg_category_name").toString()
            titleName = it.getString("arg_title_name").toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WallpaperListBinding.inflate(inflater, container, false)
        return binding.root
    }


    // Joins the tags as hashtags until the text reaches 20 characters.
    private fun formatTags(tags: String): String {
        val tagsList = tags.split(", ")
        val sb = StringBuilder()
        for (tag in tagsList) {
            // The length is checked before appending, so the result can pass 20. For "sunset,
            // beach, ocean sky", it grows to "#sunset" (7), then "#sunset #beach" (14), then
            // "#sunset #beach #ocean sky" (25). An empty tags string gives "#".
            if (sb.length >= 20) break
            if (sb.isEmpty()) sb.append("#").append(tag)
            else sb.append(" #").append(tag)
        }
        return sb.toString()
    }

    private fun fetchWallpapers(query: String) {
        // A new API object is built on every fetch, using a base URL read from the context.
        val api = WallpaperApi.createWallpaperApi(WallpaperApi.baseUrl(requireContext()))

        val call = api.getWallpapers(query)

        // The request is asynchronous, and Retrofit on Android delivers these callbacks on the
        // main thread.
        call.enqueue(object : Callback<M_Wallpaper_Pixabay> {
            override fun onFailure(call: Call<M_Wallpaper_Pixabay>, t: Throwable) {
                Log.e("HomeFragment", "call failure", t)
            }

            override fun onResponse(
                call: Call<M_Wallpaper_Pixabay>,
                response: Response<M_Wallpaper_Pixabay>
            ) {
                if (response.isSuccessful) {
                    // Throws if a successful response has no body.
                    val wallpaperInfo = response.body()!!
                    // The fragment may have been detached while the request was running, so the
                    // views are left alone in that case.
                    if (!AdHelper.isFragmentUnusable(this@WallpaperListFragment)) {
                        showWallpapers(wallpaperInfo.hits)
                    }
                } else {
                    Log.e("HomeFragment", "response error: ${response.errorBody()?.string()}")
                }
            }
        })

    }

    private fun buildItems(newWallpapers: Array<M_Photos_Pixabay>): ArrayList<WallpaperItem> {
        // A null result leaves savedIds null, and then no item is marked as a favorite.
        var list = viewModel.getSavedWallpapers()

        val savedIds = list?.map { it.wallpaperId }

        wallpapers.clear()

        for (imageData in newWallpapers) {

            val tags = formatTags(imageData.tags)
            // Ids are compared as strings because the saved entities store wallpaperId as text.
            val favorite = savedIds?.contains(imageData.id.toString()) ?: false

            wallpapers.add(
                WallpaperItem(
                    imageData.largeImageURL,
                    imageData.largeImageURL,
                    imageData.id.toString(),
                    favorite,
                    tags,
                )
            )
        }
        return wallpapers
    }

    private fun showWallpapers(newWallpapers: Array<M_Photos_Pixabay>) {

        val items = buildItems(newWallpapers)

        // Both callbacks report positions in items, which is the same list as wallpapers.
        wallpaperListAdapter = WallpaperListAdapter(items,
            { wallpaper ->
                handleWallpaperClick(items, wallpaper)
            },
            { index, isFav ->
                onFavoriteToggled(items, newWallpapers, index, isFav)
            }
        )

        binding.wallpapersRecycler.adapter = wallpaperListAdapter
    }

    private fun handleWallpaperClick(
        items: ArrayList<WallpaperItem>,
        wallpaper: Int
    ) {
        val wallpaperMain = (activity as WallpaperMainActivity)
        // Navigation waits until the activity's interstitial step runs the lambda.
        wallpaperMain.showInterstitialThen {
            navigateToFullPage(items, wallpaper)
        }
    }

    private fun navigateToFullPage(items: ArrayList<WallpaperItem>, index: Int) {
        val item = items[index]
        findNavController().navigate(
            ViewIds.wallpaperListFragment,
            ViewIds.fullPageFragment,
            bundleOf(
                "arg_photo_url" to item.photoUrl,
                "arg_photo_id" to item.photoId
            )
        )
    }

    private fun onFavoriteToggled(
        items: ArrayList<WallpaperItem>,
        newWallpapers: Array<M_Photos_Pixabay>,
        index: Int,
        isFav: Boolean
    ) {
        val item = items[index]

        // isFav is the new state reported by the adapter: true saves an entity, false removes one.
        if (isFav) {
            viewModel.saveWallpaper(
                SavedWallpaperEntity(
                item.photoId,
                item.photoUrl))
        } else {
            val saved = viewModel.getSavedWallpapers()
            // Only the first entity with a matching id is removed. If there is no match, nothing
            // changes.
            saved?.find {
                it.wallpaperId == item.photoId
            }?.let {
                viewModel.removeWallpaper(it)
            }
        }

        // Rebuilds from the response already held instead of fetching again, so only the favorite
        // flags can differ.
        val updated = buildItems(newWallpapers)
        wallpaperListAdapter.updateList(updated)
    }

    override fun onResume() {
        super.onResume()
        val wallpaperMain = (activity as WallpaperMainActivity)
        // Runs on every resume, so the title is set again after returning from the full page view.
        wallpaperMain.updateTitle(titleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs for each new view, so coming back through the back stack requests the list again.
        fetchWallpapers(categoryName)
    }

    companion object
}
