/*
 * Callbacks for a host that sets a title, removes WorkSpec items passed as varargs, and reports
 * whether it is active.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

public interface ItemHost {

    void setTitle(String title);

    void removeItems(WorkSpec... items);

    boolean isActive();
}
