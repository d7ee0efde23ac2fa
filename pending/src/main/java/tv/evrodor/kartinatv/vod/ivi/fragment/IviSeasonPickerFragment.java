package tv.evrodor.kartinatv.vod.ivi.fragment;

import tv.evrodor.kartinatv.vod.ivi.dto.IviSeason;
import tv.evrodor.kartinatv.vod.ivi.dto.IviVodInfo;

import unnamed.BoundView;
import unnamed.PickerItemModel;
import unnamed.ApiService;
import unnamed.ArgsOwnerProvider;
import unnamed.ClassKey;
import unnamed.IviSeasonPickerFragmentArgs;
import unnamed.Strings;
import unnamed.IviVodViewModel;
import unnamed.BaseIviSeasonPickerFragment;
import unnamed.ViewModelOwner;
import unnamed.ArrayUtils;
import unnamed.LazyProvider;
import unnamed.tg3;
import unnamed.TaskDispatcher3;
import com.airbnb.epoxy.EpoxyController;
import androidx.lifecycle.ViewModelLazy;

/**
 * Lists the show's seasons from the fragment arguments and marks the season passed in as selected.
 */
public final class IviSeasonPickerFragment extends BaseIviSeasonPickerFragment {
    public final ApiService seasonsViewModel = new ApiService(
            tg3.a(IviSeasonPickerFragmentArgs.class), new ArgsOwnerProvider(this, 0));
    public final ViewModelLazy vodViewModel;

    public IviSeasonPickerFragment() {
        TaskDispatcher3 factoryProducer = new TaskDispatcher3(12, this);
        ArgsOwnerProvider ownerProducer = new ArgsOwnerProvider(this, 1);
        ViewModelOwner owner = new ViewModelOwner(ownerProducer);
        LazyProvider storeProducer = new LazyProvider(owner, 2);
        ClassKey vodClass = tg3.a(IviVodViewModel.class);
        LazyProvider extrasProducer = new LazyProvider(owner, 3);
        vodViewModel = new ViewModelLazy(vodClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void buildModels(EpoxyController modelController) {
        ApiService args = this.seasonsViewModel;
        IviVodInfo showInfo = ((IviSeasonPickerFragmentArgs) args.getValue()).getItem();
        IviSeason season = ((IviSeasonPickerFragmentArgs) args.getValue()).getSeason();
        // Seasons are read from the item in the arguments, so the rows reflect the arguments at
        // build time.
        Iterable iterable = showInfo.seasons;
        int selectedPos = 0;
        int pos = 0;
        for (Object obj : iterable) {
            int next = pos + 1;
            String label = null;
            // Guards the int index against wrapping past Integer.MAX_VALUE. It cannot go negative
            // any other way.
            if (pos < 0) {
                ArrayUtils.throwIndexOverflow();
                throw null;
            }
            IviSeason season0 = (IviSeason) obj;
            PickerItemModel b = new PickerItemModel();
            long id = season0.id;
            boolean selected;
            // Seasons are matched by id. If none matches, selectedPos stays 0. If ids repeat, the
            // last match wins.
            if (id == season.id) {
                selected = true;
            } else {
                selected = false;
            }
            if (selected) {
                selectedPos = pos;
            }
            b.id(id);
            String s = season0.title;
            if (s.length() > 0) {
                label = s;
            }
            // Untitled seasons fall back to their number
            if (label == null) {
                label = Strings.prefixed(season0.number, "Сезон: ");
            }
            b.onMutation();
            b.label = label;
            b.onMutation();
            b.selected = selected;
            // Every row's listener receives the full season list, not only its own season.
            b.clickListener(new BoundView(iterable, 27, this));
            modelController.add(b);
            pos = next;
        }
        // Set after the loop: the matched row's index, or 0 when nothing matched.
        this.selectedIndex = selectedPos;
    }
}
