package tv.evrodor.kartinatv.vod.mediateka.fragment;

import java.util.Iterator;
import java.util.List;

import unnamed.MediaClockHolder;
import unnamed.PickerItemModel;
import unnamed.ClassKey;
import unnamed.MediatekaSeason;
import unnamed.Objects2;
import unnamed.SeasonsState;
import unnamed.ListOwnerProvider;
import unnamed.ViewModelOwner;
import unnamed.Collections3;
import unnamed.ArrayUtils;
import unnamed.LazyProvider;
import unnamed.tg3;
import unnamed.VodInfoViewModel;
import unnamed.TaskDispatcher3;
import unnamed.BaseMediatekaSeasonPickerFragment;
import com.airbnb.epoxy.EpoxyController;
import androidx.lifecycle.ViewModelLazy;

/**
 * Picker of seasons from the VOD info view model. The selected season is found by display title.
 */
public final class MediatekaSeasonPickerFragment extends BaseMediatekaSeasonPickerFragment {
    public final ViewModelLazy vodViewModel;

    public MediatekaSeasonPickerFragment() {
        TaskDispatcher3 factoryProducer = new TaskDispatcher3(16, this);
        ListOwnerProvider ownerProducer = new ListOwnerProvider(3, this);
        ViewModelOwner owner = new ViewModelOwner(ownerProducer);
        LazyProvider storeProducer = new LazyProvider(owner, 10);
        ClassKey vodClass = tg3.a(VodInfoViewModel.class);
        LazyProvider extrasProducer = new LazyProvider(owner, 11);
        vodViewModel = new ViewModelLazy(vodClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void buildModels(EpoxyController modelController) {
        ViewModelLazy viewModelLazy = this.vodViewModel;
        List list = ((SeasonsState) ((VodInfoViewModel) viewModelLazy.getValue()).seasonsState.getValue()).seasons;
        // An empty season list builds no rows and leaves selectedIndex unchanged.
        if (list.isEmpty()) {
            list = null;
        }
        if (list == null) {
            return;
        }
        Object obj = ((VodInfoViewModel) viewModelLazy.getValue()).episodeStateRef.getValue();
        // A season without items is not treated as the current one
        MediatekaSeason current = (MediatekaSeason) (((MediatekaSeason) obj).items.isEmpty() ? null : obj);
        if (current == null) {
            // The list is non-empty at this point, so it always has a first element.
            current = (MediatekaSeason) Collections3.first(list);
        }
        Iterator it = list.iterator();
        int selectedPos = 0;
        int pos = 0;
        while (it.hasNext()) {
            Object obj2 = it.next();
            int next = pos + 1;
            // Guards the int index against wrapping past Integer.MAX_VALUE. It cannot go negative
            // any other way.
            if (pos < 0) {
                ArrayUtils.throwIndexOverflow();
                throw null;
            }
            MediatekaSeason t = (MediatekaSeason) obj2;
            PickerItemModel b = new PickerItemModel();
            String displayTitle = t.getDisplayTitle();
            // Seasons are matched by display title, not by id. Seasons that share a title all
            // match, and the last one wins.
            boolean selected = Objects2.equal(displayTitle, current.getDisplayTitle());
            if (selected) {
                selectedPos = pos;
            }
            // The display title doubles as the model key, so rows with equal titles share a key.
            b.setKey(displayTitle);
            String s = t.getDisplayTitle();
            b.onMutation();
            b.label = s;
            b.onMutation();
            b.selected = selected;
            b.clickListener(new MediaClockHolder(list, 8, this));
            modelController.add(b);
            pos = next;
        }
        // Set to 0 when no title matches the current season.
        this.selectedIndex = selectedPos;
    }
}
