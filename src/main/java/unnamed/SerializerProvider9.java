package unnamed;

import kotlinx.serialization.KSerializer;
import tv.evrodor.kartinatv.account.dto.AccountSettings;

public final class SerializerProvider9 {
    /**
     * Always returns the shared AccountSettings serializer instance.
     */
    public final KSerializer serializer() {
        return AccountSettings.Companion.serializer();
    }
}
