/*
 * Adds a new instance to its owner's registrations list during construction and then stores the
 * owner. A non-empty items list stops construction: it throws what BuilderHelper.errorAt returns
 * for index 0, before the owner list is touched.
 */
package unnamed;

import java.util.ArrayList;

public final class ObserverRegistration {
    public int state;
    public boolean active;
    public final ArrayList observers = new ArrayList();
    public final Owner2 owner;

    public ObserverRegistration(Owner2 owner, ArrayList items) {
        if (items.size() > 0) {
            throw BuilderHelper.errorAt(0, items);
        } else if (items.size() > 0) {
            throw BuilderHelper.errorAt(0, items);
        } else {
            ArrayList registrations = owner.registrations;
            // The contains check keeps this instance from being listed twice, and the add happens
            // before owner is assigned.
            if (!registrations.contains(this)) {
                registrations.add(this);
                int lastIndex = this.observers.size();
                --lastIndex;
                if (lastIndex >= 0) {
                    throw BuilderHelper.errorAt(lastIndex, this.observers);
                }

                int lastIndexAgain = this.observers.size();
                --lastIndexAgain;
                if (lastIndexAgain >= 0) {
                    throw BuilderHelper.errorAt(lastIndexAgain, this.observers);
                }
            }

            this.owner = owner;
        }
    }
}
