/*
 * Supplies a value chosen by kind when invoked: kind 4 yields a serializer for a list of strings,
 * and any other kind fails with IllegalStateException.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Several small lambdas merged into one class; kind picks what invoke() returns.
 * Kind 4 builds the serializer of BlockItem.genres (a list of strings), which BlockItem
 * keeps in a lazy.
 */
public final class Lambda implements Function0 {
    public final int kind;

    public Lambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 4:
                // A new serializer object is built on every call; nothing is cached here.
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            default:
                throw new IllegalStateException("No lambda of kind " + kind);
        }
    }
}
