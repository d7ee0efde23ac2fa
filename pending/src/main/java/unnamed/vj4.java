/*
 * Callable that builds a wj4 from the context, executor and collaborators it was given. It first
 * obtains a uj4 store shared across the process, cached in the static WeakReference uj4.b. The
 * cached store is reused while still reachable. Otherwise a new store is built from the
 * "com.google.android.gms.appid" shared preferences through DispatchHolder.restoreQueue and cached
 * again.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class vj4 implements Callable {
    public final j8 c;
    public final n41 d;
    public final ScheduledThreadPoolExecutor b;
    public final r41 f;
    public final FirebaseMessaging e;
    public final Context a;

    public vj4(Context context, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor, j8 settings, n41 dataStore, FirebaseMessaging firebaseMessaging, r41 heartbeatProvider) {
        this.a = context;
        this.b = scheduledThreadPoolExecutor;
        this.c = settings;
        this.d = dataStore;
        this.e = firebaseMessaging;
        this.f = heartbeatProvider;
    }

    @Override
    public final Object call() {
        Context context = this.a;
        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = this.b;
        j8 settings = this.c;
        n41 dataStore = this.d;
        FirebaseMessaging firebaseMessaging = this.e;
        r41 heartbeatProvider = this.f;
        uj4 store = null;
        // Locking on uj4.class makes lookup and creation one step, so concurrent calls share one
        // store instead of each building its own.
        synchronized (uj4.class) {
            Reference reference = uj4.b;
            // The referent may have been garbage collected, in which case get() returns null and a
            // fresh store is built below.
            if (reference != null) {
                store = (uj4) reference.get();
            }
            if (store == null) {
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                store = new uj4();
                // The restored queue is assigned while holding the store's own monitor, so code
                // that also synchronizes on the store sees it consistently.
                synchronized (store) {
                    store.a = DispatchHolder.restoreQueue(sharedPreferences, scheduledThreadPoolExecutor);
                }
                uj4.b = new WeakReference(store);
            }
        }
        return new wj4(settings, store, new aj4(dataStore, firebaseMessaging, heartbeatProvider), context, scheduledThreadPoolExecutor);
    }
}
