/*
 * Per-entry step that brings one lifecycle observer to its registry's target state by dispatching
 * one event at a time. Direction 0 walks the state down with pause, stop and destroy events, and
 * any other value walks it up with create, start and resume. Each dispatch is bracketed by pushing
 * a state onto the registry's parentStates and removing it afterwards. The loop quits early once
 * the registry is handling an event or the observer is no longer in the observer store. It returns
 * Unit, or null after reporting a state that has no next event.
 */
package unnamed;

import java.util.Map;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleEventMapper implements SuspendFunction {
    public final LifecycleOwner owner;
    public final LifecycleRegistry registry;
    /** 0 moves observers down to the target state, any other value moves them up. */
    public final int direction;

    public LifecycleEventMapper(LifecycleRegistry lifecycleRegistry, LifecycleOwner lifecycleOwner, int i) {
        this.direction = i;
        this.registry = lifecycleRegistry;
        this.owner = lifecycleOwner;
    }

    @Override // unnamed.SuspendFunction
    public final Object invoke(Object obj) {
        switch (this.direction) {
            case 0:
                Map.Entry entry = (Map.Entry) obj;
                LifecycleRegistry lifecycleRegistry = this.registry;
                LifecycleOwner lifecycleOwner = this.owner;
                entry.getClass();
                LifecycleObserver lifecycleObserver = (LifecycleObserver) entry.getKey();
                ObserverWithState observerWithState = (ObserverWithState) entry.getValue();
                // Keeps stepping while the observer sits above the target; for example RESUMED
                // down to CREATED dispatches ON_PAUSE, then ON_STOP.
                while (observerWithState.state.compareTo(lifecycleRegistry.targetState) > 0 && !lifecycleRegistry.handlingEvent && ((ObserverStore) lifecycleRegistry.observers.backingMap).contains(lifecycleObserver)) {
                    Lifecycle.Event.Companion.getClass();
                    Lifecycle.State lifecycleState = observerWithState.state;
                    int ordinal = lifecycleState.ordinal();
                    // Uses Lifecycle.State ordinals: CREATED (2) gives ON_DESTROY, STARTED (3)
                    // gives ON_STOP and RESUMED (4) gives ON_PAUSE, while lower states have no
                    // event down.
                    Lifecycle.Event lifecycleEvent = ordinal != 2 ? ordinal != 3 ? ordinal != 4 ? null : Lifecycle.Event.ON_PAUSE : Lifecycle.Event.ON_STOP : Lifecycle.Event.ON_DESTROY;
                    if (lifecycleEvent == null) {
                        ErrorReporter.fail(observerWithState.state, "no event down from ");
                        return null;
                    }
                    // Going down, the pushed state is the one the event leads to, not the
                    // observer's current one.
                    lifecycleRegistry.parentStates.add(lifecycleEvent.getTargetState());
                    observerWithState.dispatchEvent(lifecycleOwner, lifecycleEvent);
                    MutableLists.removeLast(lifecycleRegistry.parentStates);
                }
                return Unit.INSTANCE;
            default:
                Map.Entry entry2 = (Map.Entry) obj;
                LifecycleRegistry lifecycleRegistry2 = this.registry;
                LifecycleOwner lifecycleOwner2 = this.owner;
                entry2.getClass();
                LifecycleObserver lifecycleObserver2 = (LifecycleObserver) entry2.getKey();
                ObserverWithState observerWithState2 = (ObserverWithState) entry2.getValue();
                while (observerWithState2.state.compareTo(lifecycleRegistry2.targetState) < 0 && !lifecycleRegistry2.handlingEvent && ((ObserverStore) lifecycleRegistry2.observers.backingMap).contains(lifecycleObserver2)) {
                    // Going up, the current state is pushed before the event is chosen and
                    // dispatched.
                    lifecycleRegistry2.parentStates.add(observerWithState2.state);
                    Lifecycle.Event.Companion.getClass();
                    Lifecycle.State lifecycleState2 = observerWithState2.state;
                    int ordinal2 = lifecycleState2.ordinal();
                    // INITIALIZED (1) gives ON_CREATE, CREATED (2) gives ON_START and STARTED (3)
                    // gives ON_RESUME, while RESUMED and DESTROYED have no event up.
                    Lifecycle.Event lifecycleEvent2 = ordinal2 != 1 ? ordinal2 != 2 ? ordinal2 != 3 ? null : Lifecycle.Event.ON_RESUME : Lifecycle.Event.ON_START : Lifecycle.Event.ON_CREATE;
                    if (lifecycleEvent2 == null) {
                        ErrorReporter.fail(observerWithState2.state, "no event up from ");
                        return null;
                    }
                    observerWithState2.dispatchEvent(lifecycleOwner2, lifecycleEvent2);
                    MutableLists.removeLast(lifecycleRegistry2.parentStates);
                }
                return Unit.INSTANCE;
        }
    }
}
