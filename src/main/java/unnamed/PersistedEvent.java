/*
 * Immutable record of a stored event with its numeric id and transport context. Two records are
 * equal only when all three fields match.
 */
package unnamed;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public final class PersistedEvent {
    public final long id;
    public final TransportContext transportContext;
    public final EventInternal event;

    public PersistedEvent(long id, TransportContext transportContext, EventInternal eventInternal) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = eventInternal;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PersistedEvent) {
            PersistedEvent persistedEvent = (PersistedEvent) obj;
            if (this.id == persistedEvent.id && this.transportContext.equals(persistedEvent.transportContext) && this.event.equals(persistedEvent.event)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        long id = this.id;
        // Folds the 64-bit id into an int by XOR of its two halves, then mixes in each field with
        // the multiplier 1000003. For example, ids 0 and 4294967297 both fold to 0, so they hash
        // alike when the other fields match.
        return ((((int) (id ^ (id >>> 32)) ^ 1000003) * 1000003 ^ this.transportContext.hashCode()) * 1000003) ^ this.event.hashCode();
    }

    public final String toString() {
        return "PersistedEvent{id=" + this.id + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
    }
}
