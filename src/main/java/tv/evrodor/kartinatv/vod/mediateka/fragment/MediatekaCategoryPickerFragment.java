/*
 * Lists the Mediateka categories as picker rows and marks the one that the MediatekaViewModel
 * reports as selected. The categories value is read once and copied into a new list, and that copy
 * feeds both the rows and every row's click listener. With no selection the first category is
 * highlighted. With an empty list, a default from StateCompanion is used only for the comparison
 * and no rows are produced. selectedPosition is then set for the base class.
 */
package tv.evrodor.kartinatv.vod.mediateka.fragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.PickerClickListener;
import unnamed.PickerRowModel;
import unnamed.MediatekaViewModel;
import kotlin.reflect.KClass;
import tv.evrodor.kartinatv.vod.mediateka.dto.MediatekaCategory;
import unnamed.ValueWrapper;
import kotlin.UnsafeLazyImpl;
import kotlin.collections.CollectionsKt;
import unnamed.ListOwnerProvider;
import unnamed.StoreProducer;
import kotlin.jvm.internal.Reflection;
import unnamed.StartFactorySupplier;
import unnamed.StateCompanion;
import unnamed.PickerBaseFragment;
import com.airbnb.epoxy.EpoxyController;
import androidx.lifecycle.ViewModelLazy;

public final class MediatekaCategoryPickerFragment extends PickerBaseFragment {
    public final ViewModelLazy categoriesViewModel;

    public MediatekaCategoryPickerFragment() {
        StartFactorySupplier factoryProducer = new StartFactorySupplier(13, this);
        ListOwnerProvider ownerProducer = new ListOwnerProvider(2, this);
        // Computed once, so the store and extras producers share one owner.
        UnsafeLazyImpl owner = new UnsafeLazyImpl(ownerProducer);
        StoreProducer storeProducer = new StoreProducer(owner, 4);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(MediatekaViewModel.class);
        StoreProducer extrasProducer = new StoreProducer(owner, 5);
        categoriesViewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void populateItems(EpoxyController modelController) {
        ViewModelLazy viewModelLazy = this.categoriesViewModel;
        List categories = (List) ((MediatekaViewModel) viewModelLazy.getValue()).categories.getValue();
        // The selection comes wrapped in a ValueWrapper whose value is null when no category has
        // been picked.
        MediatekaCategory category = (MediatekaCategory) ((ValueWrapper) ((MediatekaViewModel) viewModelLazy.getValue()).selectedCategory.getValue()).value;
        // Fallback order is the selected category, then the first in the list, then a
        // StateCompanion default, so category is non-null for the id comparison below.
        if (category == null) {
            category = (MediatekaCategory) CollectionsKt.firstOrNull(categories);
            if (category == null) {
                category = StateCompanion.createDefault();
            }
        }
        ArrayList arrayList = new ArrayList<>();
        // The listener receives this local copy, so later replacement of the view model's list
        // does not change the list the listener holds.
        arrayList.addAll(categories);
        int selectedPos = 0;
        int pos = 0;
        for (Object obj : arrayList) {
            int next = pos + 1;
            // Index overflow guard; throwIndexOverflow always throws.
            if (pos < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            MediatekaCategory c1 = (MediatekaCategory) obj;
            PickerRowModel b = new PickerRowModel();
            long id = c1.id;
            boolean selected;
            // Example: ids 5, 7, 9 with no selection fall back to id 5, so selectedPos stays 0; a
            // selected id of 9 gives 2, and with repeated ids the last match wins.
            if (id == category.id) {
                selected = true;
            } else {
                selected = false;
            }
            if (selected) {
                selectedPos = pos;
            }
            b.id(id);
            String s = c1.title;
            b.markMutated();
            b.title = s;
            b.markMutated();
            b.selected = selected;
            b.setOnClick(new PickerClickListener(arrayList, this, 6, false));
            modelController.add(b);
            pos = next;
        }
        // An empty category list leaves this at 0.
        this.selectedPosition = selectedPos;
    }
}
