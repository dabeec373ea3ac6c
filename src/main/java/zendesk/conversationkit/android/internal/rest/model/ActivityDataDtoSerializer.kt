/*
 * Hand-written kotlinx.serialization serializer that maps ActivityDataDto to a structure with one
 * required string element, "type". Deserializing loops over element indexes until the decoder
 * signals the end, keeps the last "type" value read, and fails on any other index or if "type"
 * never appears. Serializing writes just that one element. The file-level suppression lets the
 * code use internal library declarations.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package zendesk.conversationkit.android.internal.rest.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object ActivityDataDtoSerializer : GeneratedSerializer<ActivityDataDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.ActivityDataDto", this, 1).apply {
            // The false flag marks "type" as not optional, which agrees with the
            // MissingFieldException thrown in deserialize.
            addElement("type", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): ActivityDataDto {
        val type = decoder.decodeStructure(descriptor) {
            var type: String? = null
            while (true) {
                // -1 is the decoder's end-of-structure signal; any index other than 0 is rejected
                // rather than skipped.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> type = decodeStringElement(descriptor, 0)
                    -1 -> break
                    else -> throw UnknownFieldException(index)
                }
            }
            type
        }
        // Null here means the loop ended without ever reading index 0.
        return ActivityDataDto(type ?: throw MissingFieldException("type", descriptor.serialName))
    }

    override fun serialize(encoder: Encoder, value: ActivityDataDto) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.type)
        }
    }
}
