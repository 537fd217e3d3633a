package applock.applist

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemAppListBinding

/**
 * Adapter for displaying a list of apps in a RecyclerView.
 * Forwards touches on the lock checkbox to the listener.
 */
class AppListAdapter(private val listener: (AppInfoViewData, Int) -> Unit) :
    ListAdapter<AppInfoViewData, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Uses the position as the item ID.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemViewType(position: Int): Int = position

    /**
     * Binds data to each app item view and handles toggle behavior.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val appInfo = getItem(position)

        if (holder is ViewHolder) {
            with(holder.binding) {
                appIcon.setImageDrawable(appInfo.appIcon)
                appNameText.text = appInfo.appName
                appLockUnlockCheckBox.isChecked = appInfo.isLocked

                appLockUnlockCheckBox.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        listener.invoke(appInfo, position)
                    }
                    true // Consume the event
                }
            }
        }
    }

    /**
     * Inflates the item layout and returns a new ViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemAppListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * ViewHolder that binds to ItemAppListBinding.
     */
    private class ViewHolder(val binding: ItemAppListBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        private val DIFF_CALLBACK = (object : DiffUtil.ItemCallback<AppInfoViewData>() {
            override fun areItemsTheSame(
                oldItem: AppInfoViewData,
                newItem: AppInfoViewData
            ): Boolean {
                // Compare packageName and lock state
                return oldItem.packageName == newItem.packageName && oldItem.isLocked == newItem.isLocked
            }

            override fun areContentsTheSame(
                oldItem: AppInfoViewData,
                newItem: AppInfoViewData
            ): Boolean {
                // Compare full data objects
                return oldItem == newItem
            }
        })
    }
}
