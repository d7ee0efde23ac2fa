/*
 * A single Function1 whose behaviour is chosen by kind, and both branches act on the prefsName of
 * the DataStoreHolder it was built with. Kind 0 takes a CorruptionException. It logs a warning
 * naming the store and the current process id, then returns a new PreferencesSnapshot built with
 * true. Any other kind takes a Context and returns a one-element list holding a
 * SharedPrefsMigration for that name.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashSet;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class DataStoreFactory implements Function1 {
    public final int kind;
    public final DataStoreHolder store;

    public DataStoreFactory(DataStoreHolder dataStoreHolder, int i) {
        this.kind = i;
        this.store = dataStoreHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        DataStoreHolder dataStoreHolder = this.store;
        // Only 0 selects the corruption branch; every other value, not just 1, falls to the
        // migration branch.
        switch (i) {
            case 0:
                CorruptionException ex = (CorruptionException) obj;
                // getClass() throws NullPointerException on a null argument before any logging
                // happens.
                ex.getClass();
                Log.w(Reflection.createKotlinClass(DataStoreHolder.class).getSimpleName(),
                        "CorruptionException in " + dataStoreHolder.prefsName + " DataStore running in process "
                        + android.os.Process.myPid(), ex);
                // The exception is only logged, never rethrown, and a replacement snapshot is
                // handed back instead.
                return new PreferencesSnapshot(true);
            default:
                Context context = (Context) obj;
                context.getClass();
                String prefsName = dataStoreHolder.prefsName;
                LinkedHashSet allKeys = KeySets.ALL;
                allKeys.getClass();
                // The migration is given the shared KeySets.ALL set wrapped in a CoroutineLambda,
                // together with the global LISTENERS set.
                CoroutineLambda shouldRun = new CoroutineLambda(allKeys, null, 27);
                MigrationLambda migrate = new MigrationLambda(3, null);
                LinkedHashSet listeners = ListenerRegistry.LISTENERS;
                return CollectionsKt.listOf(new SharedPrefsMigration(context, prefsName, listeners, shouldRun, migrate));
        }
    }
}
