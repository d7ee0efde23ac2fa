/*
 * Holds a download store's collaborators plus an in-memory map of downloads exposed as state
 * flows. The constructor creates the flows and takes the store's change flow; nothing in this
 * class updates them.
 */
package unnamed;

import java.util.LinkedHashMap;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.serialization.json.Json;

/**
 * The downloads model that the VOD details/player view models and AuthViewModel share; ProviderFactory
 * builds it for any kind but 0 (the first commit calls it ApiClient there) from the download store, the
 * sink of the stored download records, the Json and the dispatchers. {@link #stateFlow} holds the
 * downloads by id (StartupTask publishes new maps into it), {@link #state} is its read-only view and
 * {@link #changes} the store's flow of download changes.
 */
public final class ProductViewModel {
    public final ChannelStore store;
    public final PurchaseSink purchaseSink;
    public final Json json;
    public final CacheStore dispatchers;
    public final MutableStateFlow stateFlow;
    public final StateFlow state;
    public final Flow changes;

    public ProductViewModel(ChannelStore store, PurchaseSink purchaseSink, Json json, CacheStore dispatchers) {
        this.store = store;
        this.purchaseSink = purchaseSink;
        this.json = json;
        this.dispatchers = dispatchers;
        // StateFlow compares values with equals. Publishing a map with the same entries emits
        // nothing, and changing the current map in place is never seen by collectors; the first
        // value is an empty map.
        this.stateFlow = StateFlowKt.MutableStateFlow(new LinkedHashMap());
        // state is a read-only view of the same flow: values set on stateFlow appear in state, but
        // holders of state cannot set them.
        this.state = FlowKt.asStateFlow(stateFlow);
        // The store's flow is read once, here, and the field keeps that same flow object.
        this.changes = store.flow;
    }
}
