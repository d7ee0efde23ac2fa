package tv.evrodor.kartinatv.vod.ivi.fragment

import androidx.fragment.app.viewModels
import com.airbnb.epoxy.EpoxyController
import fragments.EpoxyFragment
import handlers.CategoryClickHandler
import listeners.CategoryClickListener
import models.CategoryItemModel
import tv.evrodor.kartinatv.vod.ivi.dto.IviCategory
import viewmodels.IviViewModel

class IviCategoryPickerFragment : EpoxyFragment() {

    private val viewModel by viewModels<IviViewModel>()

    override fun buildModels(controller: EpoxyController) {
        val genresList: List<IviCategory> = viewModel.genresState.value
        // A null selection falls back to the default category.
        val selected = viewModel.selectedCategoryState.value.data as IviCategory? ?: IviCategory.defaultCategory()
        var selectedIndex = 0

        // The default category is always first, so genre indexes shift by one.
        val newList = mutableListOf<IviCategory>().apply {
            add(IviCategory.defaultCategory())
            addAll(genresList)
        }

        // Size 1 means no genres were loaded, so the default category's sub-genres are listed
        // instead.
        if (newList.size == 1) {
            // Только для всех, можно показать подкатегории
            val genres = newList.single().genres
            genres.forEachIndexed { index, genre ->
                val selectedParent = genre.id == selected.genre.id //подкатегория выбрана
                // Indexes here count sub-genres, not the top-row list.
                if (selectedParent) selectedIndex = index
                val model = CategoryItemModel()
                model.id(genre.id)
                model.title(genre.title)
                model.selected(selectedParent)
                model.onClick(CategoryClickListener(selected, genres, this@IviCategoryPickerFragment, 10))
                controller.add(model)
            }
        } else {
            newList.forEachIndexed { index, category ->
                val isSelected = category.id == selected.id //выбрана категория верхнего ряда
                if (isSelected) selectedIndex = index
                val model = CategoryItemModel()
                model.id(category.id)
                model.title(category.title)
                model.selected(isSelected)
                model.onClick(CategoryClickHandler(newList, this@IviCategoryPickerFragment, 9, false))
                controller.add(model)
            }
        }

        // Stays 0 when nothing matches, so the first row is highlighted.
        selectedPosition = selectedIndex
    }
}
