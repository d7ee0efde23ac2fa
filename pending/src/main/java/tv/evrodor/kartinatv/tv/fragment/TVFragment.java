package tv.evrodor.kartinatv.tv.fragment;

import unnamed.BaseBindingFragment;
import unnamed.CollectionViewModel;
import unnamed.FragmentArgs;
import unnamed.HiltBaseFragment;
import unnamed.Account3;
import unnamed.PlayerViewModel;
import unnamed.ReferrerData;
import unnamed.Reflection;
import unnamed.Repository2;
import unnamed.TvScreenBinder;
import unnamed.TvFragmentFactory;
import androidx.lifecycle.ViewModelLazy;
import kotlin.reflect.KClass;

/**
 * Builds the TV screen binder from three activity- or fragment-scoped view models and the
 * arguments chosen in createBinding.
 */
public final class TVFragment extends HiltBaseFragment {
  public final ViewModelLazy tvViewModel$delegate;

  public final ViewModelLazy settingsViewModel$delegate;

  public final ViewModelLazy playlistViewModel$delegate;

  public TVFragment() {
    KClass tvKey = Reflection.createKotlinClass(Repository2.class);
    TvFragmentFactory tvStore = new TvFragmentFactory(this, 0);
    TvFragmentFactory tvExtras = new TvFragmentFactory(this, 1);
    TvFragmentFactory tvFactory = new TvFragmentFactory(this, 2);
    // ViewModelLazy takes store, factory, then extras, so producer index 2 is passed before index
    // 1. The same order holds for the two pairs below.
    tvViewModel$delegate = new ViewModelLazy(tvKey, tvStore, tvFactory, tvExtras);
    KClass settingsKey = Reflection.createKotlinClass(CollectionViewModel.class);
    TvFragmentFactory settingsStore = new TvFragmentFactory(this, 3);
    TvFragmentFactory settingsExtras = new TvFragmentFactory(this, 4);
    TvFragmentFactory settingsFactory = new TvFragmentFactory(this, 5);
    settingsViewModel$delegate = new ViewModelLazy(settingsKey, settingsStore, settingsFactory, settingsExtras);
    KClass playlistKey = Reflection.createKotlinClass(PlayerViewModel.class);
    TvFragmentFactory playlistStore = new TvFragmentFactory(this, 6);
    TvFragmentFactory playlistExtras = new TvFragmentFactory(this, 7);
    TvFragmentFactory playlistFactory = new TvFragmentFactory(this, 8);
    playlistViewModel$delegate = new ViewModelLazy(playlistKey, playlistStore, playlistFactory, playlistExtras);
  }

  @Override
  public final BaseBindingFragment createBinding() {
    Repository2 tvViewModel = (Repository2) tvViewModel$delegate.getValue();
    CollectionViewModel settingsViewModel = (CollectionViewModel) settingsViewModel$delegate.getValue();
    ViewModelLazy playlistLazy = playlistViewModel$delegate;
    // Read on every createBinding call, so a rebuilt binding picks up whatever referrer the player
    // view model holds at that moment.
    ReferrerData referrer = (ReferrerData) ((PlayerViewModel) playlistLazy.getValue()).referrer.getValue();
    FragmentArgs args;
    // Prefer the pending referrer data; otherwise fall back to the account's stored arguments.
    if (referrer != null) {
      long longValue = referrer.longParam.value;
      String stringValue = referrer.stringParam.value;
      int intValue = referrer.intParam.value;
      boolean booleanValue = referrer.booleanParam.value;
      // The constructor order is int, long, String, boolean, which differs from the order the
      // values are read above.
      args = new FragmentArgs(intValue, longValue, stringValue, booleanValue);
    } else {
      Account3 account = (Account3) ((PlayerViewModel) playlistLazy.getValue()).repository.account.getValue();
      // A missing account and an account without stored args both fall back to default
      // FragmentArgs, so args is never null here.
      if (account == null || (args = account.args) == null) {
        args = new FragmentArgs();
      }
    }
    return new TvScreenBinder(this, tvViewModel, settingsViewModel, args);
  }
}
