/*
 * Singleton holding one shared WeakHashMap, whose keys are held weakly.
 */
package unnamed;

import java.util.WeakHashMap;

public final class ViewCache {

    public static final ViewCache instance = new ViewCache();

    public static final WeakHashMap cache = new WeakHashMap<>();
}
