/*
 * Shows each category's image and title and reports taps by position, leaving the caller to look
 * up the item in its own list. The list is fixed at construction. The click reads
 * bindingAdapterPosition when tapped, so a recycled holder reports its current row, not the row it
 * was first bound to.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CategoryItemBinding
import items.CategoryItem

/** The category grid; a tap gives the category's position. */
class CategoryAdapter(
    private val items: List<CategoryItem>,
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<CategoryAdapter.Holder>() {

    class Holder(val binding: CategoryItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(CategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.categoryImage.setImageResource(item.image)
        holder.binding.categoryTitle.text = item.titleName
        holder.binding.root.setOnClickListener { onClick(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = items.size
}
