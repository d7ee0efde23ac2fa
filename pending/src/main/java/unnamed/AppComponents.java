/*
 * Holds the shared pieces for loading a component: a context, three component sources, a listener
 * list that can be iterated while it changes, a lock object, and volatile loaded and state fields
 * that start as null and 0.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

public final class AppComponents {
    public final Context context;
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final Object lock = new Object();
    public volatile LoadedComponent loaded = null;
    public volatile int state = 0;
    public final ComponentSource baseSource;
    public final ComponentSource primaryStore;
    public final ComponentSource extraSource;

    public AppComponents(Context context, ComponentSource baseSource, ComponentSource primaryStore, ComponentSource extraSource) {
        this.context = context;
        this.baseSource = baseSource;
        this.primaryStore = primaryStore;
        this.extraSource = extraSource;
    }
}
