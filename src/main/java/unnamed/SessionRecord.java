/*
 * Immutable record pairing an AbsSavedState with a name and a timestamp, all fixed at
 * construction.
 */
package unnamed;

import androidx.customview.view.AbsSavedState;

public final class SessionRecord {
    public final AbsSavedState owner;
    public final String name;
    public final long timestamp;

    public SessionRecord(AbsSavedState owner, String name, long j) {
        this.owner = owner;
        this.name = name;
        this.timestamp = j;
    }
}
