/*
 * Converts ShareInviteLink objects to and from a kotlinx.serialization structure of four optional
 * elements: link as a string, and available_slots, used_slots and time as longs. deserialize reads
 * elements in whatever order the decoder reports them. It records each element it sees as a bit in
 * a mask, which goes to the ShareInviteLink constructor along with the values. serialize writes
 * the same four fields by index, skipping those that match their default unless the format asks
 * for defaults. The single INSTANCE and its descriptor are built once in the static block.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.internal.Intrinsics;

public final class ShareInviteLinkSerializer implements GeneratedSerializer {
  public static final ShareInviteLinkSerializer INSTANCE;
  private static final SerialDescriptor descriptor;

  static {
    ShareInviteLinkSerializer shareInviteLinkSerializer = new ShareInviteLinkSerializer();
    INSTANCE = shareInviteLinkSerializer;
    // The element count of 4 and the order of the addElement calls fix indices 0 to 3, which
    // deserialize, serialize and childSerializers all rely on; each element is marked optional.
    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("tv.evrodor.kartinatv.share.invite.dto.ShareInviteLink", shareInviteLinkSerializer, 4);
    pluginGeneratedSerialDescriptor.addElement("link", true);
    pluginGeneratedSerialDescriptor.addElement("available_slots", true);
    pluginGeneratedSerialDescriptor.addElement("used_slots", true);
    pluginGeneratedSerialDescriptor.addElement("time", true);
    descriptor = pluginGeneratedSerialDescriptor;
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    SerialDescriptor typeDescriptor = descriptor;
    CompositeDecoder compositeDecoder = decoder.beginStructure(typeDescriptor);
    String link = null;
    long availableSlots = 0;
    long time = 0;
    long usedSlots = 0;
    boolean decoding = true;
    // One bit per element: 1 for link, 2 for available_slots, 4 for used_slots and 8 for time.
    // Example: input with only link and time gives mask 9, and the missing longs stay 0 here.
    int mask = 0;
    while (decoding) {
      int index = compositeDecoder.decodeElementIndex(typeDescriptor);
      // An index of -1 means the decoder has no more elements to report.
      if (index == -1) {
        decoding = false;
      } else if (index == 0) {
        link = compositeDecoder.decodeStringElement(typeDescriptor, 0);
        mask |= 1;
      } else if (index == 1) {
        availableSlots = compositeDecoder.decodeLongElement(typeDescriptor, 1);
        mask |= 2;
      } else if (index == 2) {
        usedSlots = compositeDecoder.decodeLongElement(typeDescriptor, 2);
        mask |= 4;
      } else {
        if (index != 3) {
          // Any index outside 0 to 3 goes to ThrowHelper, and no object is built.
          ThrowHelper.throwUnknownFieldIndex(index);
          return null;
        }
        time = compositeDecoder.decodeLongElement(typeDescriptor, 3);
        mask |= 8;
      }
    }
    compositeDecoder.endStructure(typeDescriptor);
    return new ShareInviteLink(mask, link, availableSlots, usedSlots, time);
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public final void serialize(Encoder encoder, Object obj) {
    ShareInviteLink shareInviteLink = (ShareInviteLink) obj;
    shareInviteLink.getClass();
    long time = shareInviteLink.time;
    long usedSlots = shareInviteLink.usedSlots;
    long availableSlots = shareInviteLink.availableSlots;
    String link = shareInviteLink.link;
    SerialDescriptor typeDescriptor = descriptor;
    CompositeEncoder composite = encoder.beginStructure(typeDescriptor);
    // Fields equal to their defaults are written only when the format asks for defaults.
    if (composite.shouldEncodeElementDefault(typeDescriptor, 0) || !Intrinsics.areEqual(link, "")) {
      composite.encodeStringElement(typeDescriptor, 0, link);
    }
    // Example: an availableSlots of -1 is left out unless the format encodes defaults, while 0 or
    // 5 is always written.
    if (composite.shouldEncodeElementDefault(typeDescriptor, 1) || availableSlots != -1) {
      composite.encodeLongElement(typeDescriptor, 1, availableSlots);
    }
    if (composite.shouldEncodeElementDefault(typeDescriptor, 2) || usedSlots != -1) {
      composite.encodeLongElement(typeDescriptor, 2, usedSlots);
    }
    if (composite.shouldEncodeElementDefault(typeDescriptor, 3) || time != System.currentTimeMillis()) {
      composite.encodeLongElement(typeDescriptor, 3, time);
    }
    composite.endStructure(typeDescriptor);
  }

  @Override
  public final KSerializer[] childSerializers() {
    // The order must match the element indices: a string serializer for link, then the long
    // serializer for each of the three numeric elements.
    LongSerializer longSerializer = LongSerializer.INSTANCE;
    return new KSerializer[]{StringSerializer.INSTANCE, longSerializer, longSerializer, longSerializer};
  }
}
