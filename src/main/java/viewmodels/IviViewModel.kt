/*
 * Loads a catalogue screen's categories and items through api. load reads the chosen category,
 * fetches the category list only while genresState is empty, then fetches the items for that
 * category and genre and posts the results on Main. fetch turns every failed call into an
 * on-screen error plus null, so load simply skips the step that failed.
 */
package viewmodels

import androidx.lifecycle.viewModelScope
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import tv.evrodor.kartinatv.vod.ivi.dto.IviCategory
import tv.evrodor.kartinatv.vod.ivi.dto.IviVodItem
import unnamed.BaseViewModel
import unnamed.CacheStore
import unnamed.MobileApiService
import unnamed.ValueWrapper

/**
 * View model of the IVI catalogue screen and its category picker: the categories to pick from
 * ([genresState], each with its genres), the chosen one in [selectedCategoryState] (its value is
 * null until one is chosen: the default category, the whole catalogue) and the screen's [items];
 * requests go through [api] on [dispatchers].
 */
class IviViewModel(
    @JvmField val api: MobileApiService,
    @JvmField val dispatchers: CacheStore,
) : BaseViewModel() {
    /** The categories the picker lists after the default category. */
    @JvmField
    val genresState = MutableStateFlow<List<IviCategory>>(emptyList())

    /** The chosen category, with the chosen genre in it (IviCategory.genre); null until one is chosen. */
    @JvmField
    val selectedCategoryState = MutableStateFlow(ValueWrapper(null))

    /** The items of the chosen category and genre. */
    @JvmField
    val items = MutableStateFlow<List<IviVodItem>>(emptyList())

    /** True while the items load. */
    @JvmField
    val loadState = MutableStateFlow(false)

    /**
     * Loads the categories once (IviCategoriesEntity, the whole catalogue's genres with them), then the
     * items (IviVideosEntity) of the chosen category, narrowed to its chosen genre (0 for all of either).
     */
    fun load() {
        // A null wrapped value picks IviCategory.defaultCategory().
        val category = selectedCategoryState.value.value as IviCategory? ?: IviCategory.defaultCategory()
        loadState.value = true
        showLoading()
        viewModelScope.launch(dispatchers.io) {
            // Categories load only while the list is empty, so a failed first fetch is retried on
            // the next load; a failure here does not stop the item request.
            if (genresState.value.isEmpty()) fetch { api.getCategories() }?.let {
                // Its entry of id 0 is the whole catalogue (the default category): its genres, not a row of its own.
                IviCategory.allGenres = it.categories.firstOrNull { category -> category.id == 0L }?.genres.orEmpty()
                // For example, with category ids [0, 5, 7], the genres of 0 go to allGenres and
                // the picker gets 5 and 7.
                genresState.value = it.categories.filter { category -> category.id != 0L }
            }
            // Requests by the chosen category's id together with its chosen genre's id.
            val list = fetch { api.getCatalogue(category.id, category.genre.id) }
            withContext(Dispatchers.Main) {
                loadState.value = false
                if (list != null) {
                    items.value = list.videos
                    showContent()
                }
            }
        }
    }

    /** Chooses [category] (with its chosen genre) and reloads the items. */
    fun selectCategory(category: IviCategory) {
        // A new ValueWrapper every time; it does not override equals, so the state flow emits even
        // when the same category is picked again.
        selectedCategoryState.value = ValueWrapper(category)
        load()
    }

    /** The body of a successful [call]; null, after showing the error, when it failed. */
    private suspend fun <T> fetch(call: suspend () -> Response<T>): T? {
        val error = try {
            val response = call()
            val body = response.body()
            // A successful response with a null body still counts as a failure.
            if (response.isSuccessful && body != null) return body
            // The server's X-Api-Error-Message header wins over the HTTP reason phrase.
            response.headers()["X-Api-Error-Message"] ?: response.message()
        } catch (e: IOException) {
            // Only IOException is caught; any other exception propagates out of the coroutine.
            e.message
        }
        withContext(Dispatchers.Main) {
            // loadState is cleared here as well, because load's own reset runs only after both
            // steps.
            loadState.value = false
            showError(error, null, null)
        }
        return null
    }
}
