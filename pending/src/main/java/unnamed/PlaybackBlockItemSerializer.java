/*
 * kotlinx.serialization serializer for the six-field playback item: id, source, title, logo,
 * details and links. serialize writes the fields in index order but skips any that equal its
 * default unless w(descriptor) returns true. deserialize reads elements in any order until the end
 * marker and records in a bitmask which indices arrived. It then passes that mask with the values
 * to the item constructor. The descriptor built in the static block is shared by both directions
 * and by getDescriptor.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class PlaybackBlockItemSerializer implements GeneratedSerializer {
    /**
     * Created before the static block runs, since the descriptor built there refers back to this
     * instance.
     */
    public static final PlaybackBlockItemSerializer INSTANCE = new PlaybackBlockItemSerializer();
    /**
     * Built once in the static block, with all six elements marked optional.
     */
    private static final TypeDescriptor descriptor;
    
    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final PlaybackBlockItem playbackBlockItem = (PlaybackBlockItem)o;
        // Calling getClass() only forces a null check, so a null item fails here with a
        // NullPointerException.
        playbackBlockItem.getClass();
        final Links2 links = playbackBlockItem.links;
        final PlaybackItemDetails details = playbackBlockItem.details;
        final String logo = playbackBlockItem.logo;
        final String title = playbackBlockItem.title;
        final String source = playbackBlockItem.source;
        final String id = playbackBlockItem.id;
        final TypeDescriptor descriptor = PlaybackBlockItemSerializer.descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        // When w(descriptor) is true every element is written. Otherwise an element equal to its
        // default is left out; for example, an empty id writes nothing for index 0.
        if (beginStructure.w(descriptor) || !Intrinsics.areEqual(id, "")) {
            beginStructure.u(descriptor, 0, id);
        }
        if (beginStructure.w(descriptor) || !Intrinsics.areEqual(source, "")) {
            beginStructure.u(descriptor, 1, source);
        }
        // The default for the nullable strings is null, so a null title or logo is left out.
        if (beginStructure.w(descriptor) || title != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, title);
        }
        if (beginStructure.w(descriptor) || logo != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, logo);
        }
        // details is compared against a freshly built instance, so a details object equal to a new
        // one is not written.
        if (beginStructure.w(descriptor) || !Intrinsics.areEqual(details, new PlaybackItemDetails())) {
            beginStructure.q(descriptor, 4, PlaybackItemDetailsSerializer.INSTANCE, details);
        }
        // links is nullable and is left out when null.
        if (beginStructure.w(descriptor) || links != null) {
            beginStructure.p(descriptor, 5, Links2Serializer.INSTANCE, links);
        }
        // Closes the structure; this must come after every element write.
        beginStructure.v(descriptor);
    }
    
    @Override
    public final KSerializer[] childSerializers() {
        final StringSerializer instance = StringSerializer.INSTANCE;
        // Order matches element indices 0 to 5. title, logo and links get nullable wrappers;
        // details does not.
        return new KSerializer[] { instance, instance, ImageLoader.getNullable(instance), ImageLoader.getNullable(instance), PlaybackItemDetailsSerializer.INSTANCE, ImageLoader.getNullable(Links2Serializer.INSTANCE) };
    }
    
    @Override
    public final Object deserialize(final Decoder decoder) {
        final TypeDescriptor descriptor = PlaybackBlockItemSerializer.descriptor;
        final CompositeDecoder beginStructure;
        final CompositeDecoder compositeDecoder = beginStructure = decoder.beginStructure(descriptor);
        // Elements absent from the input stay null here; the mask tells the constructor which ones
        // were read.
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
            // e gives the next element index, or -1 once the structure is done; any other value is
            // rejected.
            switch (decodeElementIndex = beginStructure.e(descriptor)) {
                default: {
                    // The return is reached only if the helper does not throw.
                    ThrowHelper.throwUnknownFieldIndex(decodeElementIndex);
                    return null;
                }
                case -1: {
                    decoding = false;
                    continue;
                }
                case 0: {
                    id = compositeDecoder.j(descriptor, 0);
                    i |= 0x1;
                    continue;
                }
                case 1: {
                    source = compositeDecoder.j(descriptor, 1);
                    i |= 0x2;
                    continue;
                }
                case 2: {
                    // The value read so far is passed as the previous value, and a repeated
                    // element replaces it.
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
                    details = (PlaybackItemDetails)compositeDecoder.p(descriptor, 4, PlaybackItemDetailsSerializer.INSTANCE, details);
                    i |= 0x10;
                    continue;
                }
                case 5: {
                    links = (Links2)compositeDecoder.w(descriptor, 5, Links2Serializer.INSTANCE, links);
                    i |= 0x20;
                    continue;
                }
            }
        }
        // Ends the structure on the decoder before the item is built.
        beginStructure.m(descriptor);
        // Example: input holding only id and logo gives the mask 0x1 | 0x8 = 0x9.
        return new PlaybackBlockItem(i, id, source, title, logo, details, links);
    }
    
    @Override
    public final TypeDescriptor getDescriptor() {
        return PlaybackBlockItemSerializer.descriptor;
    }
    
    /**
     * Returns the same descriptor as getDescriptor.
     */
    public final TypeDescriptor d() {
        return PlaybackBlockItemSerializer.descriptor;
    }
    
    static {
        // Registers six elements in index order. The names given to l are the keys in the encoded
        // form, so links appears as _links, and the true flag marks each element as optional.
        final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("tv.evrodor.kartinatv.home.db.playback.PlaybackBlock.Item", PlaybackBlockItemSerializer.INSTANCE, 6);
        pluginGeneratedSerialDescriptor.l("id", true);
        pluginGeneratedSerialDescriptor.l("source", true);
        pluginGeneratedSerialDescriptor.l("title", true);
        pluginGeneratedSerialDescriptor.l("logo", true);
        pluginGeneratedSerialDescriptor.l("details", true);
        pluginGeneratedSerialDescriptor.l("_links", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
