/*
 * Hands out the StartHistoryItem serializer by delegating to that class's own companion.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import tv.evrodor.kartinatv.vod.start.dto.StartHistoryItem;

public final class SerializerCompanion {

    public final KSerializer serializer() {
        return StartHistoryItem.Companion.serializer();
    }
}
