package unnamed;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Writes and reads PlaybackBlockItem as six elements; indices 0..5 used here must match the name
 * order registered in the static block.
 */
public final class PlaybackBlockItemSerializer implements GeneratedSerializer {
    public static final PlaybackBlockItemSerializer INSTANCE = new PlaybackBlockItemSerializer();
    private static final SerialDescriptor descriptor;
    
    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final PlaybackBlockItem playbackBlockItem = (PlaybackBlockItem)o;
        // Throws NullPointerException at once if the value is null.
        playbackBlockItem.getClass();
        final Links2 links = playbackBlockItem.links;
        final PlaybackItemDetails details = playbackBlockItem.details;
        final String logo = playbackBlockItem.logo;
        final String title = playbackBlockItem.title;
        final String source = playbackBlockItem.source;
        final String id = playbackBlockItem.id;
        final SerialDescriptor descriptor = PlaybackBlockItemSerializer.descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        // An element is written only when beginStructure.shouldEncodeElementDefault(descriptor, 0) is true or its value
        // differs from the default: "" for id and source, null for title, logo and links, and a
        // new PlaybackItemDetails for details.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || !Objects2.equals(id, "")) {
            beginStructure.encodeStringElement(descriptor, 0, id);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || !Objects2.equals(source, "")) {
            beginStructure.encodeStringElement(descriptor, 1, source);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || title != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, title);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || logo != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, logo);
        }
        // Relies on value equality of PlaybackItemDetails; a fresh default instance is built on
        // every call to compare against.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || !Objects2.equals(details, new PlaybackItemDetails())) {
            beginStructure.encodeSerializableElement(descriptor, 4, PlaybackItemDetailsSerializer.INSTANCE, details);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 5) || links != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 5, Links2Serializer.INSTANCE, links);
        }
        beginStructure.endStructure(descriptor);
    }
    
    /**
     * Element serializers in index order; title, logo and links are wrapped nullable, matching the
     * elements whose default is null.
     */
    @Override
    public final KSerializer[] childSerializers() {
        final StringSerializer instance = StringSerializer.INSTANCE;
        return new KSerializer[] { instance, instance, BuiltinSerializersKt.getNullable(instance), BuiltinSerializersKt.getNullable(instance), PlaybackItemDetailsSerializer.INSTANCE, BuiltinSerializersKt.getNullable(Links2Serializer.INSTANCE) };
    }
    
    /**
     * Elements may arrive in any order; reading stops at -1, and an index outside 0..5 goes to
     * throwUnknownFieldIndex. Fields never read stay null with their mask bits clear.
     */
    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = PlaybackBlockItemSerializer.descriptor;
        final CompositeDecoder beginStructure;
        final CompositeDecoder compositeDecoder = beginStructure = decoder.beginStructure(descriptor);
        String id = null;
        String source = null;
        String title = null;
        String logo = null;
        PlaybackItemDetails details = null;
        Links2 links = null;
        // bit n is set once element n has been read
        int i = 0;
        boolean decoding = true;
        while (decoding) {
            final int decodeElementIndex;
            switch (decodeElementIndex = beginStructure.decodeElementIndex(descriptor)) {
                default: {
                    ThrowHelper.throwUnknownFieldIndex(decodeElementIndex);
                    return null;
                }
                case -1: {
                    decoding = false;
                    continue;
                }
                case 0: {
                    id = compositeDecoder.decodeStringElement(descriptor, 0);
                    i |= 0x1;
                    continue;
                }
                case 1: {
                    source = compositeDecoder.decodeStringElement(descriptor, 1);
                    i |= 0x2;
                    continue;
                }
                case 2: {
                    title = (String)compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, title);
                    i |= 0x4;
                    continue;
                }
                case 3: {
                    logo = (String)compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, logo);
                    i |= 0x8;
                    continue;
                }
                case 4: {
                    details = (PlaybackItemDetails)compositeDecoder.decodeSerializableElement(descriptor, 4, PlaybackItemDetailsSerializer.INSTANCE, details);
                    i |= 0x10;
                    continue;
                }
                case 5: {
                    links = (Links2)compositeDecoder.decodeNullableSerializableElement(descriptor, 5, Links2Serializer.INSTANCE, links);
                    i |= 0x20;
                    continue;
                }
            }
        }
        beginStructure.endStructure(descriptor);
        // The mask tells the constructor which elements were present; e.g. only id and title read
        // gives i = 0x1 | 0x4 = 5.
        return new PlaybackBlockItem(i, id, source, title, logo, details, links);
    }
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return PlaybackBlockItemSerializer.descriptor;
    }
    
    static {
        // The serial name "_links" differs from the field name links; all six elements are
        // registered with true.
        final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("tv.evrodor.kartinatv.home.db.playback.PlaybackBlock.Item", PlaybackBlockItemSerializer.INSTANCE, 6);
        pluginGeneratedSerialDescriptor.addElement("id", true);
        pluginGeneratedSerialDescriptor.addElement("source", true);
        pluginGeneratedSerialDescriptor.addElement("title", true);
        pluginGeneratedSerialDescriptor.addElement("logo", true);
        pluginGeneratedSerialDescriptor.addElement("details", true);
        pluginGeneratedSerialDescriptor.addElement("_links", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
