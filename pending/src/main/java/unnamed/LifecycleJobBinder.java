/*
 * Ties a LoadJob to a lifecycle. Each ON_START registers the scope with the dispatcher and keeps
 * the returned job, and ON_STOP cancels that job. ON_DESTROY, or an explicit cancel, detaches the
 * binder from both the lifecycle and the scope's cancellables.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleJobBinder implements LifecycleEventObserver, Cancelable {
    public LoadJob job;
    public final OnBackPressedDispatcher loader;
    public final Lifecycle lifecycle;
    public final LauncherCallback scope;

    public LifecycleJobBinder(OnBackPressedDispatcher loader, Lifecycle lifecycle, LauncherCallback scope) {
        scope.getClass();
        this.loader = loader;
        this.lifecycle = lifecycle;
        this.scope = scope;
        // Observing begins in the constructor, so an owner that has already started delivers
        // ON_START right away.
        lifecycle.addObserver(this);
    }

    @Override
    public final void cancel() {
        this.lifecycle.removeObserver(this);
        LauncherCallback scope = this.scope;
        scope.getClass();
        scope.cancellables.remove(this);
        LoadJob loadJob = this.job;
        if (loadJob != null) {
            loadJob.cancel();
        }
        // Clearing the reference means a second cancel finds no job to cancel again.
        this.job = null;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            this.job = this.loader.register(this.scope);
            return;
        }
        if (event != Lifecycle.Event.ON_STOP) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                cancel();
            }
        } else {
            // On stop the job is cancelled but the reference is kept; the next ON_START replaces
            // it.
            LoadJob loadJob = this.job;
            if (loadJob != null) {
                loadJob.cancel();
            }
        }
    }
}
