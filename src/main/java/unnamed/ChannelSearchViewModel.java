/*
 * Holds the arguments of a channel programme screen and exposes the programme list as a StateFlow.
 * The constructor reads path, channel_id, title_id, query and epg_link from the SavedStateHandle,
 * using "" or 0 as defaults. Each distinct value placed in mutableState makes
 * ChannelEpgLoader.emitProgrammes run again for this model, cancelling the run for the previous
 * value. clearFilters resets every argument in both the fields and the saved state, then pushes a
 * new value into mutableState.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ChannelSearchViewModel extends ViewModel {

    public String titleId;

    public final CacheStore actions;
    public int channelId;

    public final SavedStateHandle savedState;
    public final MutableStateFlow mutableState;
    public final StateFlow state;
    public final SyncCoordinator repository;
    public String path;
    public String query;
    public String epgLink;
    /** The screen's title (argument "title"; else the query). */
    public final String title;
    /** The channel's programmes (List of EpgItem) the screen lists: the state. */
    public final StateFlow results;

    public ChannelSearchViewModel(SyncCoordinator syncCoordinator, CacheStore cacheStore, SavedStateHandle savedStateHandleState) {
        this.repository = syncCoordinator;
        this.actions = cacheStore;
        this.savedState = savedStateHandleState;
        String str = (String) savedStateHandleState.get("path");
        this.path = str != null ? str : "";
        Integer num = (Integer) savedStateHandleState.get("channel_id");
        this.channelId = num != null ? num.intValue() : 0;
        String str2 = (String) savedStateHandleState.get("title_id");
        this.titleId = str2 != null ? str2 : "";
        String str3 = (String) savedStateHandleState.get("query");
        this.query = str3 != null ? str3 : "";
        String str4 = (String) savedStateHandleState.get("epg_link");
        this.epgLink = str4 != null ? str4 : "";
        this.mutableState = StateFlowKt.MutableStateFlow(new BooleanState(false));
        // state is derived from mutableState through the EPG load (ChannelEpgLoader), and is shared in this model's
        // lifecycle scope. Emitting into mutableState drives it.
        this.state = FlowKt.stateIn(FlowKt.transformLatest(this.mutableState, (collector, trigger, continuation) -> {
            return ChannelEpgLoader.emitProgrammes(this, (kotlinx.coroutines.flow.FlowCollector) collector, (kotlin.coroutines.Continuation) continuation);
        }), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getLazily(), null);
        String title = (String) savedStateHandleState.get("title");
        // Read once at construction, so a later clearFilters that empties query leaves the title
        // unchanged.
        this.title = title != null ? title : this.query;
        // results is the same flow object as state, not a separate flow.
        this.results = this.state;
    }

    /**
     * Always throws IllegalStateException; it never returns a FlowWrapper.
     */
    public static FlowWrapper defaultState() {
        throw new IllegalStateException("ChannelSearchViewModel.defaultState: StartPolicy is unknown");
    }

    /**
     * Fields and saved state are reset together so the cleared values survive process recreation.
     * A MutableStateFlow ignores a value equal to its current one, so the new BooleanState(false)
     * restarts the load only if it is not equal to the value already held.
     */
    public final void clearFilters() {
        this.query = "";
        this.titleId = "";
        this.channelId = 0;
        this.epgLink = "";
        this.path = "";
        SavedStateHandle savedStateHandleState = this.savedState;
        savedStateHandleState.set("query", "");
        savedStateHandleState.set("title_id", "");
        savedStateHandleState.set("channel_id", 0);
        savedStateHandleState.set("epg_link", "");
        savedStateHandleState.set("path", "");
        MutableStateFlow channelStateFlow = this.mutableState;
        BooleanState booleanState = new BooleanState(false);
        channelStateFlow.setValue(booleanState);
    }
}
