/*
 * Lists tone files as rows and turns each row's taps into listener calls that carry the file path.
 * For play and delete, the listener also gets the row's binding, so it can change that row
 * directly. The list is fixed at construction, and whether a row's options panel is open lives
 * only in that panel's view visibility. The RecyclerView is kept so that an opened panel can be
 * scrolled into view.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ToneItemBinding
import app.res2.ResourceDrawables
import java.io.File

// The favourite tones: one file path each (".../Favorite Ring Tones/<name>.mp3").
class RingtoneAdapter(
    private val ringtonePaths: List<String>,
    private val listener: RingtoneListener,
    private val recyclerView: RecyclerView
) : RecyclerView.Adapter<RingtoneAdapter.RingtoneViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RingtoneViewHolder {
        val binding = ToneItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RingtoneViewHolder(binding)
    }

    override fun getItemCount() = ringtonePaths.size

    override fun onBindViewHolder(holder: RingtoneViewHolder, position: Int) {
        holder.bind(ringtonePaths[position])
    }

    inner class RingtoneViewHolder(private val binding: ToneItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(ringtonePath: String) {
            // The shown name is the file name without a trailing .mp3: /x/Favorite Ring
            // Tones/Bell.mp3 shows Bell, while a name with another ending is shown whole.
            binding.ringtoneNameTextView.text = File(ringtonePath).name.removeSuffix(".mp3")
            binding.favoriteIcon.setImageDrawable(
                ContextCompat.getDrawable(binding.root.context, ResourceDrawables.ring_tone_ic_fav_on)
            )
            // A recycled row may still have its panel open from an earlier item, so the panel is
            // closed on every bind.
            binding.toneSetLayout.visibility = View.GONE

            binding.playPauseIcon.setOnClickListener { listener.onPlayClick(ringtonePath, binding) }
            binding.favoriteIcon.setOnClickListener { listener.deleteRingtone(ringtonePath, binding) }
            binding.optionsIcon.setOnClickListener {
                // Anything other than VISIBLE counts as closed, so the tap opens the panel and
                // scrolls; a second tap closes it without scrolling.
                val show = binding.toneSetLayout.visibility != View.VISIBLE
                binding.toneSetLayout.visibility = if (show) View.VISIBLE else View.GONE
                // The position is read at tap time, so it follows rows that have moved since bind.
                if (show) recyclerView.smoothScrollToPosition(bindingAdapterPosition)
            }
            binding.addRingtoneLayout.setOnClickListener { listener.setAsRingtone(ringtonePath) }
            binding.smsLayout.setOnClickListener { listener.setAsSmsTone(ringtonePath) }
            binding.alarmLayout.setOnClickListener { listener.setAsAlarmTone(ringtonePath) }
            binding.addContactLayout.setOnClickListener { listener.setAsContactRingtone(ringtonePath) }
            binding.shareLayout.setOnClickListener { listener.shareRingtone(ringtonePath) }
        }
    }
}
