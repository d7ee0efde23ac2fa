/*
 * Mapper that ignores the ViewModelLazy passed to apply and returns the value it was constructed
 * with, whatever its kind.
 */
package unnamed;

import androidx.lifecycle.ViewModelLazy;

public final class ConstantProvider implements Mapper {
    public final int kind;
    public final Object value;

    public ConstantProvider(int i, Object value) {
        this.kind = i;
        this.value = value;
    }

    @Override
    public final Object apply(ViewModelLazy container) {
        switch (this.kind) {
            default:
                return value;
        }
    }
}
