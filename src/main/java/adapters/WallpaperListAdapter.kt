/*
 * Shows wallpapers with their tags and a heart that reflects isFavorite. Taps report positions,
 * and the heart reports the position with the opposite of the bound flag: a filled heart
 * (isFavorite true) reports false. The adapter never changes an item, so the icon changes only
 * after the caller supplies a new list through updateList.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.DrawableIds
import app.ui.binding.PhotoItemBinding
import com.bumptech.glide.Glide
import items.WallpaperItem

/** The photo list: picture, tags and favourite mark. A tap gives the position; the heart gives it and the new mark. */
class WallpaperListAdapter(
    private var items: List<WallpaperItem>,
    private val onClick: (Int) -> Unit,
    private val onFavorite: (Int, Boolean) -> Unit
) : RecyclerView.Adapter<WallpaperListAdapter.Holder>() {

    class Holder(val binding: PhotoItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun updateList(list: List<WallpaperItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(PhotoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        Glide.with(holder.binding.wallpaperImage).load(item.imageUrl).into(holder.binding.wallpaperImage)
        holder.binding.tagsText.text = item.tags
        holder.binding.favoriteButton.setImageResource(
            if (item.isFavorite) DrawableIds.ic_favorite_result else DrawableIds.btn_favortie_result
        )
        // The flag is the one captured at bind, so until the list is replaced, repeated taps
        // report the same value.
        holder.binding.favoriteButton.setOnClickListener { onFavorite(holder.bindingAdapterPosition, !item.isFavorite) }
        holder.binding.container.setOnClickListener { onClick(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = items.size
}
