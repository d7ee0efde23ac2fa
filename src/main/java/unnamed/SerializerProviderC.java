/*
 * Returns the kotlinx.serialization serializer for CaptionsStatsData, taken from its companion
 * object.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import tv.evrodor.kartinatv.base.dto.CaptionsStatsData;

public final class SerializerProviderC {
    public final KSerializer serializer() {
        return CaptionsStatsData.Companion.serializer();
    }
}
