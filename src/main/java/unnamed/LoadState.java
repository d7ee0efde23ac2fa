/*
 * Lets a screen state expose two LiveData flag sets that report whether its content has loaded.
 * Both getters by default throw IllegalStateException naming the implementing class, so a state
 * whose flags are read must override them.
 */
package unnamed;

import androidx.lifecycle.LiveData;

/** A state a screen can show once its content has loaded, such as a channel with its programme guide. */
public interface LoadState {
    /**
     * The loading flags of a state that has them (UiUtils.hasLoadedContent reads them). No state
     * written so far has them, so the default says so.
     */
    default LiveData<LoadFlags> getLoadFlags() {
        throw new IllegalStateException("LoadState.loadFlags: unknown for " + getClass().getName());
    }

    /** The other loading flags, read when {@link #getLoadFlags()} holds none that are set. */
    default LiveData<LoadFlagsAlt> getAltLoadFlags() {
        throw new IllegalStateException("LoadState.altLoadFlags: unknown for " + getClass().getName());
    }
}
