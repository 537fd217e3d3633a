/*
 * Shows lock theme previews in a RecyclerView list and reports taps by adapter position through
 * the constructor callback. A check mark is shown only on the item whose selected flag is set.
 * Diffing uses the companion's callback when a new list is submitted.
 */
package app.theme.picker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSelectThemeBinding
import ui.setOnClick

class ThemeAdapter(private val onThemeClicked: (selectedThemeIndex: Int) -> Unit) :
    ListAdapter<LockThemeData, ThemeAdapter.ThemeViewHolder>(themeDiffCallback) {

    class ThemeViewHolder(val binding: ItemSelectThemeBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        val lockTheme = getItem(position)
        holder.binding.apply {
            themeImage.setImageResource(lockTheme.lockTheme.previewImage)
            // INVISIBLE rather than GONE keeps the check mark's space, so items keep the same
            // layout whether selected or not.
            themeCheckedImage.visibility =
                if (lockTheme.selected) View.VISIBLE else View.INVISIBLE

            // The listener captures the position given at bind time; if items move without a
            // rebind, a tap reports that older position.
            root.setOnClick { dispatchClick(position) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder {
        val binding =
            ItemSelectThemeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ThemeViewHolder(binding)
    }

    private fun dispatchClick(position: Int) {
        onThemeClicked(position)
    }

    companion object {

        private val themeDiffCallback = object : DiffUtil.ItemCallback<LockThemeData>() {

            override fun areItemsTheSame(
                oldItem: LockThemeData,
                newItem: LockThemeData
            ): Boolean {
                // Identity is data-class equality, so an item whose selected flag changed counts
                // as a different item.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: LockThemeData,
                newItem: LockThemeData
            ): Boolean {
                // Contents are compared by theme id alone, ignoring the selected flag.
                return oldItem.lockTheme.id == newItem.lockTheme.id
            }
        }
    }
}
