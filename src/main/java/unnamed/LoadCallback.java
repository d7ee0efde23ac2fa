package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;

/**
 * Adds reset and a boolean-returning offer to SharedFlow and FlowCollector.
 */
public interface LoadCallback extends SharedFlow, FlowCollector {
    void onReset();

    boolean offer(Object obj);
}
