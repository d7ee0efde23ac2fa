package unnamed

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Activity-shared view model of the collection screens: screens dispatch events, observers read [events]. */
class CollectionViewModel : ViewModel() {
    @JvmField
    val events = MutableLiveData<Any?>()

    /** Hands [event] (a playback state, a navigation request...) to the observers of [events]. */
    fun dispatch(event: Any?) {
        if (Looper.myLooper() == Looper.getMainLooper()) events.value = event else events.postValue(event)
    }
}
