/*
 * Returns the shared SettingsSerializers instance as the kotlinx serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SettingsSerializerProvider {
    public final KSerializer serializer() {
        return SettingsSerializers.INSTANCE;
    }
}
