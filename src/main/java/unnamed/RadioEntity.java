/*
 * Serializable holder of a channel list, with value-based equals, hashCode and toString. The
 * serializer table is built lazily on first access.
 */
package unnamed;

import java.util.List;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class RadioEntity {
    public static final RadioEntitySerializers Companion;
    /**
     * In PUBLICATION mode, concurrent first readers may each run the supplier, but all of them get
     * the one value published first.
     */
    public static final Lazy[] SERIALIZERS;
    public final List channels;

    static {
        Companion = new RadioEntitySerializers();
        SerializerSupplier supplier = new SerializerSupplier(3);
        Lazy serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, supplier);
        SERIALIZERS = new Lazy[]{serializer};
    }

    public RadioEntity(int mask, List channels) {
        List value;
        // Bit 0 of mask says whether channels was supplied. Mask 0 gives the empty list and
        // ignores the argument, and mask 1 keeps the list as passed.
        if ((mask & 1) == 0) {
            value = EmptyList.INSTANCE;
        } else {
            value = channels;
        }

        this.channels = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RadioEntity)) {
            return false;
        } else {
            RadioEntity that = (RadioEntity)other;
            return Intrinsics.areEqual(this.channels, that.channels);
        }
    }

    @Override
    public final int hashCode() {
        return this.channels.hashCode();
    }

    @Override
    public final String toString() {
        return "RadioEntity(channels=" + this.channels + ")";
    }
}
