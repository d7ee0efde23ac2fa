/*
 * Implements AppDatabase in the shape Room generates. Five lazies build the DAOs on first use. An
 * invalidation tracker and clearAllTables both cover the same six tables. The open delegate
 * receives this database so it can call initInvalidationTracker once a connection is open. The
 * auto-migration and type-converter hooks all return empty collections.
 */
package tv.evrodor.kartinatv.store.local;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import unnamed.AccountDao;
import unnamed.CollectHelper;
import unnamed.DelegateProvider;
import unnamed.LauncherItemDao;
import unnamed.OpenHelperCreator;
import unnamed.RetryingLoader;
import unnamed.TaskDispatcher;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Holds the DAO built by DelegateProvider index 0; accountDao casts its value to AccountDao, so
   * the index and the cast must stay paired, and likewise for the four fields below.
   */
  public final Lazy accountDelegate;

  public final Lazy tvChannelDelegate;

  public final Lazy epgItemDelegate;

  public final Lazy radioChannelDelegate;

  public final Lazy launcherItemDelegate;

  public AppDatabase_Impl() {
    // Each DAO is created lazily on first access; the index selects the DAO implementation.
    final DelegateProvider _accountProvider = new DelegateProvider(this, 0);
    // LazyKt.lazy without a mode is synchronized, so concurrent first calls to an accessor still
    // build only one DAO.
    accountDelegate = LazyKt.lazy(_accountProvider);
    final DelegateProvider _tvChannelProvider = new DelegateProvider(this, 1);
    tvChannelDelegate = LazyKt.lazy(_tvChannelProvider);
    final DelegateProvider _epgItemProvider = new DelegateProvider(this, 2);
    epgItemDelegate = LazyKt.lazy(_epgItemProvider);
    final DelegateProvider _radioChannelProvider = new DelegateProvider(this, 3);
    radioChannelDelegate = LazyKt.lazy(_radioChannelProvider);
    final DelegateProvider _launcherItemProvider = new DelegateProvider(this, 4);
    launcherItemDelegate = LazyKt.lazy(_launcherItemProvider);
  }

  @Override
  public final List createAutoMigrations(Map autoMigrationSpecs) {
    // Returns a fresh empty list, so Room has no auto-migrations to run, whatever spec map is
    // passed in.
    return new ArrayList<>();
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // With no shadow tables and no views, each of the six names below is tracked as a plain table;
    // observers of a table left out of this list get no change notifications.
    final LinkedHashMap _shadowTablesMap = new LinkedHashMap<>();
    final LinkedHashMap _viewTables = new LinkedHashMap<>();
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "account", "tv_channel", "epg_item", "radio_channel", "launcher_item",
        "watch_progress_item");
  }

  @Override
  public final RoomOpenDelegate createOpenDelegate() {
    return new OpenHelperCreator(this);
  }

  @Override
  public final Set getRequiredAutoMigrationSpecClasses() {
    return new LinkedHashSet<>();
  }

  @Override
  public final LinkedHashMap getRequiredTypeConverterClasses() {
    // Maps each DAO type to the shared empty list, meaning none needs a type converter.
    // watch_progress_item has no DAO, so it has no entry here.
    final LinkedHashMap _result = new LinkedHashMap<>();
    final KClass _accountKey = Reflection.createKotlinClass(AccountDao.class);
    final EmptyList _noConverters = EmptyList.INSTANCE;
    _result.put(_accountKey, _noConverters);
    _result.put(Reflection.createKotlinClass(CollectHelper.class), _noConverters);
    _result.put(Reflection.createKotlinClass(RetryingLoader.class), _noConverters);
    _result.put(Reflection.createKotlinClass(TaskDispatcher.class), _noConverters);
    _result.put(Reflection.createKotlinClass(LauncherItemDao.class), _noConverters);
    return _result;
  }

  @Override
  public final AccountDao accountDao() {
    // The first getValue runs DelegateProvider index 0, and later calls return that same instance;
    // the other four accessors work the same way with indexes 1 to 4.
    return (AccountDao) accountDelegate.getValue();
  }

  @Override
  public final CollectHelper tvChannelDao() {
    return (CollectHelper) tvChannelDelegate.getValue();
  }

  @Override
  public final RetryingLoader epgItemDao() {
    return (RetryingLoader) epgItemDelegate.getValue();
  }

  @Override
  public final TaskDispatcher radioChannelDao() {
    return (TaskDispatcher) radioChannelDelegate.getValue();
  }

  @Override
  public final LauncherItemDao launcherItemDao() {
    return (LauncherItemDao) launcherItemDelegate.getValue();
  }

  @Override
  public void clearAllTables() {
    // Clears the same six tables the tracker watches; the false flag tells Room it need not defer
    // foreign-key checks while clearing.
    performClear(false, "account", "tv_channel", "epg_item", "radio_channel", "launcher_item", "watch_progress_item");
  }

  /** Called by the open delegate once the connection is open, as Room's generated onOpen does. */
  public final void initInvalidationTracker(SQLiteConnection connection) {
    internalInitInvalidationTracker(connection);
  }
}
