/*
 * Converts MessageSourceDto by hand to and from three elements: a nullable id, a string type and a
 * nullable sessionId. serialize writes them by index in descriptor order. deserialize accepts them
 * in any order, records each one in a bit mask and rejects input that lacks any of them. Because
 * of this check, id and sessionId must be present even though their values may be null.
 */
package zendesk.conversationkit.android.internal.rest.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object MessageSourceDtoSerializer : KSerializer<MessageSourceDto> {
    /**
     * Declaration order sets the indices 0, 1 and 2 that serialize and deserialize refer to.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.MessageSourceDto") {
            element<String?>("id")
            element<String>("type")
            element<String?>("sessionId")
        }

    override fun serialize(encoder: Encoder, value: MessageSourceDto) {
        encoder.encodeStructure(descriptor) {
            // Nullable elements go through String.serializer(), so a null id or sessionId reaches
            // the encoder as null rather than being left out here.
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
            encodeStringElement(descriptor, 1, value.type)
            encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.sessionId)
        }
    }

    override fun deserialize(decoder: Decoder): MessageSourceDto {
        return decoder.decodeStructure(descriptor) {
            var id: String? = null
            // Placeholder only; the mask check below makes sure a decoded type has replaced it
            // before construction.
            var type = ""
            var sessionId: String? = null
            // Bit mask of the elements that were present
            var seen = 0
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        id = decodeNullableSerializableElement(
                            descriptor,
                            0,
                            String.serializer(),
                            id
                        )
                        // Index 0 sets bit 1, index 1 sets bit 2 and index 2 sets bit 4, so all
                        // three together give 7.
                        seen = seen or 1
                    }
                    1 -> {
                        type = decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        sessionId = decodeNullableSerializableElement(
                            descriptor,
                            2,
                            String.serializer(),
                            sessionId
                        )
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // All three elements are required
            if (seen and 7 != 7) {
                // For example, input with only id and type gives seen = 1 or 2 = 3; 3 and 7 is 3,
                // not 7, so this throws with sessionId reported as missing.
                throwMissingFieldException(seen, 7, descriptor)
            }
            // Reached only when all three keys were decoded, though id and sessionId may still be
            // null.
            MessageSourceDto(id, type, sessionId)
        }
    }
}
