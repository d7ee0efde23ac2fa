/*
 * Shows the channel management screen. Its binder gets ManageViewModel and the ManageState
 * navigation arguments, while a Repository2 view model reloads its data on every resume.
 */
package tv.evrodor.kartinatv.tv.fragment;

import unnamed.ManageScreenBinder;
import unnamed.ManageViewModel;
import unnamed.HiltBaseFragment;
import unnamed.Repository2;
import unnamed.ManageFragmentFactory;
import unnamed.ManageState;
import unnamed.FragmentOwner;
import unnamed.LazyInitializer;
import unnamed.StoreProducer;
import kotlin.jvm.internal.Reflection;
import unnamed.BaseBindingFragment;
import unnamed.ViewModelFactoryCreator;
import androidx.lifecycle.ViewModelLazy;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KClass;
import androidx.navigation.NavArgsLazy;

public final class TVManageFragment extends HiltBaseFragment {
  /**
   * The navigation arguments are parsed into ManageState on the first getValue, which happens in
   * createBinding.
   */
  public final NavArgsLazy args$delegate = new NavArgsLazy(Reflection.createKotlinClass(ManageState.class), new FragmentOwner(10, this));

  public final ViewModelLazy manageViewModel$delegate;

  public final ViewModelLazy settingsViewModel$delegate;

  public TVManageFragment() {
    ManageFragmentFactory ownerProducer = new ManageFragmentFactory(this, 3);
    LazyInitializer ownerInitializer = new LazyInitializer(17, ownerProducer);
    // ManageViewModel's store and extras come from this owner, which is resolved once, without
    // locking, on the first access to that view model.
    Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerInitializer);
    KClass manageKey = Reflection.createKotlinClass(ManageViewModel.class);
    StoreProducer storeProducer = new StoreProducer(owner, 24);
    StoreProducer extrasProducer = new StoreProducer(owner, 25);
    ViewModelFactoryCreator factoryProducer = new ViewModelFactoryCreator(this, 14, owner);
    manageViewModel$delegate = new ViewModelLazy(manageKey, storeProducer, factoryProducer, extrasProducer);
    KClass settingsKey = Reflection.createKotlinClass(Repository2.class);
    ManageFragmentFactory settingsStore = new ManageFragmentFactory(this, 0);
    ManageFragmentFactory settingsExtras = new ManageFragmentFactory(this, 1);
    ManageFragmentFactory settingsFactory = new ManageFragmentFactory(this, 2);
    settingsViewModel$delegate = new ViewModelLazy(settingsKey, settingsStore, settingsFactory, settingsExtras);
  }

  @Override
  public final void onResume() {
    super.onResume();
    Repository2 settingsViewModel = (Repository2) settingsViewModel$delegate.getValue();
    // Every resume reloads the channel list from the server, so the TV list shows what was managed.
    settingsViewModel.load(true);
  }

  @Override
  public final BaseBindingFragment createBinding() {
    // Both the view model and the arguments are first resolved here, so neither exists before the
    // binding is created.
    return new ManageScreenBinder(this, (ManageViewModel) manageViewModel$delegate.getValue(), (ManageState) args$delegate.getValue());
  }
}
