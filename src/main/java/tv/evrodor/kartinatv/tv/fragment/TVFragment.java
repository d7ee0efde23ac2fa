/*
 * Builds the TV screen binder from three lazily created view models and the account settings to
 * use. createBinding prefers the settings held in PlayerViewModel's playback info, otherwise takes
 * the stored account's settings, and falls back to defaults.
 */
package tv.evrodor.kartinatv.tv.fragment;

import unnamed.BaseBindingFragment;
import unnamed.CollectionViewModel;
import tv.evrodor.kartinatv.account.dto.AccountSettings;
import unnamed.HiltBaseFragment;
import tv.evrodor.kartinatv.account.dto.Account;
import unnamed.PlayerViewModel;
import tv.evrodor.kartinatv.account.dto.settings.Settings;
import kotlin.jvm.internal.Reflection;
import unnamed.Repository2;
import unnamed.TvScreenBinder;
import unnamed.TvFragmentFactory;
import androidx.lifecycle.ViewModelLazy;
import kotlin.reflect.KClass;

public final class TVFragment extends HiltBaseFragment {
  public final ViewModelLazy tvViewModel$delegate;

  public final ViewModelLazy settingsViewModel$delegate;

  public final ViewModelLazy playlistViewModel$delegate;

  public TVFragment() {
    // Each ViewModelLazy takes the class, then the store, factory and extras producers;
    // TvFragmentFactory indexes 0 to 8 supply them three per model, numbered store, extras,
    // factory.
    KClass tvKey = Reflection.createKotlinClass(Repository2.class);
    TvFragmentFactory tvStore = new TvFragmentFactory(this, 0);
    TvFragmentFactory tvExtras = new TvFragmentFactory(this, 1);
    TvFragmentFactory tvFactory = new TvFragmentFactory(this, 2);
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
    // Reads the current playback-info value once; a null value sends the code to the account
    // branch.
    Settings referrer = (Settings) ((PlayerViewModel) playlistLazy.getValue()).getPlaybackInfo().getValue();
    AccountSettings args;
    // Prefer the pending referrer data; otherwise fall back to the account's stored arguments.
    if (referrer != null) {
      // Each setting is unwrapped with getValue from its own wrapper and passed in constructor
      // order: catchup, stream standard, time shift, teleteka.
      long longValue = referrer.getCatchup().getValue();
      String stringValue = referrer.getStreamStandard().getValue();
      int intValue = referrer.getTimeShift().getValue();
      boolean booleanValue = referrer.getTeleteka().getValue();
      args = new AccountSettings(longValue, stringValue, intValue, booleanValue);
    } else {
      // Reads the user state from the same PlayerViewModel, which ViewModelLazy caches after its
      // first getValue.
      Account account = (Account) ((PlayerViewModel) playlistLazy.getValue()).getUserState().getValue();
      // A missing account and an account without stored args both fall back to default
      // settings, so args is never null here.
      if (account == null || (args = account.getSettings()) == null) {
        args = new AccountSettings();
      }
    }
    // The binder receives this fragment, two of the view models and the chosen settings;
    // PlayerViewModel is only read here and is not passed on.
    return new TvScreenBinder(this, tvViewModel, settingsViewModel, args);
  }
}
