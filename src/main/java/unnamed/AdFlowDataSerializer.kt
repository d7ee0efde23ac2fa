/*
 * Converts AdFlowData to and from a two-field structure, with index 0 for page and index 1 for
 * blockId, both nullable strings. Formats such as JSON therefore see an object with those two
 * optional keys.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import tv.evrodor.kartinatv.ad.dto.AdFlowData

/** JSON form of [AdFlowData]: optional "page" and "blockId", absent ones read as null. */
object AdFlowDataSerializer : KSerializer<AdFlowData> {
    private val text = String.serializer().nullable

    /**
     * The element order here fixes the indices 0 and 1 used by serialize and deserialize;
     * reordering the elements would swap the fields.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("tv.evrodor.kartinatv.ad.dto.AdFlowData") {
        element("page", text.descriptor, isOptional = true)
        element("blockId", text.descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: AdFlowData) = encoder.encodeStructure(descriptor) {
        // A null value is written through the nullable serializer as null; this code does not skip
        // it.
        encodeNullableSerializableElement(descriptor, 0, text, value.page)
        encodeNullableSerializableElement(descriptor, 1, text, value.blockId)
    }

    override fun deserialize(decoder: Decoder): AdFlowData = decoder.decodeStructure(descriptor) {
        var page: String? = null
        var blockId: String? = null
        // Reads keys until DECODE_DONE, in whatever order they come, and a missing key leaves its
        // field null. For example, {"blockId":"x"} yields AdFlowData(null, "x").
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> page = decodeNullableSerializableElement(descriptor, 0, text)
                1 -> blockId = decodeNullableSerializableElement(descriptor, 1, text)
                CompositeDecoder.DECODE_DONE -> break
                else -> throw kotlinx.serialization.SerializationException("Unexpected index $index")
            }
        }
        AdFlowData(page, blockId)
    }
}
