/*
 * Overrides m so that an unprotected instance sends the string straight to the te5 writer's p
 * method, while a protected one falls back to the inherited m.
 */
package unnamed;

public final class ConditionalStringSetter extends ps {
    public final boolean isProtected;

    public ConditionalStringSetter(te5 writer, boolean isProtected) {
        super(writer);
        this.isProtected = isProtected;
    }

    @Override
    public final void m(String value) {
        if (!this.isProtected) {
            ((te5) this.s).p(value);
        } else {
            super.m(value);
        }
    }
}
