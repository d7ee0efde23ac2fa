/*
 * Supplies the kotlinx.serialization serializer of the imported DTO class by delegating to its
 * CREATOR's serializer().
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import tv.evrodor.kartinatv.vod.ivi.dto.IviAdditionalData;

public final class Companion {

   public final KSerializer serializer() {
      return IviAdditionalData.CREATOR.serializer();
   }
}
