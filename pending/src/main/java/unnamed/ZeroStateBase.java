/*
 * Abstract base that always passes 0 to the ZeroArgBase constructor.
 */
package unnamed;

public abstract class ZeroStateBase extends ZeroArgBase {

    protected ZeroStateBase() {
        super(0);
    }

}
