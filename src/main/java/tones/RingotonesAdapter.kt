/*
 * Shows a fixed list of tones in a RecyclerView, one row per tone, with the tone's name and a
 * favourite heart. Every tap is passed to a ToneActionListener, which does the actual work. A
 * row's options panel opens and closes inside the row, and the list scrolls to bring an opened row
 * into view. After wiring a row, bind passes it to the listener's onBind with the favourite state
 * so the listener can restyle it.
 */
package tones

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ToneItemBinding
import app.res2.ResourceDrawables
import org.greenrobot.ringotone.api.RingoTone

class RingotonesAdapter(
    private val ringoTones: List<RingoTone>,
    private val listener: ToneActionListener,
    private val recyclerView: RecyclerView
) : RecyclerView.Adapter<RingotonesAdapter.ToneViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToneViewHolder {
        val binding = ToneItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ToneViewHolder(binding)
    }

    override fun getItemCount() = ringoTones.size

    override fun onBindViewHolder(holder: ToneViewHolder, position: Int) {
        holder.bind(ringoTones[position])
    }

    inner class ToneViewHolder(private val binding: ToneItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(ringoTone: RingoTone) {
            val context = binding.root.context
            // The favourite state is read once per bind, so the heart changes only when the
            // listener redraws it or the row is bound again.
            val isFavorite = ringoTone.isFavorite(context)
            binding.ringtoneNameTextView.text = ringoTone.ringtoneName
            binding.favoriteIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (isFavorite) ResourceDrawables.ring_tone_ic_fav_on else ResourceDrawables.ring_tone_ic_fav_off
                )
            )
            // Rows are recycled, so the options panel is closed on every bind; otherwise a reused
            // row could appear open for a different tone.
            binding.toneSetLayout.visibility = View.GONE

            binding.playPauseIcon.setOnClickListener { listener.onPlay(ringoTone, binding) }
            binding.favoriteIcon.setOnClickListener { listener.onFavorite(ringoTone, binding) }
            binding.optionsIcon.setOnClickListener {
                // Toggle: a visible panel becomes gone, and anything else (gone or invisible)
                // becomes visible.
                val show = binding.toneSetLayout.visibility != View.VISIBLE
                binding.toneSetLayout.visibility = if (show) View.VISIBLE else View.GONE
                // bindingAdapterPosition is read at tap time rather than bind time, so it reflects
                // any moves in the list since the row was bound.
                if (show) recyclerView.smoothScrollToPosition(bindingAdapterPosition)
            }
            binding.addRingtoneLayout.setOnClickListener { listener.onSetRingtone(ringoTone) }
            binding.smsLayout.setOnClickListener { listener.onSetSms(ringoTone) }
            binding.alarmLayout.setOnClickListener { listener.onSetAlarm(ringoTone) }
            binding.addContactLayout.setOnClickListener { listener.onContact(ringoTone) }
            binding.shareLayout.setOnClickListener { listener.onShare(ringoTone) }
            listener.onBind(ringoTone, binding, isFavorite)
        }
    }
}
