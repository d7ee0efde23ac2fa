/*
 * Holds one SharedState instance, created when the class loads.
 */
package unnamed;

public abstract class Holder2 {

   public static final SharedState INSTANCE = new SharedState();
}
