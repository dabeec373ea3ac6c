/*
 * Hand-written kotlinx serializer for Unsupported, describing it as a structure named unsupported
 * with one optional string element, id. deserialize reads elements until the decoder reports it is
 * done, then builds the object with or without the id; serialize writes the id inside a structure
 * framed by the same descriptor.
 */
package zendesk.conversationkit.android.model

import java.util.UUID
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object UnsupportedSerializer : GeneratedSerializer<Unsupported> {
    /**
     * The true flag marks id as optional, so input without it still decodes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("unsupported", this, 1)
        .apply { addElement("id", true) }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }

    override fun deserialize(decoder: Decoder): Unsupported {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Records whether id was read, because id stays null until element 0 appears; any other
        // index throws UnknownFieldException.
        var set = false
        var id: String? = null
        loop@ while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    id = compositeDecoder.decodeStringElement(descriptor, 0)
                    set = true
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // A missing id falls back to the class default
        return if (set) Unsupported(id!!) else Unsupported()
    }

    override fun serialize(encoder: Encoder, value: Unsupported) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Writes the id when the format asks for defaults or when it differs from a freshly
        // generated random UUID string.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) ||
            value.id != UUID.randomUUID().toString()) {
            compositeEncoder.encodeStringElement(descriptor, 0, value.id)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
