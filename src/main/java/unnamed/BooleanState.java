/*
 * A one-field immutable wrapper of a boolean. It does not override equals, so two instances
 * holding the same value still compare unequal by identity.
 */
package unnamed;

/**
 * The value of ChannelSearchViewModel.mutableState: a new one, emitted into the state flow, makes
 * the view model's derived state load again. Other files call it SearchState.
 */
public final class BooleanState {
    public final boolean value;

    public BooleanState(boolean value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "BooleanState(value=" + value + ')';
    }
}
