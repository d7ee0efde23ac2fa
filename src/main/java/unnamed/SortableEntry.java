/*
 * Orders navigation candidates by a chain of tie-breaks. A pinned entry ranks higher than an
 * unpinned one, then higher priority wins, then having extras beats having none, then more extras
 * win, then hidden beats not hidden. Last comes the difference in order.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import androidx.navigation.NavDestination;

public final class SortableEntry implements Comparable {
  public final NavDestination item;
  public final Bundle extras;
  public final boolean pinned;
  public final int priority;
  public final boolean hidden;
  public final int order;

  public SortableEntry(NavDestination item, Bundle extras, boolean pinned, int priority, boolean hidden, int order) {
    this.item = item;
    this.extras = extras;
    this.pinned = pinned;
    this.priority = priority;
    this.hidden = hidden;
    this.order = order;
  }

  public final int compareWith(SortableEntry other) {
    other.getClass();
    SortableEntry self = this;

    if (self.pinned && !other.pinned) {
      return 1;
    }
    if (!self.pinned && other.pinned) {
      return -1;
    }
    // Only the sign is used. For example, priorities 3 and 5 give -2, so the first entry ranks
    // lower.
    int i = self.priority - other.priority;
    if (i > 0) {
      return 1;
    }
    if (i < 0) {
      return -1;
    }
    BaseBundle ownExtras = self.extras;
    BaseBundle otherExtras = other.extras;
    if (ownExtras != null && otherExtras == null) {
      return 1;
    }
    if (ownExtras == null && otherExtras != null) {
      return -1;
    }
    // Both bundles are non-null here, because the mixed cases have already returned.
    if (ownExtras != null) {
      ownExtras.getClass();
      otherExtras.getClass();
      int i1 = ownExtras.size() - otherExtras.size();
      if (i1 > 0) {
        return 1;
      }
      if (i1 < 0) {
        return -1;
      }
    }
    if (self.hidden && !other.hidden) {
      return 1;
    }
    if (!self.hidden && other.hidden) {
      return -1;
    }
    // The last tie-break returns the raw difference, so order 2 against 7 gives -5.
    return self.order - other.order;
  }

  @Override public final int compareTo(Object other) {
    return compareWith((SortableEntry) other);
  }
}
