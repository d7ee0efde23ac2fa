/*
 * Two flows the search screen collects. items holds the current progress flag; events replays the
 * latest suggestion event to new collectors.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The state of the search screen beside its results (SearchViewModel.suggestions): items tells
 * whether a search is running (the screen shows its progress bar then), events carries the last
 * suggestion event until the screen hides the keyboard and resets it.
 */
public final class SuggestionState {
    /**
     * Starts as not spinning, so a collector sees false before any search begins; only the latest
     * value is kept.
     */
    public final MutableStateFlow<SpinnerEffect> items = StateFlowKt.MutableStateFlow(new SpinnerEffect(false));
    /**
     * A replay of 1 with no extra buffer means a late collector still gets the last event. Under
     * SUSPEND, an emit waits until slow collectors have taken the previous one.
     */
    public final MutableSharedFlow<SearchFocusState> events = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
}
