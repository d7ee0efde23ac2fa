/*
 * Wraps one shared flow so that writers and collectors use the same status stream; each emission
 * to progress reaches every current collector.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * The share invite status the main screen reacts to. progress replays the latest ShareStatus;
 * DeepLinkHandler writes a muted copy back once it has shown the prompt for it.
 */
public final class InviteStatusStore {
    public final MutableSharedFlow progress;

    public InviteStatusStore(MutableSharedFlow progress) {
        this.progress = progress;
    }
}
