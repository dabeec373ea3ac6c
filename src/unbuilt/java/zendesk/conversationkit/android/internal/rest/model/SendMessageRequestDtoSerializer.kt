/*
 * Reads and writes a SendMessageRequestDto as a structure of two required elements, author and
 * message. The descriptor fixes their names and indices. The message serializer is taken from
 * SendMessageRequestDto.childSerializers at slot 1 in all three methods, while the author uses
 * AuthorDto.serializer() directly.
 */
package zendesk.conversationkit.android.internal.rest.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** Serializer for [SendMessageRequestDto]. */
@Suppress("DuplicatedCode", "UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object SendMessageRequestDtoSerializer : GeneratedSerializer<SendMessageRequestDto> {
    /**
     * The descriptor has two elements, so decoders may return index 0 (author), index 1 (message)
     * or DECODE_DONE.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "zendesk.conversationkit.android.internal.rest.model.SendMessageRequestDto",
        this,
        2
    ).apply {
        // Passing false marks the element as not optional, so both keys are required.
        addElement("author", false)
        addElement("message", false)
    }

    /**
     * The array order must match the element indices in the descriptor: author first, then
     * message.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            AuthorDto.serializer(),
            SendMessageRequestDto.childSerializers[1]!!.value as KSerializer<*>
        )

    /**
     * Reads elements in whatever order the decoder yields them. It records which ones appeared as
     * bits in bitMask0 and builds the DTO from the mask and both values.
     */
    override fun deserialize(decoder: Decoder): SendMessageRequestDto {
        val input = decoder.beginStructure(descriptor)
        val sVals = SendMessageRequestDto.childSerializers
        var local0: AuthorDto? = null
        // Bit 1 means the author was read and bit 2 means the message was read. For example, input
        // with both keys gives 3, and input with only the author gives 1 and leaves local1 null.
        var bitMask0 = 0
        var local1: PolymorphicDto? = null
        var readAll = true
        while (readAll) {
            val index = input.decodeElementIndex(descriptor)
            // DECODE_DONE stops the loop, and any index other than 0 or 1 throws
            // UnknownFieldException.
            when (index) {
                CompositeDecoder.DECODE_DONE -> readAll = false
                0 -> {
                    // The earlier value is passed back, so a repeated key is decoded with it as
                    // the previous value.
                    local0 = input.decodeSerializableElement(
                        descriptor,
                        0,
                        AuthorDto.serializer(),
                        local0
                    )
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    local1 = input.decodeSerializableElement(
                        descriptor,
                        1,
                        sVals[1]!!.value as KSerializer<PolymorphicDto>,
                        local1
                    )
                    bitMask0 = bitMask0 or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Must run after DECODE_DONE so the decoder can close the structure before the object is
        // built.
        input.endStructure(descriptor)
        return SendMessageRequestDto(bitMask0, local0, local1)
    }

    /**
     * Always writes both elements, author then message, with no check for defaults.
     */
    override fun serialize(encoder: Encoder, value: SendMessageRequestDto) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(
            descriptor,
            0,
            AuthorDto.serializer(),
            value.author
        )
        output.encodeSerializableElement(
            descriptor,
            1,
            SendMessageRequestDto.childSerializers[1]!!.value as KSerializer<PolymorphicDto>,
            value.message
        )
        output.endStructure(descriptor)
    }
}
