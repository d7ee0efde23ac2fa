/*
 * Lists the seasons of the current Mediateka title as picker rows, keyed and matched by display
 * title rather than by id. It reads the seasons and the season held in episodeStateRef from the
 * VodInfoViewModel. It highlights the held season when that season has items, and otherwise the
 * first season, then records that row's index in selectedPosition. With no seasons it adds no rows
 * and leaves selectedPosition unchanged.
 */
package tv.evrodor.kartinatv.vod.mediateka.fragment;

import java.util.Iterator;
import java.util.List;

import unnamed.PickerClickListener;
import unnamed.PickerRowModel;
import kotlin.reflect.KClass;
import tv.evrodor.kartinatv.vod.mediateka.dto.MediatekaSeason;
import kotlin.jvm.internal.Intrinsics;
import tv.evrodor.kartinatv.vod.mediateka.dto.MediatekaVodInfo;
import unnamed.ListOwnerProvider;
import kotlin.UnsafeLazyImpl;
import kotlin.collections.CollectionsKt;
import unnamed.StoreProducer;
import kotlin.jvm.internal.Reflection;
import unnamed.VodInfoViewModel;
import unnamed.StartFactorySupplier;
import unnamed.PickerBaseFragment;
import com.airbnb.epoxy.EpoxyController;
import androidx.lifecycle.ViewModelLazy;

public final class MediatekaSeasonPickerFragment extends PickerBaseFragment {
    public final ViewModelLazy vodViewModel;

    public MediatekaSeasonPickerFragment() {
        StartFactorySupplier factoryProducer = new StartFactorySupplier(16, this);
        ListOwnerProvider ownerProducer = new ListOwnerProvider(3, this);
        // Computed once, so the store and extras producers share one owner.
        UnsafeLazyImpl owner = new UnsafeLazyImpl(ownerProducer);
        StoreProducer storeProducer = new StoreProducer(owner, 10);
        KClass vodClass = Reflection.getOrCreateKotlinClass(VodInfoViewModel.class);
        StoreProducer extrasProducer = new StoreProducer(owner, 11);
        vodViewModel = new ViewModelLazy(vodClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void populateItems(EpoxyController modelController) {
        ViewModelLazy viewModelLazy = this.vodViewModel;
        List list = ((MediatekaVodInfo) ((VodInfoViewModel) viewModelLazy.getValue()).vodState.getValue()).getSeasons();
        // An empty list becomes null so that the single check below covers both cases.
        if (list.isEmpty()) {
            list = null;
        }
        if (list == null) {
            return;
        }
        // Read without a null check; the cast and the getItems call below rely on this holding a
        // MediatekaSeason.
        Object obj = ((VodInfoViewModel) viewModelLazy.getValue()).episodeStateRef.getValue();
        // A season without items is not treated as the current one
        MediatekaSeason current = (MediatekaSeason) (((MediatekaSeason) obj).getItems().isEmpty() ? null : obj);
        if (current == null) {
            // first cannot throw here because the list was checked to be non-empty above.
            current = (MediatekaSeason) CollectionsKt.first(list);
        }
        Iterator it = list.iterator();
        int selectedPos = 0;
        int pos = 0;
        while (it.hasNext()) {
            Object obj2 = it.next();
            int next = pos + 1;
            // Index overflow guard; throwIndexOverflow always throws.
            if (pos < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            MediatekaSeason t = (MediatekaSeason) obj2;
            PickerRowModel b = new PickerRowModel();
            String displayTitle = t.getDisplayTitle();
            // Example: seasons titled A, B, C with current season B give rows false, true, false
            // and selectedPos 1; a current title matching none leaves 0, and with duplicate titles
            // the last match wins.
            boolean selected = Intrinsics.areEqual(displayTitle, current.getDisplayTitle());
            if (selected) {
                selectedPos = pos;
            }
            // The display title doubles as the row id, so seasons with equal titles share an id.
            b.id(displayTitle);
            String s = t.getDisplayTitle();
            b.markMutated();
            b.title = s;
            b.markMutated();
            b.selected = selected;
            // Every row's listener gets the same list, the one read from vodState.
            b.setOnClick(new PickerClickListener(list, this, 8, false));
            modelController.add(b);
            pos = next;
        }
        // Only reached with a non-empty list, so an empty list keeps the previous value.
        this.selectedPosition = selectedPos;
    }
}
