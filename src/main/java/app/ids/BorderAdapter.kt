/*
 * Binds each BorderItem to a recycled row and reports taps through onClick; the mark is set from
 * selected at bind time, so a changed flag shows only after the row is rebound.
 */
package app.ids

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dornerex.callscreen.R

/** The border presets as thumbnails; the chosen one shows its mark. A tap gives the item and its position. */
class BorderAdapter(
    private val items: List<BorderItem>,
    private val onClick: (BorderItem, Int) -> Unit
) : RecyclerView.Adapter<BorderAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val thumb: ImageView = view.findViewById(ViewIds.bgBorder)
        val selected: ImageView = view.findViewById(ViewIds.selectedIV)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.el_item_border, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.thumb.setImageDrawable(item.thumb)
        // Both branches are set because recycled holders keep the previous item's visibility.
        holder.selected.visibility = if (item.selected) View.VISIBLE else View.GONE
        // The position is read at tap time; it is NO_POSITION when the row has left the adapter.
        holder.itemView.setOnClickListener { onClick(item, holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = items.size
}
