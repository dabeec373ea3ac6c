/*
 * Converts ReflectionArgs to and from a structure named formResponse with two required elements: a
 * quotedMessageId string at index 0 and a list of FieldOption at index 1. Decoding takes elements
 * in whatever order the decoder yields them, records each one in a bit mask, and throws if either
 * is absent before it builds ReflectionArgs. Encoding writes both elements in index order. The
 * descriptor, childSerializers, deserialize and serialize all rely on these two indices, so any
 * change to the elements must be made in all four together.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object FormResponseSerializer : GeneratedSerializer<ReflectionArgs> {

    @OptIn(ExperimentalSerializationApi::class)
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("formResponse") {
        element<String>("quotedMessageId")
        element("fields", ListSerializer(FieldOption.serializer()).descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries follow the descriptor's element order, so the string is at index 0 and the list
        // at index 1.
        return arrayOf(String.serializer(), ListSerializer(FieldOption.serializer()))
    }

    override fun deserialize(decoder: Decoder): ReflectionArgs {
        return decoder.decodeStructure(descriptor) {
            var quotedMessageId: String? = null
            var fields: List<FieldOption>? = null
            // Bit mask of the elements read so far
            var seen = 0

            while (true) {
                // Any index other than 0, 1 or DECODE_DONE throws UnknownFieldException, so an
                // extra element in the input fails decoding.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        quotedMessageId = decodeStringElement(descriptor, 0)
                        // Bit value 1 marks quotedMessageId as read, and bit value 2 below marks
                        // fields.
                        seen = seen or 1
                    }
                    1 -> {
                        fields = decodeSerializableElement(
                            descriptor,
                            1,
                            ListSerializer(FieldOption.serializer()),
                            fields
                        )
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            // For example, input with only quotedMessageId leaves seen at 1, and 1 and 3 gives 1,
            // not 3, so decoding throws and reports fields as missing.
            if ((seen and 3) != 3) {
                throwMissingFieldException(seen, 3, descriptor)
            }

            // Both non-null assertions hold here because the mask check above passes only when
            // both elements were decoded.
            ReflectionArgs(
                quotedMessageId!!,
                fields!!
            )
        }
    }

    override fun serialize(encoder: Encoder, value: ReflectionArgs) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.quotedMessageId)
            encodeSerializableElement(
                descriptor,
                1,
                ListSerializer(FieldOption.serializer()),
                value.fields
            )
        }
    }
}
