/*
 * Fills an Epoxy controller with picker rows for Ivi categories, reading from an IviViewModel
 * shared with the iviFragment back-stack entry. It prepends the default category to genresState,
 * and if that leaves only the default, it lists the default's subgenres instead of top-level
 * categories. Rows are flagged selected by id match against the current selection, and the
 * matching index is written to selectedPosition. Each mode hands PickerClickListener different
 * arguments.
 */
package tv.evrodor.kartinatv.vod.ivi.fragment

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.airbnb.epoxy.EpoxyController
import unnamed.PickerBaseFragment
import unnamed.PickerClickListener
import unnamed.PickerRowModel
import tv.evrodor.kartinatv.R
import tv.evrodor.kartinatv.vod.ivi.dto.IviCategory
import viewmodels.IviViewModel

class IviCategoryPickerFragment : PickerBaseFragment() {

    val viewModel by viewModels<IviViewModel>({ NavHostFragment.findNavController(this).getBackStackEntry(R.id.iviFragment) }) { defaultViewModelProviderFactory }

    override fun populateItems(controller: EpoxyController) {
        val genresList: List<IviCategory> = viewModel.genresState.value
        // A null selection falls back to the default category, so the id comparisons below always
        // have a target.
        val selected = viewModel.selectedCategoryState.value.value as IviCategory? ?: IviCategory.defaultCategory()
        var selectedIndex = 0

        val newList = mutableListOf<IviCategory>().apply {
            add(IviCategory.defaultCategory())
            addAll(genresList)
        }

        // Size one means genresList was empty.
        if (newList.size == 1) {
            // Только для всех, можно показать подкатегории
            val genres = newList.single().genres
            genres.forEachIndexed { index, genre ->
                val selectedParent = genre.id == selected.genre.id //подкатегория выбрана
                if (selectedParent) selectedIndex = index
                val model = PickerRowModel()
                model.id(genre.id)
                model.title(genre.title)
                model.selected(selectedParent)
                model.onClick(PickerClickListener(selected, genres, this@IviCategoryPickerFragment, 10))
                controller.add(model)
            }
        } else {
            newList.forEachIndexed { index, category ->
                val isSelected = category.id == selected.id //выбрана категория верхнего ряда
                if (isSelected) selectedIndex = index
                val model = PickerRowModel()
                model.id(category.id)
                model.title(category.title)
                model.selected(isSelected)
                model.onClick(PickerClickListener(newList, this@IviCategoryPickerFragment, 9, false))
                controller.add(model)
            }
        }

        // Stays 0 when no row id matches the selection, so the first row gets focus.
        selectedPosition = selectedIndex
    }
}
