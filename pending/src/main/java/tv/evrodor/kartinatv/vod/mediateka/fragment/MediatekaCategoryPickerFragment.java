package tv.evrodor.kartinatv.vod.mediateka.fragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.MediaClockHolder;
import unnamed.PickerItemModel;
import unnamed.MediatekaViewModel;
import unnamed.ClassKey;
import tv.evrodor.kartinatv.vod.mediateka.dto.MediatekaCategory;
import unnamed.StateHolder;
import unnamed.ViewModelOwner;
import unnamed.Collections3;
import unnamed.ArrayUtils;
import unnamed.ListOwnerProvider;
import unnamed.LazyProvider;
import unnamed.tg3;
import unnamed.TaskDispatcher3;
import unnamed.StateCompanion;
import unnamed.BaseCategoryPickerFragment;
import com.airbnb.epoxy.EpoxyController;
import androidx.lifecycle.ViewModelLazy;

/**
 * Picker of Mediateka categories that highlights the currently selected one.
 */
public final class MediatekaCategoryPickerFragment extends BaseCategoryPickerFragment {
    public final ViewModelLazy categoriesViewModel;

    public MediatekaCategoryPickerFragment() {
        TaskDispatcher3 factoryProducer = new TaskDispatcher3(13, this);
        ListOwnerProvider ownerProducer = new ListOwnerProvider(2, this);
        ViewModelOwner owner = new ViewModelOwner(ownerProducer);
        LazyProvider storeProducer = new LazyProvider(owner, 4);
        ClassKey viewModelClass = tg3.a(MediatekaViewModel.class);
        LazyProvider extrasProducer = new LazyProvider(owner, 5);
        categoriesViewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void buildModels(EpoxyController modelController) {
        ViewModelLazy viewModelLazy = this.categoriesViewModel;
        List categories = (List) ((MediatekaViewModel) viewModelLazy.getValue()).categories.getValue();
        MediatekaCategory category = (MediatekaCategory) ((StateHolder) ((MediatekaViewModel) viewModelLazy.getValue()).selectedCategory.getValue()).value;
        // Fallback order is the stored selection, then the first category, then a default category
        // when the list is empty.
        if (category == null) {
            category = (MediatekaCategory) Collections3.firstOrNull(categories);
            if (category == null) {
                category = StateCompanion.createDefault();
            }
        }
        ArrayList arrayList = new ArrayList<>();
        // Rows and click listeners share this copy, so listener positions line up with the rows
        // built here.
        arrayList.addAll(categories);
        int selectedPos = 0;
        int pos = 0;
        for (Object obj : arrayList) {
            int next = pos + 1;
            // Guards the int index against wrapping past Integer.MAX_VALUE. It cannot go negative
            // any other way.
            if (pos < 0) {
                ArrayUtils.throwIndexOverflow();
                throw null;
            }
            MediatekaCategory c1 = (MediatekaCategory) obj;
            PickerItemModel b = new PickerItemModel();
            long id = c1.id;
            boolean selected;
            // Categories are matched by id. If the fallback default matches no row, selectedPos
            // stays 0. If ids repeat, the last match wins.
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
            b.onMutation();
            // The title is used as-is. Unlike the Ivi season picker, there is no fallback label
            // here.
            b.label = s;
            b.onMutation();
            b.selected = selected;
            b.clickListener(new MediaClockHolder(arrayList, this, 6));
            modelController.add(b);
            pos = next;
        }
        this.selectedIndex = selectedPos;
    }
}
