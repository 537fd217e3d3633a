/*
 * Passes a category's tone list straight through from AppRepository. The view model keeps no
 * state, so each call goes to the repository again.
 */
package tones

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import org.greenrobot.ringotone.api.AppRepository
import org.greenrobot.ringotone.api.RingoTone

class RingotonesViewModel : ViewModel() {

    fun loadTones(context: Context, categoryKey: String): LiveData<List<RingoTone>?>? =
        AppRepository.getRingoTonesByCategory(context, categoryKey)
}
