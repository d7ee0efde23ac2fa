/*
 * A value-type Effect carrying one flag, refreshing. Two instances are equal exactly when their
 * flags match, and the hash and text form come from that flag alone.
 */
package unnamed;

public final class BufferingEffect extends Effect {

    public final boolean refreshing;

    public BufferingEffect(boolean refreshing) {
        this.refreshing = refreshing;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null.
        return other instanceof BufferingEffect && this.refreshing == ((BufferingEffect) other).refreshing;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.refreshing);
    }

    @Override
    public final String toString() {
        return "BufferingEffect(refreshing=" + this.refreshing + ")";
    }
}
