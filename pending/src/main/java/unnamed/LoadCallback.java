package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Adds reset and a boolean-returning offer to Subscribable and Continuation2.
 */
public interface LoadCallback extends Subscribable, FlowCollector {
    void onReset();

    boolean offer(Object obj);
}
