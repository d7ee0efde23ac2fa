/*
 * An immutable one-flag event; toString yields, for example, SearchFocusState(active=true).
 */
package unnamed;

/**
 * An event of the search screen's suggestion state (SuggestionState.events): whether the
 * suggestions became active. SearchStateObserver rebuilds the list on an active event.
 */
public final class SearchFocusState {
    /**
     * Fixed at construction; a state change is a new event object.
     */
    public final boolean active;

    public SearchFocusState(boolean active) {
        this.active = active;
    }

    @Override
    public String toString() {
        return "SearchFocusState(active=" + active + ')';
    }
}
