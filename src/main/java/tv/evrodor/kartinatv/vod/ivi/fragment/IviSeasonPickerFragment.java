/*
 * Builds the season list for an Ivi show as picker rows, driven by the navigation arguments: the
 * show supplies the seasons, and the argument season marks the highlighted row. populateItems adds
 * one PickerRowModel per season to the Epoxy controller. It then stores the highlighted row's
 * index in selectedPosition for the base class. The IviDetailsViewModel is set up lazily with its
 * own owner, but row building does not read it.
 */
package tv.evrodor.kartinatv.vod.ivi.fragment;

import tv.evrodor.kartinatv.vod.ivi.dto.IviSeason;
import tv.evrodor.kartinatv.vod.ivi.dto.IviVodInfo;

import java.util.List;

import unnamed.PickerClickListener;
import unnamed.PickerRowModel;
import androidx.navigation.NavArgsLazy;
import unnamed.ArgsOwnerProvider;
import kotlin.reflect.KClass;
import unnamed.IviSeasonPickerFragmentArgs;
import unnamed.Strings;
import unnamed.IviDetailsViewModel;
import unnamed.PickerBaseFragment;
import kotlin.UnsafeLazyImpl;
import kotlin.collections.CollectionsKt;
import unnamed.StoreProducer;
import kotlin.jvm.internal.Reflection;
import unnamed.StartFactorySupplier;
import com.airbnb.epoxy.EpoxyController;
import androidx.lifecycle.ViewModelLazy;

public final class IviSeasonPickerFragment extends PickerBaseFragment {
    public final NavArgsLazy seasonsViewModel = new NavArgsLazy(
            Reflection.getOrCreateKotlinClass(IviSeasonPickerFragmentArgs.class), new ArgsOwnerProvider(this, 0));
    public final ViewModelLazy vodViewModel;

    public IviSeasonPickerFragment() {
        StartFactorySupplier factoryProducer = new StartFactorySupplier(12, this);
        ArgsOwnerProvider ownerProducer = new ArgsOwnerProvider(this, 1);
        // Computed once, so the store and extras producers share a single owner.
        UnsafeLazyImpl owner = new UnsafeLazyImpl(ownerProducer);
        StoreProducer storeProducer = new StoreProducer(owner, 2);
        KClass vodClass = Reflection.getOrCreateKotlinClass(IviDetailsViewModel.class);
        StoreProducer extrasProducer = new StoreProducer(owner, 3);
        vodViewModel = new ViewModelLazy(vodClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void populateItems(EpoxyController modelController) {
        NavArgsLazy args = this.seasonsViewModel;
        IviVodInfo showInfo = ((IviSeasonPickerFragmentArgs) args.getValue()).getItem();
        IviSeason season = ((IviSeasonPickerFragmentArgs) args.getValue()).getSeason();
        Iterable iterable = showInfo.seasons;
        // Stays 0 when no season's id matches, so the first row is then reported as selected.
        int selectedPos = 0;
        int pos = 0;
        for (Object obj : iterable) {
            int next = pos + 1;
            String label = null;
            // Guards against the index wrapping past Integer.MAX_VALUE; throwIndexOverflow always
            // throws, and the throw null only satisfies the compiler.
            if (pos < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            IviSeason season0 = (IviSeason) obj;
            PickerRowModel b = new PickerRowModel();
            long id = season0.id;
            boolean selected;
            // Matching is by numeric id only: with ids 10, 20, 30 and argument season 20, the rows
            // get false, true, false and selectedPos becomes 1; if ids repeat, the last match
            // wins.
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
            // An empty title leaves label null so that the fallback below applies; a non-empty
            // title is used as is.
            if (s.length() > 0) {
                label = s;
            }
            // Untitled seasons fall back to their number
            if (label == null) {
                label = Strings.prefixed(season0.number, "Сезон: ");
            }
            // Every field assignment on the row is preceded by markMutated; keep that pairing when
            // setting more fields.
            b.markMutated();
            b.title = label;
            b.markMutated();
            b.selected = selected;
            // Each row's listener gets the whole seasons list and the same fixed arguments, not
            // just its own season.
            b.setOnClick(new PickerClickListener((List) iterable, this, 27, false));
            modelController.add(b);
            pos = next;
        }
        // Written once after the loop, so it always reflects this pass; with no seasons it is 0.
        this.selectedPosition = selectedPos;
    }
}
