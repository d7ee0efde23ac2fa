/*
 * Serializes RadioChannel through a private mirror class, Fields. Decoding reads a Fields with its
 * generated serializer and copies the values into a RadioChannel. Encoding copies the channel into
 * a Fields and writes that, so both directions share one descriptor and one set of keys.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import tv.evrodor.kartinatv.base.dto.Links

/**
 * Serializer of [RadioChannel] (an entry of RadioEntity's "data"): "_links" holds the links and
 * "icon" the icon set; absent keys take the defaults of the masked constructor.
 */
object RadioChannelSerializer : KSerializer<RadioChannel> {

    /**
     * The serial name is RadioChannel's own class name, so the descriptor carries the name the
     * channel class itself would have.
     */
    @Serializable
    @SerialName("tv.evrodor.kartinatv.radio.dto.RadioChannel")
    private class Fields(
        val id: Int = 0,
        val title: String? = null,
        val type: String? = null,
        val description: String? = null,
        @SerialName("icon") val vodIcon: ChannelIcons? = null,
        @SerialName("_links") val links: Links = Links(),
        val ratio: Int = 0,
        val order: Int = 0,
    )

    /**
     * Taken from Fields, so the descriptor lists exactly the keys that are encoded and decoded.
     */
    override val descriptor: SerialDescriptor
        get() = Fields.serializer().descriptor

    override fun deserialize(decoder: Decoder): RadioChannel {
        val f = decoder.decodeSerializableValue(Fields.serializer())
        return RadioChannel(f.id, f.title, f.type, f.description, f.vodIcon, f.links, f.ratio, f.order)
    }

    override fun serialize(encoder: Encoder, value: RadioChannel) {
        // channelId goes out under the key id. The positional arguments must follow the order of
        // the Fields constructor.
        val f = Fields(value.channelId, value.title, value.type, value.description, value.vodIcon, value.links, value.ratio, value.order)
        encoder.encodeSerializableValue(Fields.serializer(), f)
    }
}
