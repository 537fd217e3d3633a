/*
 * The callbacks a tone row makes. The ones that take the row's binding let the handler change that
 * row's views directly, such as the play icon or the heart.
 */
package tones

import app.databinding.ToneItemBinding
import org.greenrobot.ringotone.api.RingoTone

interface ToneActionListener {
    fun onPlay(ringoTone: RingoTone, holder: ToneItemBinding)
    fun onBind(ringoTone: RingoTone, holder: ToneItemBinding, isFavorite: Boolean)
    fun onFavorite(ringoTone: RingoTone, holder: ToneItemBinding)
    fun onSetAlarm(ringoTone: RingoTone)
    fun onSetRingtone(ringoTone: RingoTone)
    fun onSetSms(ringoTone: RingoTone)
    fun onContact(ringoTone: RingoTone)
    fun onShare(ringoTone: RingoTone)
}
