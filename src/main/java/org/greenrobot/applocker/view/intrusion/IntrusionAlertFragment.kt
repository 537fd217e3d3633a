/*
 * Lists the saved intruder photos in a three-column grid, with a switch for turning photo capture
 * on or off and a button that deletes every photo. setupViews, run from onViewCreated, creates the
 * adapter, wires the switch and the delete button, and then calls loadIntruderPhotos. That method
 * reads the photo Uris on the IO dispatcher and submits them to the adapter on the main thread.
 * Tapping a photo opens ImagePreviewDialogFragment as a child dialog. Confirming the delete clears
 * the photos and loads the list again. Each onResume tells the activity-scoped view model to turn
 * locking off and mark this screen as selected.
 */
package org.greenrobot.applocker.view.intrusion

import ads.requestPermissionsWithCallback
import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import base.IntruderPhotoAdapter
import base.IntruderPhotoItem
import databinding.DeleteIntruderDialogBinding
import app.binding.IntrusionAlertBinding
import ui.setOnClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.lock.AppLockPrefs
import app.lock.IntruderPhotos
import app.resource.AppContainer
import app.resource.StringRes
import app.applock.AppListViewModel

class IntrusionAlertFragment : Fragment() {
    private val viewModel by activityViewModels<AppListViewModel>()
    private lateinit var adapter: IntruderPhotoAdapter
    private var _binding: IntrusionAlertBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it at any other time throws.
     */
    private val binding get() = _binding!!

    private fun onImageClicked(imageUri: Uri) {
        showImagePreview(imageUri)
    }

    private fun loadIntruderPhotos() {
        // Runs in the fragment's lifecycle scope, so the work is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            val list = ArrayList<IntruderPhotoItem>()
            val photos = IntruderPhotos.listIntruderPhotos(AppContainer.instance.context)
            for (uri in photos) {
                list.add(IntruderPhotoItem(uri))
            }
            // Stops here if the scope was cancelled during the read, so no list is submitted once
            // the fragment is gone.
            ensureActive()
            withContext(Dispatchers.Main) { adapter.submitList(list) }
        }
    }

    private fun showImagePreview(imageUri: Uri) {
        ImagePreviewDialogFragment
            .newInstance(imageUri)
            .show(childFragmentManager, ImagePreviewDialogFragment::class.java.name)
    }

    private fun setupViews() {
        // The adapter must be created before loadIntruderPhotos, which runs at the end of this
        // method.
        adapter = IntruderPhotoAdapter(::onImageClicked)
        binding.intruderPhotosList.apply {
            // The qualifier is needed because inside apply, adapter means the RecyclerView's own
            // property.
            adapter = this@IntrusionAlertFragment.adapter
            layoutManager = GridLayoutManager(requireContext(), 3)
        }

        binding.deletePhotosButton.setOnClick { showDeleteConfirmDialog() }

        val context = requireContext()
        val enable = AppLockPrefs.isIntruderPhotoEnabled(context)
        binding.snapshotSwitch.run {
            isChecked = enable
            // The switch only flips once the camera permission request calls back.
            setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    requestPermissionsWithCallback(
                        mutableListOf(Manifest.permission.CAMERA),
                        callback = {
                            isChecked = !isChecked
                            AppLockPrefs
                                .setIntruderPhotoEnabled(requireContext(), isChecked)
                        },
                    )
                }
                // Returning true consumes every touch, so the switch never toggles itself. Only
                // the permission callback flips it and saves the new state. For example, if the
                // switch is off and the callback runs, it turns on and true is stored.
                true
            }
        }

        loadIntruderPhotos()
    }

    private fun showDeleteConfirmDialog() {
        // With no photos shown, there is nothing to delete, so no dialog opens.
        if (adapter.currentList.isEmpty()) return

        val view = DeleteIntruderDialogBinding.inflate(layoutInflater)
        val dialog = AlertDialog
            .Builder(requireContext())
            .setView(view.root)
            .show()

        dialog.apply {
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            // Sets the window to full width and a fixed height of 600 pixels. The transparent
            // background lets the inflated layout's own background show.
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                600,
            )
        }

        view.tvDeleteIntruderCancel.setOnClick { dialog.dismiss() }
        view.tvDeleteIntruderConfirm.setOnClick {
            // The delete runs on the main thread before the reload, so the reload reads the folder
            // after the photos are gone and the grid empties.
            IntruderPhotos.deleteIntruderPhotos(AppContainer.instance.context)
            loadIntruderPhotos()
            dialog.dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = IntrusionAlertBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding a destroyed view while it lives on.
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        viewModel.run {
            // Runs every time this screen comes back to the foreground, not only the first time.
            setLockEnabled(false)
            setSelectedIndex(StringRes.mn_app_lc_intrusion_alert)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }
}
