/*
 * Builds an EpgItem by copying a live EPG entry's fields, and hands out the EpgSerializer
 * singleton.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import tv.evrodor.kartinatv.tv.dto.EpgLiveItem;

public final class ConfigFactory {
    public static EpgItem create(String str, EpgLiveItem epgLiveItem) {
        // Both arguments are required; calling getClass on null throws NullPointerException.
        str.getClass();
        epgLiveItem.getClass();
        // The flag argument is 1 only for the exact, case-sensitive source name "teleteka", and 0
        // otherwise.
        return new EpgItem(epgLiveItem.start, epgLiveItem.end, epgLiveItem.title, epgLiveItem.subtitle, epgLiveItem.description, epgLiveItem.category, epgLiveItem.age, epgLiveItem.background, epgLiveItem.links, str.equals("teleteka") ? 1 : 0, 2048);
    }

    public final KSerializer serializer() {
        return EpgSerializer.INSTANCE;
    }
}
