/*
 * Loads a catalogue's items through the repository's VariantApiCall and keeps the category filter.
 * load reads the chosen category and fetches on the io dispatcher. Then, on the main thread, it
 * either reports the error or publishes the title and items, building the category list from the
 * items' genres on the first unfiltered load. selectCategory stores the choice and reloads,
 * reusing the catalogue of the last load when none is given.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import tv.evrodor.kartinatv.home.db.Block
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

    /** The catalogue's title, from its last load. */
    @JvmField
    val title = MutableStateFlow("")

    /** True while the items load. */
    @JvmField
    val loadState = MutableStateFlow(false)

    /**
     * Loads the items of catalogue [contentId] (GET api/json/v3/{contentId} through the repository's
     * VariantApiCall), narrowed to the chosen category's genre when there is one; the first load
     * also lists the items' genres as the categories to pick from.
     */
    fun load(contentId: String) {
        // The category is read once up front, so a later choice doesn't change this request's
        // query.
        val category = selectedCategory.value.value as MediatekaCategory?
        this.contentId = contentId
        // loadState goes back to false only in the main-thread block, on success and on error
        // alike.
        loadState.value = true
        showLoading()
        viewModelScope.launch(dispatchers.io) {
            val api = repository.first as VariantApiCall
            // Id 0 counts as no filter, like null. The title is URL-encoded, so genre "Sci Fi"
            // gives "?genre=Sci%20Fi".
            val query = if (category == null || category.id == 0L) "" else "?genre=" + android.net.Uri.encode(category.title)
            // A null result or any status other than SUCCESS is shown as an error, with the
            // message and code when present.
            val result = api.fetchWithQueryFourth("/v3/$contentId$query") as ApiResult<*>?
            launch(Dispatchers.Main) {
                loadState.value = false
                if (result == null || result.status != LoadStatus.SUCCESS) {
                    showError(result?.error?.message, result?.error?.code, null)
                    return@launch
                }
                val block = result.data as Block
                // Categories are built once, only with no filter and an empty list, so a filtered
                // load never narrows the picker.
                if (category == null && categories.value.isEmpty()) {
                    // Genres are flattened in item order and deduplicated, and ids count from 1.
                    // Genres [Drama, Comedy, Drama] give Drama 1 and Comedy 2, leaving id 0, which
                    // load treats as no filter.
                    categories.value = block.items.flatMap { it.genres }.distinct()
                        .mapIndexed { index, genre -> MediatekaCategory((index + 1).toLong(), genre, "/v3/$contentId?genre=$genre") }
                }
                title.value = block.title.orEmpty()
                items.value = block.items
                showContent()
            }
        }
    }

    /** The catalogue of the last [load]. */
    private var contentId: String? = null

    /** Chooses [category] (null for all) and reloads the items of the catalogue last loaded. */
    fun selectCategory(category: MediatekaCategory?) {
        // Throws IllegalStateException when no load has run yet, since there is no catalogue to
        // reload.
        selectCategory(category, checkNotNull(contentId) { "MediatekaViewModel: no catalogue loaded to narrow" })
    }

    /** Chooses [category] (null for all) and reloads the items of [contentId]. */
    fun selectCategory(category: MediatekaCategory?, contentId: String) {
        // The choice is stored before loading because load reads it from selectedCategory.
        selectedCategory.value = ValueWrapper(category)
        load(contentId)
    }
}
