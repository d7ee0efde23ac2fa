/*
 * Supplies the serializer for its DTO by returning the shared MediatekaEpisodeSerializer instance.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class DtoCompanion {
    public final KSerializer serializer() {
        return MediatekaEpisodeSerializer.INSTANCE;
    }
}
