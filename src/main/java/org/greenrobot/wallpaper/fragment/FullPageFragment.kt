/*
 * Shows one wallpaper full screen from a URL and an id passed as arguments, and offers three
 * actions: toggling it as a favorite, setting it as the wallpaper, and downloading it. The
 * favorite state is read from the activity-scoped SavedWallpaperViewModel when the view is
 * created, then tracked locally; each toggle saves or removes the entity and swaps the icon.
 * Setting and saving both pass through runAction, which calls PermissionHelper before opening the
 * home/lock/both chooser or enqueueing a DownloadManager request. To set a wallpaper, Glide loads
 * the image as a Bitmap, which is re-encoded as PNG and streamed to WallpaperManager; results
 * appear in a TextDialogFragment.
 */
package org.greenrobot.wallpaper.fragment

import ads.PermissionHelper
import android.app.Dialog
import android.app.DownloadManager
import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.ui.binding.FullPageBinding
import org.greenrobot.wallpaper.room.SavedWallpaperEntity
import org.greenrobot.wallpaper.room.SavedWallpaperViewModel
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.StringIds
import app.res.ViewIds
import ui.setOnClick
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream

class FullPageFragment : Fragment() {
  lateinit var binding: FullPageBinding
  private var imageUrl: String = ""
  private var photoId: String = ""
  /**
   * Local copy of the favorite state. It is set from the view model in onViewCreated, flipped by
   * onToggleFavorite, and not read from the view model again after that.
   */
  private var isFavorite = false

