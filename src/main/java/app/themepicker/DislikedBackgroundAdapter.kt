/*
 * Lists backgrounds inside a sample incoming-call card, pairing each row with a canned caller, a
 * badge for contact or current-theme use, a lock mark for rewarded items and a like heart that is
 * always filled. Items arrive through ListAdapter.submitList and are diffed by
 * BackgroundDiffCallback. A heart tap hands the background and this adapter to dislikeCallback,
 * and a row tap hands the background to selectCallback. What then happens to the list is left to
 * those callbacks.
 */
package app.themepicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import callbacks.DislikeCallback
import com.bumptech.glide.Glide
import T9.CallerBackgroundItemBinding
import org.greenrobot.callscreenthemes.model.Background
import app.ui.ids.DrawableIds

/**
 * A null theme means no row ever gets the done badge; contactThemes are matched against each row
 * by Background equality in bind.
 */
internal class DislikedBackgroundAdapter(
    private val theme: org.greenrobot.callscreenthemes.model.Theme?,
    private val contactThemes: List<org.greenrobot.callscreenthemes.model.Theme>,
    private val dislikeCallback: DislikeCallback,
    private val selectCallback: (org.greenrobot.callscreenthemes.model.Background) -> Unit
) : ListAdapter<Background, DislikedBackgroundAdapter.BackgroundViewHolder>(BackgroundDiffCallback) {

    /**
     * Sample callers are cycled by row position: there are 14 entries, and the photo resources and
     * numbers repeat every four entries.
     */
    private val callers = listOf(
        Caller("Jack", "+1 234 567 8912", DrawableIds.mn_cst_caller_1),
        Caller("Jane", "+1 234 567 8675", DrawableIds.mn_cst_caller_2),
        Caller("Adam", "+1 234 567 4637", DrawableIds.mn_cst_caller_4),
        Caller("Sophia", "+1 234 569 3987", DrawableIds.mn_cst_caller_3),
        Caller("Alex", "+1 234 567 8912", DrawableIds.mn_cst_caller_1),
        Caller("Emma", "+1 234 567 8675", DrawableIds.mn_cst_caller_2),
        Caller("Jakob", "+1 234 567 4637", DrawableIds.mn_cst_caller_4),
        Caller("Isabella", "+1 234 569 3987", DrawableIds.mn_cst_caller_3),
        Caller("Michael", "+1 234 567 8912", DrawableIds.mn_cst_caller_1),
        Caller("Olivia", "+1 234 567 8675", DrawableIds.mn_cst_caller_2),
        Caller("David", "+1 234 567 4637", DrawableIds.mn_cst_caller_4),
        Caller("Emily", "+1 234 569 3987", DrawableIds.mn_cst_caller_3),
        Caller("Joseph", "+1 234 567 8912", DrawableIds.mn_cst_caller_1),
        Caller("Mia", "+1 234 567 8675", DrawableIds.mn_cst_caller_2),
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackgroundViewHolder {
        val binding = CallerBackgroundItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BackgroundViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BackgroundViewHolder, position: Int) {
        val background = getItem(position)
        background?.let {
            // mod keeps the index within 0..13 for any position, so position 15 gives index 1
            // (Jane) and position 28 wraps back to Jack.
            val caller = callers[position.mod(callers.size)]
            holder.bind(it, caller, position)
        }
    }

    data class Caller(val name: String, val phone: String, val imageResId: Int)

    internal inner class BackgroundViewHolder(
        private val binding: CallerBackgroundItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every view state is set on each call, including clearing the badge and hiding the lock,
         * so a recycled holder carries nothing over from its previous item.
         */
        fun bind(background: org.greenrobot.callscreenthemes.model.Background, sampleCaller: Caller, position: Int) {
            Glide.with(binding.root)
                .load(background.thumbnail)
                .into(binding.image)

            Glide.with(binding.root)
                .load(sampleCaller.imageResId)
                .into(binding.callerImage)

            binding.callerName.text = sampleCaller.name
            binding.callerPhone.text = sampleCaller.phone

            // The contact match is checked first, so a background used both by a contact theme and
            // by the current theme shows only the contact icon.
            val isContact = contactThemes.find { it.background == background } != null
            if (isContact) {
                binding.ivContactOrCommonTheme.setImageResource(DrawableIds.mn_cst_ic_contact)
            } else {
                // When theme is null the right side is null, and it never equals the non-null
                // background, so isCommon is false.
                val isCommon = background == theme?.background
                if (isCommon) {
                    binding.ivContactOrCommonTheme.setImageResource(DrawableIds.mn_cst_ic_done)
                } else {
                    binding.ivContactOrCommonTheme.setImageDrawable(null)
                }
            }

            // The active like icon is set unconditionally here; there is no per-row like state in
            // this adapter.
            val likeIcon = DrawableIds.mn_cst_ic_like_active
            binding.likeIcon.setImageResource(likeIcon)

            binding.likeIcon.setOnClickListener {
                // The heart doubles in size over 200 ms and shrinks back over another 200 ms, but
                // the callback below runs immediately rather than after the animation.
                it.animate().scaleX(2.0f).scaleY(2.0f).setDuration(200).withEndAction {
                    it.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200)
                }

                // The adapter itself is passed along, so the callback can act on this list
                // directly.
                dislikeCallback(background, this@DislikedBackgroundAdapter)
            }

            val isLocked = background.rewarded
            // GONE rather than INVISIBLE, so an unlocked row reserves no space for the lock.
            binding.lockIcon.visibility = if (isLocked) View.VISIBLE else View.GONE

            binding.root.setOnClickListener {
                selectCallback(background)
            }
        }
    }

    object BackgroundDiffCallback : DiffUtil.ItemCallback<org.greenrobot.callscreenthemes.model.Background>() {

        /**
         * Rows are matched by full Background equality; for a matched pair, the content check then
         * compares only url.
         */
        override fun areItemsTheSame(
            oldItem: org.greenrobot.callscreenthemes.model.Background,
            newItem: org.greenrobot.callscreenthemes.model.Background
        ) = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: org.greenrobot.callscreenthemes.model.Background,
            newItem: org.greenrobot.callscreenthemes.model.Background
        ) = oldItem.url == newItem.url
    }
}
