package adapter

import app.databinding.ToneItemBinding

/**
 * Callbacks a tone row fires, each keyed by the file path; the ones that take a ToneItemBinding
 * let the receiver change that row's views directly.
 */
interface RingtoneListener {
    fun setAsSmsTone(ringtonePath: String)
    fun setAsContactRingtone(ringtonePath: String)
    fun setAsRingtone(ringtonePath: String)
    fun setAsAlarmTone(ringtonePath: String)
    fun shareRingtone(ringtonePath: String)
    fun deleteRingtone(ringtonePath: String, binding: ToneItemBinding)
    fun onPlayClick(ringtonePath: String, binding: ToneItemBinding)
    fun onPlayStateChanged(ringtonePath: String, binding: ToneItemBinding, playing: Boolean)
}
