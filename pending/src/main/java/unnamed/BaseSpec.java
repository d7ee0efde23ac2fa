/*
 * Abstract spec base that constructs its parent with null and sets DEFAULT_FLAGS to zero.
 */
package unnamed;

public abstract class BaseSpec extends AbstractSpec implements Spec {
    public static final int DEFAULT_FLAGS;

    protected BaseSpec() {
        super(null);
    }

    static {
        DEFAULT_FLAGS = 0;
    }
}
