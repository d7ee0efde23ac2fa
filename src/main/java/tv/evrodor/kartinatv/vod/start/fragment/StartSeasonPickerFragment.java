/*
 * Picker fragment that lists the seasons of the details held by a DetailsViewModel, which is
 * obtained through a lazily resolved owner. populateItems does nothing when there are no seasons.
 * Otherwise it resolves the selected season, falling back to the first one, adds one
 * PickerRowModel per season keyed and matched by uid, and stores the selected row's position.
 */
package tv.evrodor.kartinatv.vod.start.fragment;

import java.util.Iterator;
import java.util.List;

import tv.evrodor.kartinatv.vod.start.dto.StartVodInfo;
import unnamed.DetailsViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import unnamed.StoreProducer;
import kotlin.Lazy;
import com.airbnb.epoxy.EpoxyController;
import unnamed.OwnerSupplier;
import unnamed.PickerClickListener;
import unnamed.PickerRowModel;
import tv.evrodor.kartinatv.vod.start.dto.StartSeason;
import unnamed.PickerBaseFragment;
import unnamed.StartFactorySupplier;
import androidx.lifecycle.ViewModelLazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class StartSeasonPickerFragment extends PickerBaseFragment {
    public final ViewModelLazy seasonViewModel;

    public StartSeasonPickerFragment() {
        StartFactorySupplier factorySupplier = new StartFactorySupplier(3, this);
        OwnerSupplier ownerSupplier = new OwnerSupplier(9, this);
        // LazyThreadSafetyMode.NONE yields the same unsynchronized lazy as the UnsafeLazyImpl used
        // by the other start fragments.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerSupplier);
        StoreProducer storeSupplier = new StoreProducer(owner, 20);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(DetailsViewModel.class);
        StoreProducer extrasSupplier = new StoreProducer(owner, 21);
        this.seasonViewModel = new ViewModelLazy(viewModelClass, storeSupplier, factorySupplier, extrasSupplier);
    }

    @Override
    public final void populateItems(EpoxyController models) {
        ViewModelLazy viewModel = this.seasonViewModel;
        // details must already hold a StartVodInfo; a null value throws NullPointerException here.
        List seasons = ((StartVodInfo) ((DetailsViewModel) viewModel.getValue()).details.getValue()).getSeasons();
        // An empty list is treated as absent, so no rows are added and selectedPosition keeps its
        // previous value.
        if (seasons.isEmpty()) {
            seasons = null;
        }
        if (seasons == null) {
            return;
        }
        Object value = ((DetailsViewModel) viewModel.getValue()).selectedSeason.getValue();
        // The selected value must be a non-null StartSeason, and an empty uid means no selection;
        // e.g. a uid of "" falls back to the first season, so row 0 is highlighted.
        StartSeason selected = (StartSeason) (((StartSeason) value).getUid().length() <= 0 ? null : value);
        if (selected == null) {
            selected = (StartSeason) CollectionsKt.first(seasons);
        }
        Iterator iterator = seasons.iterator();
        int selectedIndex = 0;
        int index = 0;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            StartSeason season = (StartSeason) element;
            PickerRowModel item = new PickerRowModel();
            // Matching compares uid strings by equality, not by object identity; with duplicate
            // uids, the last match wins.
            boolean isSelected = Intrinsics.areEqual(season.getUid(), selected.getUid());
            if (isSelected) {
                selectedIndex = index;
            }
            item.id(season.getUid());
            String title = season.getTitle();
            item.markMutated();
            item.title = title;
            item.markMutated();
            item.selected = isSelected;
            // Each row's listener receives the whole season list, this fragment and a fixed code.
            item.setOnClick(new PickerClickListener(seasons, this, 5, false));
            models.add(item);
            index = nextIndex;
        }
        this.selectedPosition = selectedIndex;
    }
}
