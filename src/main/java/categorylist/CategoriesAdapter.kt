/*
 * Shows a list of tone categories. Each row has a localized name and an icon loaded by Glide, and
 * a tap on a row passes that category to the callback. The list is fixed when the adapter is
 * built, and the item count is its size.
 */
package categorylist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CategoryItemBinding
import com.bumptech.glide.Glide
import org.greenrobot.ringotone.api.ToneCategory
import java.util.Locale

class CategoriesAdapter(
    private val categories: List<ToneCategory>,
    private val callback: (ToneCategory) -> Unit
) : RecyclerView.Adapter<CategoriesAdapter.CategoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = CategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun getItemCount() = categories.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(categories[position])
    }

    inner class CategoryViewHolder(private val binding: CategoryItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(category: ToneCategory) {
            // The name map is keyed by the device's language code, for example "fr" under a French
            // locale. A language missing from the map falls back to the category's default name.
            binding.categoryName.text = category.name_map[Locale.getDefault().language] ?: category.name
            Glide.with(binding.root)
                .load(category.source)
                .into(binding.categoryIcon)
            binding.root.setOnClickListener {
                callback(category)
            }
        }
    }
}
