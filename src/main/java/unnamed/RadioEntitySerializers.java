/*
 * Companion access point that returns the single RadioEntitySerializer instance.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class RadioEntitySerializers {
    public final KSerializer serializer() {
        return RadioEntitySerializer.INSTANCE;
    }
}
