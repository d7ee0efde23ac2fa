/*
 * Keeps view models by key in insertion order. a() copies the map and empties it before calling
 * clear() on each model from the copy, so changes made to the map during those calls don't affect
 * the loop. toString prints the simple class name, the hash code in hex and the current keys.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.text.CharsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Reflection;

public final class ViewModelStore {
  public final LinkedHashMap a = new LinkedHashMap<>();

  public final void a() {
    LinkedHashMap current = this.a;
    Map snapshot = MapsKt.toMap(current);
    current.clear();
    for (CloseableViewModel viewModel : (Collection<CloseableViewModel>) snapshot.values()) {
      viewModel.clear();
    }
  }

  @Override
  public final String toString() {
    String simpleName = Reflection.getOrCreateKotlinClass(ViewModelStore.class).getSimpleName();
    String name = simpleName == null ? "ViewModelStore" : simpleName;
    int myHashCode = hashCode();
    CharsKt.checkRadix(16);
    // Radix 16, so a hash of 255 prints as ff.
    String myHexString = Integer.toString(myHashCode, 16);
    myHexString.getClass();
    Set keys = CollectionsExt.toSet(this.a.keySet());
    return new StringBuilder(name).append("@").append(myHexString).append("(keys=").append(keys).append(")").toString();
  }
}
