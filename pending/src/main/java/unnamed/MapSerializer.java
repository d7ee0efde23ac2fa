/*
 * Serializes maps as a flat run of alternating key and value elements, described by a
 * MapDescriptor built from the two element serializers. serialize walks the entries, writing each
 * key at an even index and its value at the next odd one. Decoding starts from the empty
 * LinkedHashMap that builder returns, fills it through readElement once per key index, and
 * toResult hands that same map back.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

public final class MapSerializer extends AbstractSerializer {
    public final KSerializer keySerializer;
    public final MapDescriptor descriptor;
    public final KSerializer valueSerializer;

    public MapSerializer(KSerializer keySerializer, KSerializer kSerializer) {
        // The getClass calls reject null serializers with a NullPointerException before any field
        // is set.
        keySerializer.getClass();
        kSerializer.getClass();
        this.keySerializer = keySerializer;
        this.valueSerializer = kSerializer;
        this.descriptor = new MapDescriptor(keySerializer.d(), kSerializer.d());
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The result is dropped; the call only forces the cast to Map and a null check.
        size(obj);
        MapDescriptor mapDescriptor = this.descriptor;
        CompositeEncoder beginCollection = encoder.beginStructure(mapDescriptor);
        Iterator entries = entries(obj);
        int i = 0;
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            Object key = entry.getKey();
            Object value = entry.getValue();
            int i2 = i + 1;
            // Element indices run 0 and 1 for the first entry, 2 and 3 for the second, and so on.
            beginCollection.q(mapDescriptor, i, this.keySerializer, key);
            i += 2;
            beginCollection.q(mapDescriptor, i2, this.valueSerializer, value);
        }
        beginCollection.v(mapDescriptor);
    }

    @Override
    public final TypeDescriptor d() {
        return this.descriptor;
    }

    @Override
    public final int elementCount(Object obj) {
        LinkedHashMap linkedHashMap = (LinkedHashMap) obj;
        linkedHashMap.getClass();
        // Counts two elements per entry, so 3 entries give 6.
        return linkedHashMap.size() * 2;
    }

    @Override
    public final Iterator entries(Object obj) {
        Map map = (Map) obj;
        map.getClass();
        return map.entrySet().iterator();
    }

    @Override
    public final int size(Object obj) {
        Map map = (Map) obj;
        map.getClass();
        return map.size();
    }

    @Override
    public final void readElement(CompositeDecoder compositeDecoder, int i, Object obj) {
        Map map = (Map) obj;
        map.getClass();
        MapDescriptor mapDescriptor = this.descriptor;
        // The key is decoded at i, and the decoder must then report the value at i + 1; otherwise
        // decoding fails with both indices in the message.
        Object decodeSerializableElement = compositeDecoder.p(mapDescriptor, i, this.keySerializer, null);
        int i2 = i + 1;
        int valueIndex = compositeDecoder.e(mapDescriptor);
        if (valueIndex == i2) {
            boolean containsKey = map.containsKey(decodeSerializableElement);
            KSerializer kSerializer = this.valueSerializer;
            // For a repeated key, the existing value is passed as the previous value unless the
            // value type is a NullMarker. In both cases the decoded value replaces the old one.
            map.put(decodeSerializableElement, (!containsKey || (kSerializer.d().getType() instanceof NullMarker) ? compositeDecoder.p(mapDescriptor, i2, kSerializer, null) : compositeDecoder.p(mapDescriptor, i2, kSerializer, MathUtils.getValue(map, decodeSerializableElement))));
        } else {
            Assertions.fail(BuilderHelper.message(i, valueIndex, "Value must follow key in a map, index for key: ", ", returned index for value: "));
        }
    }

    @Override
    public final Object toBuilder(Object obj) {
        throw null;
    }

    @Override
    public final Object builder() {
        // Decoding fills a LinkedHashMap, so entries keep the order they were read in.
        return new LinkedHashMap();
    }

    @Override
    public final Object toResult(Object obj) {
        LinkedHashMap linkedHashMap = (LinkedHashMap) obj;
        linkedHashMap.getClass();
        return linkedHashMap;
    }
}
