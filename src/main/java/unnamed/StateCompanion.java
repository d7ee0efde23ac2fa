/*
 * Supplies MediatekaCategory's serializer through that class's companion. createDefault builds a
 * new category from 0 and two empty strings.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import tv.evrodor.kartinatv.vod.mediateka.dto.MediatekaCategory;

public final class StateCompanion {
    public final KSerializer serializer() {
        return MediatekaCategory.Companion.serializer();
    }

    public static MediatekaCategory createDefault() {
        return new MediatekaCategory(0L, "", "");
    }
}
