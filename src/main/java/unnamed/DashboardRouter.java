package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

/** The session repository: the progress events and the current channel the screens collect. */
public final class DashboardRouter {
    /** Progress events of the session's requests. */
    public final MutableSharedFlow progress = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    /** The current channel, or null before one is chosen. */
    public final MutableStateFlow channel = StateFlowKt.MutableStateFlow(null);
}
