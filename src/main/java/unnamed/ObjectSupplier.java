package unnamed;

/**
 * Supplies an Object each time get() is called.
 */
public interface ObjectSupplier {
    Object get();
}
