/*
 * Lifecycle observer that runs a coroutine between two lifecycle events. On startEvent it launches
 * block in scope, wrapped in PrefetchSuspendLambda with the given dispatcher, and stores the job
 * in the shared jobHolder. On stopEvent it passes the stored job to h and clears the holder.
 * ON_DESTROY also fires onDestroyAction with Unit.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class LifecycleJobObserver implements v12 {
    public final kx onDestroyAction;
    public final Ref.ObjectRef jobHolder;
    public final or2 dispatcher;
    public final CoroutineScope scope;
    public final r12 startEvent;
    public final r12 stopEvent;
    public final Function2 block;

    public LifecycleJobObserver(r12 startEvent, Ref.ObjectRef jobHolder, CoroutineScope scope, r12 stopEvent, kx onDestroyAction, or2 dispatcher, Function2 block) {
        this.startEvent = startEvent;
        this.jobHolder = jobHolder;
        this.scope = scope;
        this.stopEvent = stopEvent;
        this.onDestroyAction = onDestroyAction;
        this.dispatcher = dispatcher;
        this.block = block;
    }

    @Override
    public final void a(a22 source, r12 event) {
        if (event == startEvent) {
            jobHolder.element = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrefetchSuspendLambda(dispatcher, block, null));
            // Returning here means a start event is never also handled as a stop or destroy event.
            return;
        }
        if (event == stopEvent) {
            CoroutineJob coroutineJob = (CoroutineJob) jobHolder.element;
            if (coroutineJob != null) {
                coroutineJob.h(null);
            }
            jobHolder.element = null;
        }
        // Checked independently of stopEvent, so if stopEvent is ON_DESTROY the job is stopped and
        // the action fires on the same event.
        if (event == r12.ON_DESTROY) {
            onDestroyAction.e(Unit.INSTANCE);
        }
    }
}
