package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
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

    /** The share invite status, for the view models that keep it observed (PlayerViewModel, CredentialsViewModel). */
    public final Flow observeShareStatus() {
        return channel;
    }

    /** The invite counter request of GENERAL, VIP and DEVELOPER accounts; the code does not show it. */
    public final Flow fetchFlow() {
        throw new IllegalStateException("DashboardRouter.fetchFlow: the invite counter request is unknown");
    }

    /** The share status request of FREE accounts; the code does not show it. */
    public final Object fetchShareStatus(Continuation<? super ShareStatus> continuation) {
        throw new IllegalStateException("DashboardRouter.fetchShareStatus: the share status request is unknown");
    }
}
