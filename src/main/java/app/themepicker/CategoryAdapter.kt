/*
 * Shows theme categories as a RecyclerView list, one card per category with a Glide-loaded image
 * and a label, and passes the tapped category to the constructor callback. The adapter only reads
 * the fixed list it was given, so showing a different list needs a new adapter or an explicit
 * notify call.
 */
package app.themepicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import T9.CategoryItemBinding
import app.ui.ids.StringIds

internal class CategoryAdapter(
    private val categories: List<org.greenrobot.callscreenthemes.model.Category>,
    private val callback: (org.greenrobot.callscreenthemes.model.Category) -> Unit
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = CategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun getItemCount() = categories.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = categories[position]
        holder.bind(category)
    }

    inner class CategoryViewHolder(private val binding: CategoryItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(category: org.greenrobot.callscreenthemes.model.Category) {
            Glide.with(binding.root)
                .load(category.image)
                .into(binding.image)

            // Categories flagged _import get a fixed string resource as their label instead of
            // generateName(), so their own generated name is never shown.
            if (category._import) {
                binding.name.setText(StringIds.mn_cst_gallery)
            } else {
                binding.name.text = category.generateName()
            }

            // The listener is set again on every bind, so a recycled card always reports the
            // category it currently shows.
            binding.root.setOnClickListener {
                callback(category)
            }
        }
    }
}
