/*
 * Feeds a RecyclerView from lists submitted through ListAdapter, which compares each new list with
 * the old one on a background thread. Items count as the same when their uris match. They count as
 * unchanged when the data classes are equal, which for a single-uri item is the same test.
 */
package base

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemIntruderPhotoBinding
import com.bumptech.glide.Glide

/**
 * Grid of intruder photos; a tap hands the photo's uri to [onClick].
 */
class IntruderPhotoAdapter(private val onClick: (Uri) -> Unit) :
    ListAdapter<IntruderPhotoItem, IntruderPhotoAdapter.ViewHolder>(diffCallback) {

    class ViewHolder(val binding: ItemIntruderPhotoBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemIntruderPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        /**
         * Glide is tied to the image view, so a new load into a recycled holder replaces that
         * view's earlier request, and the image is decoded off the main thread.
         */
        Glide.with(holder.binding.intruderImage).load(item.uri).into(holder.binding.intruderImage)
        holder.binding.root.setOnClickListener { onClick(item.uri) }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<IntruderPhotoItem>() {
            override fun areItemsTheSame(oldItem: IntruderPhotoItem, newItem: IntruderPhotoItem) =
                oldItem.uri == newItem.uri

            override fun areContentsTheSame(oldItem: IntruderPhotoItem, newItem: IntruderPhotoItem) =
                oldItem == newItem
        }
    }
}
