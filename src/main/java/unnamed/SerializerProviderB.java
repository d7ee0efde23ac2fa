/*
 * Returns the kotlinx.serialization serializer for ShareInviteText, taken from its companion
 * object.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import tv.evrodor.kartinatv.share.invite.dto.ShareInviteText;

public final class SerializerProviderB {
    public final KSerializer serializer() {
        return ShareInviteText.Companion.serializer();
    }
}
