/*
 * Shows each background theme entry as a grid cell. onBindViewHolder loads the entry's image
 * resource with Glide, shows the check mark only for the selected entry, and passes the bound
 * position to the callback given at construction. submitList diffs new lists through diffCallback,
 * so the owner updates the grid either by submitting lists or by notifying single items.
 */
package theme.background

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.binding.ItemSelectThemeBinding
import ui.setOnClick

class BackgroundThemeAdapter(
    private val onThemeClicked: (Int) -> Unit
) :
    ListAdapter<BackgroundThemeData, RecyclerView.ViewHolder>(diffCallback) {
    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<BackgroundThemeData>() {

            override fun areContentsTheSame(oldItem: BackgroundThemeData, newItem: BackgroundThemeData): Boolean {
                // This uses data-class equality, so a changed selected flag counts as a content
                // change only when the old and new lists hold different instances.
                return oldItem == newItem
            }

            // Entries are identified by the theme's image resource
            override fun areItemsTheSame(oldItem: BackgroundThemeData, newItem: BackgroundThemeData): Boolean {
                return oldItem.lockTheme.imageRes == newItem.lockTheme.imageRes
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSelectThemeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ThemeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The cast holds because onCreateViewHolder only ever creates ThemeViewHolder.
        val viewHolder = holder as ThemeViewHolder
        val binding = viewHolder.binding
        Glide.with(binding.root).load(item.lockTheme.imageRes).into(binding.themeImage)
        // INVISIBLE keeps the check mark's space in the layout, so cells keep the same size
        // whether or not they are marked.
        binding.themeCheckedImage.visibility = if (item.selected) View.VISIBLE else View.INVISIBLE
        binding.root.setOnClick { onThemeClicked(position) }
    }

    private class ThemeViewHolder(val binding: ItemSelectThemeBinding) :
        RecyclerView.ViewHolder(binding.root)
}
