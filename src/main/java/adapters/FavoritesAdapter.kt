/*
 * Shows saved wallpapers, loaded through Glide, with tags hidden and the heart drawn filled for
 * every entry. A tap on the card reports the position. A tap on the heart reports the wallpaper id
 * and leaves the removal to the caller, who passes the new list back through submitList.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.DrawableIds
import app.ui.binding.PhotoItemBinding
import com.bumptech.glide.Glide
import org.greenrobot.wallpaper.room.SavedWallpaperEntity

/** The saved wallpapers. A tap gives the position; the heart gives the wallpaper's id to remove. */
class FavoritesAdapter(
    var items: List<SavedWallpaperEntity>,
    private val onClick: (Int) -> Unit,
    private val onRemove: (String) -> Unit
) : RecyclerView.Adapter<FavoritesAdapter.Holder>() {

    class Holder(val binding: PhotoItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Replaces the whole list and redraws every row; nothing is compared, so unchanged rows are
     * rebound too.
     */
    fun submitList(list: List<SavedWallpaperEntity>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(PhotoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        Glide.with(holder.binding.wallpaperImage).load(item.wallpaperUrl).into(holder.binding.wallpaperImage)
        holder.binding.tagsText.visibility = View.GONE
        holder.binding.favoriteButton.setImageResource(DrawableIds.ic_favorite_result)
        // Captures the item itself, not its position, so the id reported is the one that was bound
        // even if positions shift before the tap.
        holder.binding.favoriteButton.setOnClickListener { onRemove(item.wallpaperId) }
        holder.binding.container.setOnClickListener { onClick(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = items.size
}
