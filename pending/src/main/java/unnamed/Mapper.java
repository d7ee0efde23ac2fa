package unnamed;

/**
 * Single-method interface that maps a c62 input to a result typed only as Object.
 */
public interface Mapper {
    Object apply(c62 input);
}
