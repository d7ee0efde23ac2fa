/*
 * Suspending action: execute receives a FlowCollector and its Continuation and returns an Object.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

public interface SuspendAction {
    Object execute(FlowCollector continuation2, Continuation continuation);
}
