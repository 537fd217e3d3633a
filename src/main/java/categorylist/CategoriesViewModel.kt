package categorylist

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import org.greenrobot.ringotone.api.AppRepository
import org.greenrobot.ringotone.api.RingoTone
import org.greenrobot.ringotone.api.ToneCategory

class CategoriesViewModel : ViewModel() {

    private val categories = MediatorLiveData<List<ToneCategory>?>()
    private val loading = MutableLiveData(false)
    private var context: Context? = null

    fun loadCategories(context: Context) {
        this.context = context.applicationContext
        val data = AppRepository.getCategories(context)
        val error = AppRepository.errorResponse
        categories.addSource(data) { categories.value = it }
        categories.addSource(error) { categories.value = null }
    }

    fun categoriesResult(): LiveData<List<ToneCategory>?>? = categories

    // Each time loadingState turns true: every tone (no category), for the random-tone sheet. A new LiveData for
    // each view, so that a new view does not get the last sheet's tones again.
    fun searchResult(): LiveData<List<RingoTone>?> = loading.switchMap { load ->
        val ctx = context
        if (load == true && ctx != null) {
            resultOf(AppRepository.getRingoTonesByCategory(ctx), AppRepository.errorResponse)
        } else {
            MutableLiveData()
        }
    }

    fun loadingState(): MutableLiveData<Boolean> = loading

    // The request's result, or null once it fails.
    private fun <T> resultOf(data: LiveData<T?>, error: LiveData<*>): LiveData<T?> =
        MediatorLiveData<T?>().apply {
            addSource(data) { value = it }
            addSource(error) { value = null }
        }
}
