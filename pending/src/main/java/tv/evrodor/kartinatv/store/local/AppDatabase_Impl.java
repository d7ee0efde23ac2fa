package tv.evrodor.kartinatv.store.local;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.ClassKey;
import unnamed.CollectHelper;
import unnamed.DaoDelegate;
import unnamed.DelegateProvider;
import unnamed.EmptyList;
import unnamed.OpenHelper;
import unnamed.OpenHelperCreator;
import unnamed.PurchaseSink;
import unnamed.Reflection;
import unnamed.RetryingLoader;
import unnamed.TableSubscriber;
import unnamed.TaskDispatcher;
import unnamed.TvChannelDao;
import unnamed.ZeroArgBase;

public final class AppDatabase_Impl extends AppDatabase {
  public final DaoDelegate accountDelegate;

  public final DaoDelegate tvChannelDelegate;

  public final DaoDelegate epgItemDelegate;

  public final DaoDelegate radioChannelDelegate;

  public final DaoDelegate launcherItemDelegate;

  public AppDatabase_Impl() {
    // Each DAO is created lazily on first access; the index selects the DAO implementation.
    final DelegateProvider _accountProvider = new DelegateProvider(this, 0);
    // Provider indices 0 to 4 follow the order of the accessors below. Pairing an index with the
    // wrong field would make that getter's cast throw ClassCastException on first use.
    accountDelegate = new DaoDelegate(_accountProvider);
    final DelegateProvider _tvChannelProvider = new DelegateProvider(this, 1);
    tvChannelDelegate = new DaoDelegate(_tvChannelProvider);
    final DelegateProvider _epgItemProvider = new DelegateProvider(this, 2);
    epgItemDelegate = new DaoDelegate(_epgItemProvider);
    final DelegateProvider _radioChannelProvider = new DelegateProvider(this, 3);
    radioChannelDelegate = new DaoDelegate(_radioChannelProvider);
    final DelegateProvider _launcherItemProvider = new DelegateProvider(this, 4);
    launcherItemDelegate = new DaoDelegate(_launcherItemProvider);
  }

  @Override
  public final List createAutoMigrations(LinkedHashMap autoMigrationSpecs) {
    return new ArrayList<>();
  }

  @Override
  public final TableSubscriber createInvalidationTracker() {
    final LinkedHashMap _shadowTablesMap = new LinkedHashMap<>();
    final LinkedHashMap _viewTables = new LinkedHashMap<>();
    // Names every table whose changes are tracked; a table left out here is never reported as
    // invalidated. The list includes watch_progress_item, which has no accessor in this class, so
    // it cannot be rebuilt from the accessors alone. The shadow-table and view maps are empty.
    return new TableSubscriber(this, _shadowTablesMap, _viewTables, "account", "tv_channel", "epg_item", "radio_channel", "launcher_item",
        "watch_progress_item");
  }

  @Override
  public final OpenHelper createOpenDelegate() {
    return new OpenHelperCreator(this);
  }

  @Override
  public final Set getRequiredAutoMigrationSpecClasses() {
    return new LinkedHashSet<>();
  }

  @Override
  public final LinkedHashMap getRequiredTypeConverterClasses() {
    // Maps each DAO type to the shared empty list, meaning none needs a type converter.
    // ZeroArgBase appears here although no accessor in this class returns it.
    final LinkedHashMap _result = new LinkedHashMap<>();
    final ClassKey _accountKey = Reflection.createKotlinClass(PurchaseSink.class);
    final EmptyList _noConverters = EmptyList.INSTANCE;
    _result.put(_accountKey, _noConverters);
    _result.put(Reflection.createKotlinClass(TvChannelDao.class), _noConverters);
    _result.put(Reflection.createKotlinClass(CollectHelper.class), _noConverters);
    _result.put(Reflection.createKotlinClass(RetryingLoader.class), _noConverters);
    _result.put(Reflection.createKotlinClass(TaskDispatcher.class), _noConverters);
    _result.put(Reflection.createKotlinClass(ZeroArgBase.class), _noConverters);
    return _result;
  }

  @Override
  public final PurchaseSink accountDao() {
    return (PurchaseSink) accountDelegate.getValue();
  }

  @Override
  public final TvChannelDao tvChannelDao() {
    return (TvChannelDao) tvChannelDelegate.getValue();
  }

  @Override
  public final CollectHelper epgItemDao() {
    return (CollectHelper) epgItemDelegate.getValue();
  }

  @Override
  public final RetryingLoader radioChannelDao() {
    return (RetryingLoader) radioChannelDelegate.getValue();
  }

  @Override
  public final TaskDispatcher launcherItemDao() {
    return (TaskDispatcher) launcherItemDelegate.getValue();
  }
}
