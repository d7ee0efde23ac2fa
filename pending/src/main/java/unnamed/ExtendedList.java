package unnamed;

import java.util.List;

/**
 * Combines List with CollectionMarker and declares no members of its own.
 */
public abstract interface ExtendedList extends List, CollectionMarker {
}
