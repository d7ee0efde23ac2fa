/*
 * Runnable that performs one of three deferred actions on a ChangeTracker for a single ListEntry,
 * chosen by kind: apply the entry, reapply the entry's state to its owner's view while it is still
 * pending, or drop it from both the pending and active collections.
 */
package unnamed;

import android.view.View;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final ChangeTracker target;
    public final ListEntry item;

    public DeferredTask(ChangeTracker target, ListEntry item, int i) {
        this.kind = i;
        this.target = target;
        this.item = item;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        ListEntry listEntry = this.item;
        ChangeTracker changeTracker = this.target;
        // Kind 0 applies the entry, kind 1 acts only while the entry is still pending, and any
        // other value removes it.
        switch (i) {
            case 0:
                changeTracker.apply(listEntry);
                return;
            case 1:
                if (changeTracker.pendingEntries.contains(listEntry)) {
                    int i2 = listEntry.state;
                    View view = listEntry.owner.view;
                    Compat.applyState(i2, view, changeTracker.container);
                    return;
                }
                return;
            default:
                changeTracker.pendingEntries.remove(listEntry);
                changeTracker.activeEntries.remove(listEntry);
                return;
        }
    }
}
