/*
 * Marker interface that joins java.util.List with Kotlin's mapped-collection marker.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.List;

public abstract interface ExtendedList extends List, KMappedMarker {
}
