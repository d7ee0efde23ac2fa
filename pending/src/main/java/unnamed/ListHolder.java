/*
 * Declares one shared constant, built once when the interface initializes.
 */
package unnamed;

public interface ListHolder {
    LayoutResult items = ListFactory.create(new LiveDataPair(13));
}
