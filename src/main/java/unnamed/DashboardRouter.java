/*
 * Keeps three flows of share state and builds the API client on demand. progress has no replay and
 * no buffer and uses SUSPEND, so an emit waits until every collector has taken the value, and a
 * collector that starts later misses earlier values. channel and inviteLink are state flows that
 * always hold their latest value, starting from an empty ShareStatus and from null.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The share repository: the invite counter and the invite status the main screen collects (their
 * requests, fetchFlow and fetchShareStatus, are in ShareRequests.kt).
 */
public final class DashboardRouter {
    /** The invite counter (an InviteCounter) of the account; a /invite deep link prompts while places remain. */
    public final MutableSharedFlow progress = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    /** The share invite status (a ShareStatus) the main screen prompts on; not required at first. */
    public final MutableStateFlow channel = StateFlowKt.MutableStateFlow(new ShareStatus());
    /** The account's invite link and places (an ApiResult of GET api/v4/sharing/link), null until loaded. */
    public final MutableStateFlow inviteLink = StateFlowKt.MutableStateFlow(null);

    /** The API client the share requests go through (VariantApiCall, ServiceFactory kind 0 of the app's graph). */
    public final VariantApiCall api() {
        // Reads the application's component from the application object on each call, and each
        // call creates a new ServiceFactory.
        AppComponent app = (AppComponent) ((dagger.hilt.internal.GeneratedComponentManager) AppUtils.application).generatedComponent();
        return (VariantApiCall) new ServiceFactory(app.lifecycle, app.clock, 0).get();
    }

    /** The share invite status, for the view models that keep it observed (PlayerViewModel, CredentialsViewModel). */
    public final Flow observeShareStatus() {
        // Returns the same state flow typed as a plain Flow, so collectors get the current status
        // at once and then each change.
        return channel;
    }
}
