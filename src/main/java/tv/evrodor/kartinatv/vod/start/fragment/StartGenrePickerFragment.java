/*
 * Picker fragment that lists genres from a StartViewModel. populateItems reads the genre list and
 * the selected genre and puts an all-genres entry first. It then adds one PickerRowModel per
 * entry, marked selected by id match, and records the selected row's position in selectedPosition.
 * Every row's click listener receives the full list, this fragment and a fixed code.
 */
package tv.evrodor.kartinatv.vod.start.fragment;

import java.util.ArrayList;
import java.util.List;

import tv.evrodor.kartinatv.vod.start.dto.StartGenre;
import unnamed.GenreCompanion;
import unnamed.PickerBaseFragment;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import unnamed.StoreProducer;
import kotlin.UnsafeLazyImpl;
import com.airbnb.epoxy.EpoxyController;
import unnamed.OwnerSupplier;
import unnamed.PickerClickListener;
import unnamed.PickerRowModel;
import unnamed.ValueWrapper;
import unnamed.StartFactorySupplier;
import unnamed.StartViewModel;
import androidx.lifecycle.ViewModelLazy;

public final class StartGenrePickerFragment extends PickerBaseFragment {
    public final ViewModelLazy genreViewModel;

    public StartGenrePickerFragment() {
        StartFactorySupplier factorySupplier = new StartFactorySupplier(1, this);
        OwnerSupplier ownerSupplier = new OwnerSupplier(7, this);
        UnsafeLazyImpl owner = new UnsafeLazyImpl(ownerSupplier);
        StoreProducer storeSupplier = new StoreProducer(owner, 16);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(StartViewModel.class);
        StoreProducer extrasSupplier = new StoreProducer(owner, 17);
        this.genreViewModel = new ViewModelLazy(viewModelClass, storeSupplier, factorySupplier, extrasSupplier);
    }

    @Override
    public final void populateItems(EpoxyController models) {
        ViewModelLazy viewModel = this.genreViewModel;
        // genres must hold a non-null list; addAll below throws NullPointerException otherwise.
        List genres = (List) ((StartViewModel) viewModel.getValue()).genres.getValue();
        StartGenre selected = (StartGenre) ((ValueWrapper) ((StartViewModel) viewModel.getValue()).selectedGenre.getValue()).value;
        // When nothing is selected, the all-genres entry counts as selected, so row 0 is
        // highlighted.
        if (selected == null) {
            selected = GenreCompanion.allGenres();
        }
        ArrayList list = new ArrayList();
        // The all-genres entry always sits at index 0 and shifts every genre row by one; e.g. a
        // selected genre at position 2 of genres gives selectedPosition 3.
        list.add(GenreCompanion.allGenres());
        list.addAll(genres);
        int selectedIndex = 0;
        int index = 0;
        for (Object element : list) {
            int nextIndex = index + 1;
            // Guards against the running index overflowing int; this cannot happen for lists
            // shorter than Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            StartGenre genre = (StartGenre) element;
            PickerRowModel item = new PickerRowModel();
            long id = genre.id;
            // Matching is by id, so distinct objects with the same id still match. With duplicate
            // ids, selectedIndex ends at the last match.
            boolean isSelected = id == selected.id;
            if (isSelected) {
                selectedIndex = index;
            }
            item.setId(id);
            String name = genre.title;
            // Each model field write is preceded by markMutated.
            item.markMutated();
            item.title = name;
            item.markMutated();
            item.selected = isSelected;
            item.setOnClick(new PickerClickListener(list, this, 4, false));
            models.add(item);
            index = nextIndex;
        }
        // The stored index counts the all-genres row.
        this.selectedPosition = selectedIndex;
    }
}