  private val viewModel: SavedWallpaperViewModel by activityViewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      // getString returns null for a missing key, and toString on that null yields the text
      // "null", so a missing argument becomes that text instead of failing.
      imageUrl = it.getString(ARG_PHOTO_URL).toString()
      photoId = it.getString(ARG_PHOTO_ID).toString()
    }
  }
  
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FullPageBinding.inflate(inflater, container, false)
    return binding.root
  }
  
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Glide.with(this) ties the image load to this fragment's lifecycle.
    Glide.with(this).load(imageUrl).into(binding.wallpaperImage)

    isFavorite = this@FullPageFragment.isFavorited()
    val favoriteRes = if (isFavorite) DrawableIds.ic_favorite_result else DrawableIds.btn_favortie_result
    binding.favoriteImage.setImageResource(favoriteRes)
   
    // Code 2 falls into the else branch of runAction and downloads the image; code 1 opens the
    // wallpaper chooser.
    binding.saveLayout.setOnClick { runAction(2) }

    binding.favoriteLayout.setOnClick { onToggleFavorite() }

    binding.setLayout.setOnClick { runAction(1) }
  }
  
  private fun isFavorited(): Boolean {
    val favorites = viewModel.getSavedWallpapers()
    // Returns false when the view model yields null, because the safe calls turn the comparison
    // into null == true.
    return favorites?.map { it.wallpaperId }?.contains(photoId) == true
  }
  
  private fun onToggleFavorite() {
    // The flag flips before the write, so the icon follows the new value even when
    // removeFromFavorites finds nothing to delete.
    isFavorite = !isFavorite
    if (isFavorite) saveToFavorites() else removeFromFavorites()
    val icon = if (isFavorite) DrawableIds.ic_favorite_result else DrawableIds.btn_favortie_result
    binding.favoriteImage.setImageResource(icon)
  }
  
  private fun removeFromFavorites() {
    val favorites = viewModel.getSavedWallpapers()
    val toRemove = favorites?.find { it.wallpaperId == photoId }
    // Nothing to delete when this id is not in the saved list.
    if (toRemove == null) return
    viewModel.removeWallpaper(toRemove)
  }
  
  private fun saveToFavorites() {
    viewModel.saveWallpaper(SavedWallpaperEntity(photoId, imageUrl))
  }
  
  private fun runAction(type: Int) {
    // The chosen action runs inside the callback handed to PermissionHelper, not directly.
    PermissionHelper.requestStoragePermission {
      when (type) {
        1 -> showWallpaperDialog()
        else -> downloadImage(imageUrl)
      }
    }
  }
  
  /**
   * onSet is invoked only after Glide has delivered the bitmap and setStream has returned, so the
   * caller can report the result after the wallpaper is actually applied.
   */
  private fun setHomeWallpaper(onSet: (() -> Unit)? = null) {
    val wallpaperManager = WallpaperManager.getInstance(requireContext())
    var inputStream: InputStream? = null
    // Glide delivers the Bitmap here, and it is compressed into in-memory PNG bytes and wrapped in
    // a stream, because setStream takes an InputStream.
    val listener = object : CustomTarget<Bitmap>() {
      override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream)
        val byteArray = stream.toByteArray()
        inputStream = ByteArrayInputStream(byteArray)
        // A null crop hint uses the whole image, true allows the wallpaper to be backed up, and
        // FLAG_SYSTEM targets the home screen only.
        wallpaperManager.setStream(inputStream, null, true, WallpaperManager.FLAG_SYSTEM)
        onSet?.invoke()
      }

      override fun onLoadCleared(placeholder: Drawable?) {}
    }
    Glide.with(this).asBitmap().load(imageUrl).into(listener)
  }
  
  private fun setLockWallpaper() {
    val wallpaperManager = WallpaperManager.getInstance(requireContext())
    var inputStream: InputStream? = null
    val listener = object : CustomTarget<Bitmap>() {
      override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream)
        val byteArray = stream.toByteArray()
        inputStream = ByteArrayInputStream(byteArray)
        // FLAG_LOCK targeting needs API 24 (N); below that, the loaded bitmap is dropped without
        // being applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          wallpaperManager.setStream(inputStream, null, true, WallpaperManager.FLAG_LOCK)
        }
      }

      override fun onLoadCleared(placeholder: Drawable?) {}
    }
    Glide.with(this).asBitmap().load(imageUrl).into(listener)
  }
  
  fun downloadImage(url: String) {
    try {
      val rootDir = File(Environment.DIRECTORY_PICTURES)
      if (!rootDir.exists()) rootDir.mkdirs()

      val downloadManager = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
      val uri = Uri.parse(url)
      val rawRequest = DownloadManager.Request(uri)

      rawRequest
        .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        .setAllowedOverRoaming(false)
        .setTitle(url.substring(url.lastIndexOf("/") + 1))
        .setDescription("")
        .setDestinationInExternalPublicDir(rootDir.toString(), url.substring(url.lastIndexOf("/") + 1))
      // The returned id is the only handle for querying this download's progress.
      val downloadId = downloadManager.enqueue(rawRequest)

      val query = DownloadManager.Query().setFilterById(downloadId)

      // Poll the download status until it has finished or failed
      Thread {
        // The background thread queries repeatedly until the status is successful or failed. It
        // also stops at once if the query returns no row for the id.
        var downloading = true
        while (downloading) {
          val cursor = downloadManager.query(query)
          if (!cursor.moveToFirst()) {
            cursor.close()
            break
          }
          val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
          // Paused, pending and running statuses keep the loop going.
          if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
            downloading = false
          }
          getDownloadStatusMessage(url, rootDir, cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)))
          cursor.close()
        }
      }.start()

      // Shown right after enqueueing, without waiting for the polling thread.
      showResultDialog(getString(StringIds.wallpaper_save))
    } catch (_: Exception) {
      // Any exception during setup, such as requireContext on a detached fragment, shows the
      // failure text instead.
      showResultDialog(getDownloadStatusMessage(url, File(Environment.DIRECTORY_PICTURES), DownloadManager.STATUS_FAILED))
    }
  }
  
  private fun getDownloadStatusMessage(
    requestUrl: String,
    rootDir: File,
    status: Int,
  ): String {
    // Maps a DownloadManager status to text. For example, success with rootDir Pictures and a URL
    // ending in /a.jpg gives a message ending in Pictures/a.jpg.
    return when (status) {
      DownloadManager.STATUS_PAUSED -> "Paused"
      DownloadManager.STATUS_PENDING -> "Pending"
      DownloadManager.STATUS_RUNNING -> "Downloading..."
      DownloadManager.STATUS_SUCCESSFUL -> "Image downloaded successfully in $rootDir" + File.separator + requestUrl.substring(
          requestUrl.lastIndexOf("/") + 1)
      DownloadManager.STATUS_FAILED -> "Download has been failed, please try again"
      else -> "There's nothing to download"
    }
  }
  
  private fun showWallpaperDialog() {
    try {
      // Builds a chooser with home, lock and both rows. Any exception while building it, such as a
      // view missing from the layout, is swallowed and no dialog appears.
      val dialog = Dialog(requireContext()).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)
        setContentView(LayoutIds.custom_dialog_w)
      }

      val homeScreen = dialog.findViewById<View>(ViewIds.home_screen) as LinearLayout
      val lockScreen = dialog.findViewById<View>(ViewIds.lock_screen) as LinearLayout
      val bothScreen = dialog.findViewById<View>(ViewIds.both_screen) as LinearLayout

      homeScreen.setOnClickListener {
        // The message is fetched now, before the asynchronous bitmap load, and shown only from the
        // onSet callback once the home wallpaper is set.
        val message = getString(StringIds.wallpaper_set)
        setHomeWallpaper { showResultDialog(message) }
        dialog.dismiss()
      }

      lockScreen.setOnClickListener {
        setLockWallpaper()
        dialog.dismiss()
        // Shown as soon as the load starts, not after Glide delivers the bitmap.
        showResultDialog(getString(StringIds.wallpaper_set))
      }

      bothScreen.setOnClickListener {
        // Starts two independent Glide loads of the same URL, one for each screen.
        setHomeWallpaper()
        setLockWallpaper()
        dialog.dismiss()
        showResultDialog(getString(StringIds.wallpaper_set))
      }

      dialog.show()
    } catch (_: Exception) {
    }
  }
  
  private fun showResultDialog(message: String) {
    // Returns silently when no activity is attached, since there is nowhere to show the dialog.
    val fragmentManager = activity?.supportFragmentManager ?: return
    TextDialogFragment.newInstance(message).show(fragmentManager, "result_dialog")
  }
  
  companion object {
    /**
     * These key strings must match the ones FavoritesFragment writes into the navigation bundle.
     */
    private const val ARG_PHOTO_URL = "arg_photo_url"
    private const val ARG_PHOTO_ID = "arg_photo_id"
  }
}
