package tv.evrodor.kartinatv.vod.start.fragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.Genre;
import unnamed.GenreCompanion;
import unnamed.GenrePickerBaseFragment;
import unnamed.IndexChecks;
import unnamed.KotlinClassRef;
import unnamed.KotlinClasses;
import unnamed.LazyOwnerSupplier;
import unnamed.LazyValue;
import unnamed.ModelList;
import unnamed.OwnerSupplier;
import unnamed.PickerClickListener;
import unnamed.PickerItemModel;
import unnamed.Selection;
import unnamed.StartFactorySupplier;
import unnamed.StartViewModel;
import unnamed.ViewModelDelegate;

/**
 * Lists an "all genres" entry followed by the view model's genres, and marks the entry whose id
 * matches the current selection.
 */
public final class StartGenrePickerFragment extends GenrePickerBaseFragment {
    public final ViewModelDelegate genreViewModel;

    public StartGenrePickerFragment() {
        StartFactorySupplier factorySupplier = new StartFactorySupplier(1, this);
        OwnerSupplier ownerSupplier = new OwnerSupplier(7, this);
        LazyValue owner = new LazyValue(ownerSupplier);
        LazyOwnerSupplier storeSupplier = new LazyOwnerSupplier(owner, 16);
        KotlinClassRef viewModelClass = KotlinClasses.of(StartViewModel.class);
        LazyOwnerSupplier extrasSupplier = new LazyOwnerSupplier(owner, 17);
        this.genreViewModel = new ViewModelDelegate(viewModelClass, storeSupplier, factorySupplier, extrasSupplier);
    }

    @Override
    public final void populateItems(ModelList models) {
        ViewModelDelegate viewModel = this.genreViewModel;
        List genres = (List) ((StartViewModel) viewModel.getValue()).genres.getValue();
        Genre selected = (Genre) ((Selection) ((StartViewModel) viewModel.getValue()).selectedGenre.getValue()).value;
        // With no genre chosen, the all-genres entry becomes the selection, so it is the one
        // marked selected.
        if (selected == null) {
            selected = GenreCompanion.allGenres();
        }
        ArrayList list = new ArrayList();
        // The all-genres entry always comes first, so N genres yield N + 1 items.
        list.add(GenreCompanion.allGenres());
        list.addAll(genres);
        int selectedIndex = 0;
        int index = 0;
        for (Object element : list) {
            int nextIndex = index + 1;
            // Guards the int position counter against wrapping past Integer.MAX_VALUE elements.
            if (index < 0) {
                IndexChecks.throwIndexOverflow();
                throw null;
            }
            Genre genre = (Genre) element;
            PickerItemModel item = new PickerItemModel();
            long id = genre.id;
            // Matching is by id. If several entries share the selected id, all are marked selected
            // and the last one's index is kept.
            boolean isSelected = id == selected.id;
            if (isSelected) {
                selectedIndex = index;
            }
            item.setId(id);
            String name = genre.name;
            item.markMutated();
            item.title = name;
            item.markMutated();
            item.selected = isSelected;
            // Each listener receives the same list the items were built from, with the all-genres
            // entry at position 0.
            item.setOnClick(new PickerClickListener(list, this, 4, false));
            models.add(item);
            index = nextIndex;
        }
        // Stays 0 when nothing matches, which points at the all-genres entry.
        this.selectedPosition = selectedIndex;
    }
}
