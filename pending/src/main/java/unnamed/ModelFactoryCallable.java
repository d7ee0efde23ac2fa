/*
 * Builds a new ModelHandle on each call, wrapping the source's primary member when kind is 0 and
 * its secondary member for any other kind, negative values included.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ModelFactoryCallable implements Callable {
    public final int kind;
    public final ModelSource source;

    public ModelFactoryCallable(ModelSource source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        ModelSource source = this.source;
        switch (kind) {
            case 0:
                return new ModelHandle(source.primary);
            default:
                return new ModelHandle(source.secondary);
        }
    }
}
