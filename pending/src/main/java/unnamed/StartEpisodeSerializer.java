/*
 * Converts StartEpisode values to and from a kotlinx.serialization structure of eight indexed
 * elements, all sharing one descriptor that the static block builds once. serialize opens a
 * composite encoder, writes each element that the format asks for or that differs from its
 * default, then closes the structure. deserialize reads element indices until -1, records each
 * element read as a bit in a mask, and hands the mask with the values to the StartEpisode
 * constructor. childSerializers lists the element serializers, and getDescriptor returns the
 * shared descriptor; each of these depends on the index order fixed by the registered names.
 */
package unnamed;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.LongSerializer;
import tv.evrodor.kartinatv.vod.start.dto.StartEpisode;
import kotlin.jvm.internal.Intrinsics;

/**
 * Writes and reads StartEpisode as the eight StartEpisode elements; indices 0..7 must match the
 * name order registered in the static block.
 */
public final class StartEpisodeSerializer implements GeneratedSerializer {
    /**
     * Static fields and static blocks run in textual order, so INSTANCE is already set when the
     * static block passes it to the descriptor constructor; declaring it after that block would
     * pass null.
     */
    public static final StartEpisodeSerializer INSTANCE = new StartEpisodeSerializer();
    /**
     * Assigned once in the static block and used by every serialize, deserialize and getDescriptor
     * call.
     */
    private static final SerialDescriptor descriptor;

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // A value of any other type fails here with ClassCastException, before anything is
        // written.
        StartEpisode videoDetails = (StartEpisode) obj;
        // Throws NullPointerException at once on a null value.
        videoDetails.getClass();
        SerialDescriptor serialDesc = descriptor;
        // Every element write goes through this composite encoder, and the structure is closed by
        // the endStructure call at the end of the method.
        CompositeEncoder composite = encoder.beginStructure(serialDesc);
        // An element is skipped unless composite.shouldEncodeElementDefault(serialDesc, 0) is true or it differs from its
        // default: "" for uid, title and playbackOptions, null for num, description,
        // startReleaseDate, packshot and duration.
        if (composite.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(videoDetails.uid, "")) {
            // uid, title and playbackOptions are written with encodeStringElement, never through a
            // nullable wrapper, since their default is "" rather than null.
            composite.encodeStringElement(serialDesc, 0, videoDetails.uid);
        }
        // shouldEncodeElementDefault is asked separately for each index, so the format can force
        // some defaults out and not others.
        if (composite.shouldEncodeElementDefault(serialDesc, 1) || videoDetails.num != null) {
            composite.encodeNullableSerializableElement(serialDesc, 1, IntSerializer.INSTANCE, videoDetails.num);
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 2) || !Intrinsics.areEqual(videoDetails.title, "")) {
            composite.encodeStringElement(serialDesc, 2, videoDetails.title);
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 3) || videoDetails.description != null) {
            composite.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, videoDetails.description);
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 4) || videoDetails.startReleaseDate != null) {
            composite.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, videoDetails.startReleaseDate);
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 5) || videoDetails.packshot != null) {
            composite.encodeNullableSerializableElement(serialDesc, 5, PackshotSerializer.INSTANCE, videoDetails.packshot);
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 6) || !Intrinsics.areEqual(videoDetails.playbackOptions, "")) {
            composite.encodeStringElement(serialDesc, 6, videoDetails.playbackOptions);
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 7) || videoDetails.duration != null) {
            composite.encodeNullableSerializableElement(serialDesc, 7, LongSerializer.INSTANCE, videoDetails.duration);
        }
        // Closes the structure opened by beginStructure; this is reached whichever elements were
        // skipped.
        composite.endStructure(serialDesc);
    }

    /**
     * Serializers in index order; the nullable wrappers sit exactly on the elements whose default
     * is null.
     */
    @Override
    public final KSerializer[] childSerializers() {
        // One StringSerializer instance fills four slots, bare for indices 0, 2 and 6 and wrapped
        // nullable for 3 and 4.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Position in this array is the element index, e.g. slot 5 is the nullable
        // PackshotSerializer for "packshot" and slot 7 the nullable LongSerializer for "duration".
        return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(PackshotSerializer.INSTANCE), stringSerializer, BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE)};
    }

    /**
     * Elements may arrive in any order; reading stops at -1, and an index outside 0..7 goes to
     * throwUnknownFieldIndex. Unread fields stay null with their mask bits clear.
     */
    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        // All reads go through this composite decoder, which is closed by the endStructure call
        // after the loop.
        CompositeDecoder beginStructure = decoder.beginStructure(serialDesc);
        // bit n is set once element n has been read
        int i = 0;
        // These locals start null and are handed to the StartEpisode constructor together with the
        // mask whether or not their elements were read.
        String uid = null;
        Integer num = null;
        String title = null;
        String description = null;
        String startReleaseDate = null;
        Packshot packshot = null;
        String playbackOptions = null;
        Long duration = null;
        boolean decoding = true;
        while (decoding) {
            // The format decides the order in which indices arrive, so the same index may come
            // more than once and the later read wins.
            int index = beginStructure.decodeElementIndex(serialDesc);
            switch (index) {
                case -1:
                    // break only leaves the switch, so clearing decoding is what ends the while
                    // loop.
                    decoding = false;
                    break;
                case 0:
                    uid = beginStructure.decodeStringElement(serialDesc, 0);
                    i |= 1;
                    break;
                case 1:
                    // The current value of num is passed as the previous value, so a repeated
                    // index 1 is decoded with the earlier result at hand.
                    num = (Integer) beginStructure.decodeNullableSerializableElement(serialDesc, 1, IntSerializer.INSTANCE, num);
                    i |= 2;
                    break;
                case 2:
                    title = beginStructure.decodeStringElement(serialDesc, 2);
                    i |= 4;
                    break;
                case 3:
                    description = (String) beginStructure.decodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, description);
                    i |= 8;
                    break;
                case 4:
                    startReleaseDate = (String) beginStructure.decodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, startReleaseDate);
                    i |= 16;
                    break;
                case 5:
                    packshot = (Packshot) beginStructure.decodeNullableSerializableElement(serialDesc, 5, PackshotSerializer.INSTANCE, packshot);
                    i |= 32;
                    break;
                case 6:
                    playbackOptions = beginStructure.decodeStringElement(serialDesc, 6);
                    i |= 64;
                    break;
                case 7:
                    duration = (Long) beginStructure.decodeNullableSerializableElement(serialDesc, 7, LongSerializer.INSTANCE, duration);
                    i |= 128;
                    break;
                default:
                    ThrowHelper.throwUnknownFieldIndex(index);
                    return null;
            }
        }
        // The structure is closed before the object is built, after the loop has seen -1.
        beginStructure.endStructure(serialDesc);
        // The mask records which elements were read; e.g. only uid and duration give i = 1 | 128 =
        // 129, and all eight give 255.
        return new StartEpisode(i, uid, num, title, description, startReleaseDate, packshot, playbackOptions, duration);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // Returns the same descriptor object that serialize and deserialize pass to the encoder
        // and decoder.
        return descriptor;
    }

    static {
        // Serial names use snake_case for startReleaseDate and playbackOptions; the serial name is
        // StartEpisode although the value type is StartEpisode.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("tv.evrodor.kartinatv.vod.start.dto.StartEpisode", INSTANCE, 8);
        // Registration order assigns indices 0 to 7; the true flag marks each element optional, so
        // input that lacks any of them can still be decoded.
        pluginGeneratedSerialDescriptor.addElement("uid", true);
        pluginGeneratedSerialDescriptor.addElement("num", true);
        pluginGeneratedSerialDescriptor.addElement("title", true);
        pluginGeneratedSerialDescriptor.addElement("description", true);
        pluginGeneratedSerialDescriptor.addElement("start_release_date", true);
        pluginGeneratedSerialDescriptor.addElement("packshot", true);
        pluginGeneratedSerialDescriptor.addElement("playback_options", true);
        pluginGeneratedSerialDescriptor.addElement("duration", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
