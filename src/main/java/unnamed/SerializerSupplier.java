/*
 * A Function0 for lazy initialisation. Each invoke builds a new list serializer for kind 3 and
 * throws for any other kind.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** Lazily made serializer of a DTO field; kind 3 is RadioEntity's "data", a list of RadioChannel. */
public final class SerializerSupplier implements Function0<Object> {
    public final int kind;

    public SerializerSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 3) {
            // The list serializer applies the single RadioChannelSerializer instance to every
            // element.
            return BuiltinSerializersKt.ListSerializer(RadioChannelSerializer.INSTANCE);
        }
        throw new IllegalStateException("No serializer of kind " + kind);
    }
}
