/*
 * Builds its inner flow once, in the constructor, from a kind and an untyped source; collect only
 * delegates to it, so each collection runs the cold flow again from the start.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * A cold flow built from {@code source}: kind 7 runs a suspend block on the collector, as
 * {@code flow { }} does; kind 6 collects each flow that the source flow emits, one after another.
 */
public final class FlowWrapper implements Flow<Object> {
    public final int kind;
    public final Object source;
    private final Flow<Object> flow;

    @SuppressWarnings("unchecked")
    public FlowWrapper(int kind, Object source) {
        this.kind = kind;
        this.source = source;
        switch (kind) {
            case 7:
                // The source must be a Function2 suspend block that takes the collector; any other
                // type fails here with ClassCastException, not at collect.
                this.flow = FlowKt.flow((Function2<? super FlowCollector<? super Object>, ? super Continuation<? super Unit>, ?>) source);
                break;
            case 6:
                // flattenConcat collects the inner flows one after another, so an inner flow
                // starts only after the one before it completes.
                this.flow = FlowKt.flattenConcat((Flow<? extends Flow<?>>) source);
                break;
            default:
                // Unknown kinds fail at construction, before any collector is attached.
                throw new IllegalArgumentException("Unknown flow kind: " + kind);
        }
    }

    @Override
    public Object collect(FlowCollector<? super Object> collector, Continuation<? super Unit> continuation) {
        return flow.collect(collector, continuation);
    }
}
