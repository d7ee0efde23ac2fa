/*
 * Marker interface that adds nothing to ThrowingBiConsumer.
 */
package unnamed;

public interface MarkerCallback extends ThrowingBiConsumer {
}
