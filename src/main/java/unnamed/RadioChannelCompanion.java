/*
 * serializer returns the shared RadioChannelSerializer object on every call and keeps no state of
 * its own.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/** Companion of RadioChannel: gives its serializer, where the serialization library looks for it. */
public final class RadioChannelCompanion {
    public final KSerializer serializer() {
        return RadioChannelSerializer.INSTANCE;
    }
}
