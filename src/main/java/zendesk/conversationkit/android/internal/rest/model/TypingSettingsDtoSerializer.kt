/*
 * Converts TypingSettingsDto to and from a structure with one required Boolean element, "enabled",
 * by hand instead of through a generated serializer. serialize writes that element at index 0.
 * deserialize reads element indices until the decoder reports it is done, notes in a bit mask
 * whether index 0 arrived, and fails if it did not. Visibility checks are suppressed for the whole
 * file, which lets it call the library-internal throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package zendesk.conversationkit.android.internal.rest.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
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
internal object TypingSettingsDtoSerializer : KSerializer<TypingSettingsDto> {
    /**
     * The element's position in this descriptor fixes its index at 0, which serialize and
     * deserialize both use.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.TypingSettingsDto") {
            element<Boolean>("enabled")
        }

    override fun serialize(encoder: Encoder, value: TypingSettingsDto) {
        encoder.encodeStructure(descriptor) {
            encodeBooleanElement(descriptor, 0, value.enabled)
        }
    }

    override fun deserialize(decoder: Decoder): TypingSettingsDto {
        return decoder.decodeStructure(descriptor) {
            var enabled = false
            // Bit mask of the elements read so far; bit 1 is set once "enabled" has been decoded.
            var seen = 0

            while (true) {
                // decodeElementIndex returns either DECODE_DONE or the descriptor index of the
                // next key; any index other than 0 throws UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        enabled = decodeBooleanElement(descriptor, 0)
                        seen = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // "enabled" is required
            if (seen and 1 != 1) {
                // For example, an empty object "{}" leaves seen at 0, and 0 and 1 is 0, so this
                // throws with "enabled" reported as missing.
                throwMissingFieldException(seen, 1, descriptor)
            }
            // The mask is passed to the constructor along with the decoded value.
            TypingSettingsDto(seen, enabled)
        }
    }
}
