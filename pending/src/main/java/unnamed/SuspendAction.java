package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

public interface SuspendAction {
    /**
     * Takes two continuation arguments and returns an untyped Object result.
     */
    Object execute(FlowCollector continuation2, ca0 continuation);
}
