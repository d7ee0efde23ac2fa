package unnamed

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow
import tv.evrodor.kartinatv.vod.mediateka.dto.MediatekaCategory

/**
 * View model of the mediateka screen and its category picker: the [categories] to pick from, the
 * chosen one in [selectedCategory] and the screen's [items]; requests go through [repository] on
 * [dispatchers].
 */
class MediatekaViewModel(
    @JvmField val repository: DispatchHolder,
    private val savedState: SavedStateHandle,
    @JvmField val dispatchers: CacheStore,
) : BaseViewModel() {
    /** The categories the picker lists. */
    @JvmField
    val categories = MutableStateFlow<List<MediatekaCategory>>(emptyList())

    /** The chosen category; its value is null until one is chosen. */
    @JvmField
    val selectedCategory = MutableStateFlow(ValueWrapper(null))

    /** The screen's items, kept sorted. */
    @JvmField
    val items = MutableStateFlow<List<Any?>>(emptyList())
}
