/*
 * Picker fragment that lists profiles from a StartViewModel. populateItems builds one
 * ProfileItemModel per profile, keyed by profile id and marked selected when its id equals the
 * selected profile's id. It then stores that row's index in selectedPosition. All rows share one
 * ProfileSelectHandler, which holds this fragment and the selected profile; each row wraps it with
 * the profile list in a ProfileClickAction that is adapted to a click listener.
 */
package tv.evrodor.kartinatv.vod.start.fragment;

import java.util.List;

import unnamed.ClickListenerAdapter;
import kotlin.reflect.KClass;
import unnamed.StoreProducer;
import com.airbnb.epoxy.EpoxyController;
import unnamed.OwnerSupplier;
import tv.evrodor.kartinatv.vod.start.dto.StartProfile;
import unnamed.ProfileClickAction;
import unnamed.ProfileItemModel;
import unnamed.PickerBaseFragment;
import unnamed.ProfileSelectHandler;
import unnamed.ValueWrapper;
import unnamed.StartFactorySupplier;
import unnamed.StartViewModel;
import androidx.lifecycle.ViewModelLazy;
import kotlin.Lazy;
import kotlin.UnsafeLazyImpl;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class StartProfilePickerFragment extends PickerBaseFragment {
    public final ViewModelLazy profileViewModel;

    public StartProfilePickerFragment() {
        StartFactorySupplier factorySupplier = new StartFactorySupplier(2, this);
        OwnerSupplier ownerSupplier = new OwnerSupplier(8, this);
        Lazy owner = new UnsafeLazyImpl(ownerSupplier);
        StoreProducer storeSupplier = new StoreProducer(owner, 18);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(StartViewModel.class);
        StoreProducer extrasSupplier = new StoreProducer(owner, 19);
        this.profileViewModel = new ViewModelLazy(viewModelClass, storeSupplier, factorySupplier, extrasSupplier);
    }

    @Override
    public final void populateItems(EpoxyController models) {
        ViewModelLazy viewModel = this.profileViewModel;
        Iterable profiles = (List) ((StartViewModel) viewModel.getValue()).profiles.getValue();
        // May be null when no profile is chosen; then only a profile whose id is itself null would
        // match, and otherwise selectedPosition stays 0.
        StartProfile selected = (StartProfile) ((ValueWrapper) ((StartViewModel) viewModel.getValue()).selectedProfile.getValue()).value;
        // Built once per populateItems call and shared by every row's click action.
        ProfileSelectHandler selectHandler = new ProfileSelectHandler(this, 16, selected);
        int selectedIndex = 0;
        int index = 0;
        for (Object element : profiles) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            StartProfile profile = (StartProfile) element;
            ProfileItemModel item = new ProfileItemModel();
            String profileId = profile.id;
            // Null-safe equality on the ids, e.g. ids "a" and "a" match even when they are
            // distinct String objects.
            boolean isSelected = Intrinsics.areEqual(profileId, selected != null ? selected.id : null);
            if (isSelected) {
                selectedIndex = index;
            }
            item.setKey(profile.id);
            item.markMutated();
            item.profile = profile;
            item.markMutated();
            item.selected = isSelected;
            // Each row gets its own action, but every action references the same handler and the
            // full profile list.
            ProfileClickAction clickAction = new ProfileClickAction(selectHandler, 11, profiles);
            item.markMutated();
            item.clickListener = new ClickListenerAdapter(clickAction);
            models.add(item);
            index = nextIndex;
        }
        // With duplicate ids, the last matching row wins.
        this.selectedPosition = selectedIndex;
    }
}
