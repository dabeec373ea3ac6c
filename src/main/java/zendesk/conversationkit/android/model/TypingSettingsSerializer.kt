/*
 * Custom kotlinx.serialization serializer that turns TypingSettings into a structure with one
 * boolean element, enabled, and reads it back. The descriptor puts enabled at index 0. serialize
 * writes it at that index. deserialize asks the decoder for element indices until it reports
 * DECODE_DONE, so both directions depend on the descriptor's element order.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(InternalSerializationApi::class)
object TypingSettingsSerializer : KSerializer<TypingSettings> {
    /**
     * The serial name is the Java class name, so renaming or moving TypingSettings changes the
     * descriptor's name.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(TypingSettings::class.java.name) {
        element<Boolean>("enabled")
    }

    override fun serialize(encoder: Encoder, value: TypingSettings) {
        encoder.encodeStructure(descriptor) {
            encodeBooleanElement(descriptor, 0, value.enabled)
        }
    }

    override fun deserialize(decoder: Decoder): TypingSettings {
        return decoder.decodeStructure(descriptor) {
            var enabled: Boolean? = null
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    DECODE_DONE -> break@loop
                    0 -> enabled = decodeBooleanElement(descriptor, index)
                    else -> throw SerializationException("Unknown index $index")
                }
            }
            // A payload without enabled throws here instead of getting a default. If enabled
            // appears twice, the last value read wins.
            TypingSettings(
                enabled ?: throw SerializationException("Missing field enabled")
            )
        }
    }
}
