package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

/** The share repository: the invite counter and the invite status the main screen collects. */
public final class DashboardRouter {
    /** The invite counter (an InviteCounter) of the account; a /invite deep link prompts while places remain. */
    public final MutableSharedFlow progress = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    /** The share invite status (a ShareStatus) the main screen prompts on; not required at first. */
    public final MutableStateFlow channel = StateFlowKt.MutableStateFlow(new ShareStatus());
}
