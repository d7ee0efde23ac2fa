/*
 * Abstract base whose constructor always passes 0 to the superclass constructor, for every
 * subclass.
 */
package unnamed;

public abstract class AbstractBaseTask extends ul1 {
    protected AbstractBaseTask() {
        super(0);
    }
}
