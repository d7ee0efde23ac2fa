/*
 * Subclass of BaseWrapper that adds only two constructors, one of which passes a WrapperSource up.
 */
package unnamed;

public class ErrorWrapper extends BaseWrapper {
    public ErrorWrapper(WrapperSource source) {
        super(source);
    }

    public ErrorWrapper() {
    }
}
