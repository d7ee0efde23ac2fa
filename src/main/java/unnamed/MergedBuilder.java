/*
 * Only the newest query's job is kept in job, and each text change replaces it after cancelling
 * the old one. Both callbacks return false, so the SearchView's default behaviour still runs after
 * them.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The query listener of a SearchView that hands each change of the query text to onQueryChange on
 * the owner's lifecycle scope, so no query is handled once the owner is destroyed; a change cancels
 * the handling of the one before. A submitted query is left to the SearchView (its search intent).
 */
public final class MergedBuilder implements SearchView.OnQueryTextListener {
    public final LifecycleOwner owner;
    public final Function1<String, ?> onQueryChange;
    public Job job;

    public MergedBuilder(LifecycleOwner owner, Function1<String, ?> onQueryChange) {
        this.owner = owner;
        this.onQueryChange = onQueryChange;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Cancelling first means a change whose handling has not started yet is dropped once a
        // newer text arrives.
        if (job != null) {
            job.cancel(null);
        }
        // Launching on the lifecycle's coroutine scope ties the handling to the owner; once that
        // scope is cancelled, no later text is handled.
        job = BuildersKt.launch(LifecycleKt.getCoroutineScope(owner.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> {
                    onQueryChange.invoke(newText);
                    return Unit.INSTANCE;
                });
        return false;
    }
}
