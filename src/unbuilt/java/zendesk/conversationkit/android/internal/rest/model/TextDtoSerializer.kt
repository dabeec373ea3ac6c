/*
 * Maps TextDto2 to a structure named "text" with four elements: role, metadata, payload and text.
 * The descriptor fixes the element order, and deserialize and serialize address elements by those
 * same indexes 0 to 3, so all three must stay in step. Decoding records each element it reads as a
 * bit in a mask, then rejects input that lacks role or text. Encoding leaves out null metadata and
 * payload unless the encoder asks for defaults.
 */
package zendesk.conversationkit.android.internal.rest.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object TextDtoSerializer : GeneratedSerializer<TextDto2> {

    /**
     * Built once on first use. PUBLICATION mode lets racing threads each build one, but all of
     * them read the first published instance.
     */
    private val metadataSerializer: KSerializer<Map<String, String?>> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        MapSerializer(String.serializer(), String.serializer().nullable)
    }

    /**
     * The second addElement argument marks an element as optional; only metadata and payload may
     * be absent from the input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("text", this, 4).apply {
        addElement("role", false)
        addElement("metadata", true)
        addElement("payload", true)
        addElement("text", false)
    }

    /**
     * Serializers must be listed in the descriptor's index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        metadataSerializer.nullable,
        String.serializer().nullable,
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): TextDto2 {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // Bit mask of elements read: role is 1, metadata 2, payload 4 and text 8. For example,
        // input with only role and text gives 9.
        var seen = 0
        var role: String? = null
        var metadata: Map<String, String?>? = null
        var payload: String? = null
        var text: String? = null
        var reading = true
        while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    role = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    metadata = composite.decodeNullableSerializableElement(descriptor, 1, metadataSerializer, metadata)
                    seen = seen or 2
                }
                2 -> {
                    payload = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), payload)
                    seen = seen or 4
                }
                3 -> {
                    text = composite.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // "role" and "text" are required
        if ((seen and 0b1001) != 0b1001) {
            // 0b1001 is role's bit 1 plus text's bit 8. With seen = 13 (role, payload and text)
            // the check passes, but with seen = 1 it throws for the missing text.
            throwMissingFieldException(seen, 0b1001, descriptor)
        }
        // The mask check guarantees that role and text were set, so these non-null assertions
        // cannot fail here.
        return TextDto2(role!!, metadata, payload, text!!)
    }

    override fun serialize(encoder: Encoder, value: TextDto2) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.role)
        val metadata = value.metadata
        // Null metadata is written only when the encoder's settings ask for defaults; otherwise it
        // is left out entirely.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || metadata != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, metadataSerializer, metadata)
        }
        val payload = value.payload
        if (composite.shouldEncodeElementDefault(descriptor, 2) || payload != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), payload)
        }
        // The required elements role and text are always written, whatever their value.
        composite.encodeStringElement(descriptor, 3, value.text)
        composite.endStructure(descriptor)
    }
}
