/*
 * A kotlinx serializer for Settings over six elements kept in a fixed order. The descriptor is
 * built once in the static block. serialize writes each element by its index between
 * beginStructure and endStructure, and deserialize reads indices until the decoder reports the
 * end. Deserialize records which elements it read in a bit mask that it passes to the Settings
 * constructor with the values.
 */
package unnamed;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;

public final class SettingsSerializer implements StructSerializer {
   /**
    * This is declared before the static block, so it already exists when it is passed to the
    * descriptor there.
    */
   public static final SettingsSerializer instance = new SettingsSerializer();
   private static final TypeDescriptor descriptor;

   static {
      GeneratedTypeDescriptor generated = new GeneratedTypeDescriptor("tv.evrodor.kartinatv.account.dto.settings.Settings", instance, 6);
      // Element indices follow the order of these addElement calls, 0 through 5, and must match
      // the indices used in serialize, childSerializers and deserialize.
      generated.addElement("bitrate", false);
      generated.addElement("catchup", false);
      generated.addElement("server", false);
      generated.addElement("standard", false);
      generated.addElement("timeshift", false);
      generated.addElement("teleteka", false);
      descriptor = generated;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      Settings settings = (Settings)value;
      TypeDescriptor typeDescriptor = descriptor;
      CompositeEncoder structure = encoder.beginStructure(typeDescriptor);
      structure.encodeElement(typeDescriptor, 0, BitrateSerializer.INSTANCE, settings.bitrate);
      structure.encodeElement(typeDescriptor, 1, CatchupSerializer.INSTANCE, settings.catchup);
      structure.encodeElement(typeDescriptor, 2, ServerSerializer.INSTANCE, settings.server);
      structure.encodeElement(typeDescriptor, 3, StandardSerializer.INSTANCE, settings.standard);
      structure.encodeElement(typeDescriptor, 4, TimeshiftSerializer.INSTANCE, settings.timeshift);
      structure.encodeElement(typeDescriptor, 5, TelertekaSerializer.INSTANCE, settings.teleteka);
      structure.endStructure(typeDescriptor);
   }

   @Override
   public final KSerializer[] childSerializers() {
      // The array order must match the element indices: position 0 is bitrate through position 5
      // teleteka.
      return new KSerializer[]{BitrateSerializer.INSTANCE, CatchupSerializer.INSTANCE, ServerSerializer.INSTANCE, StandardSerializer.INSTANCE, TimeshiftSerializer.INSTANCE, TelertekaSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      TypeDescriptor typeDescriptor = descriptor;
      StructDecoder structure = decoder.beginStructure(typeDescriptor);
      boolean reading = true;
      // Each bit marks a field that was read.
      int presentMask = 0;
      Bitrate bitrate = null;
      Catchup catchup = null;
      Server server = null;
      Standard standard = null;
      Timeshift timeshift = null;
      Teleteka teleteka = null;

      while(reading) {
         // Elements may arrive in any order. -1 means the decoder has no more elements and ends
         // the loop.
         int index = structure.decodeElementIndex(typeDescriptor);
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            // The previous value is passed in so a repeated element is decoded against what was
            // read before.
            bitrate = (Bitrate)structure.decodeElement(typeDescriptor, 0, BitrateSerializer.INSTANCE, bitrate);
            // Example: if only bitrate and server are read, presentMask ends as 1 | 4 = 5.
            presentMask |= 1;
            break;
         case 1:
            catchup = (Catchup)structure.decodeElement(typeDescriptor, 1, CatchupSerializer.INSTANCE, catchup);
            presentMask |= 2;
            break;
         case 2:
            server = (Server)structure.decodeElement(typeDescriptor, 2, ServerSerializer.INSTANCE, server);
            presentMask |= 4;
            break;
         case 3:
            standard = (Standard)structure.decodeElement(typeDescriptor, 3, StandardSerializer.INSTANCE, standard);
            presentMask |= 8;
            break;
         case 4:
            timeshift = (Timeshift)structure.decodeElement(typeDescriptor, 4, TimeshiftSerializer.INSTANCE, timeshift);
            presentMask |= 16;
            break;
         case 5:
            teleteka = (Teleteka)structure.decodeElement(typeDescriptor, 5, TelertekaSerializer.INSTANCE, teleteka);
            presentMask |= 32;
            break;
         default:
            // An index outside 0 to 5 goes to the throw helper instead of being skipped.
            ThrowHelper.throwUnknownFieldIndex(index);
            return null;
         }
      }

      structure.endStructure(typeDescriptor);
      // Elements that were never read stay null here, and the mask tells the constructor which
      // ones those are.
      return new Settings(presentMask, bitrate, catchup, server, standard, timeshift, teleteka);
   }

   @Override
   public final TypeDescriptor getDescriptor() {
      return descriptor;
   }
}
