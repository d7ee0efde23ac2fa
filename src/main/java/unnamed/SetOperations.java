/*
 * Set helpers that leave their input alone. Each returns a new LinkedHashSet holding the original
 * elements in their order, followed by the new ones, with duplicates dropped. mapCapacity sizes it
 * up front for the expected count.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class SetOperations {
  public static LinkedHashSet plus(Set set, Object element) {
    set.getClass();
    LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(set.size() + 1));
    linkedHashSet.addAll(set);
    linkedHashSet.add(element);
    return linkedHashSet;
  }

  public static LinkedHashSet union(Set set, Iterable elements) {
    set.getClass();
    elements.getClass();
    // When elements has no known size, capacity assumes double the set size. With a known size, a
    // 4-element set and a 3-element list size it for 7.
    Integer sizeOrNull = elements instanceof Collection ? ((Collection) elements).size() : null;
    LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(sizeOrNull != null ? sizeOrNull.intValue() + set.size() : set.size() * 2));
    linkedHashSet.addAll(set);
    CollectionsKt.addAll(linkedHashSet, elements);
    return linkedHashSet;
  }
}
