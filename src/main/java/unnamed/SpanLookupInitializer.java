/*
 * A lazy-value function whose result depends only on kind; only kind 4 builds a value, and any
 * other kind fails on the first read.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Lazy values of the list screens' item layout. Kind 4 gives the margins (dp) of a poster in the
 * search screen's grid: 12 at the start, which with the grid's start padding of the page padding
 * less 12 lines the columns up with the page, and 12 below each row.
 */
public final class SpanLookupInitializer implements Function0<Object> {
    public final int kind;

    public SpanLookupInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The kind is checked here rather than in the constructor, so a wrong kind fails only when
        // the lazy value is first read.
        if (kind != 4) {
            throw new IllegalStateException("SpanLookupInitializer kind " + kind + " is unknown");
        }
        return new Margins(12, 0, 0, 12);
    }
}
