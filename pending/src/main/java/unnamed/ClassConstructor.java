/*
 * Passes the given class straight to t9, letting its NoSuchMethodException propagate.
 */
package unnamed;

public final class ClassConstructor extends t9 {
    public ClassConstructor(final Class<?> clz) throws NoSuchMethodException {
        super(clz);
    }
}
