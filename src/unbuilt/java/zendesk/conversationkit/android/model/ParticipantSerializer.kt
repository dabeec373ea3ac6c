/*
 * Converts a Participant to and from its four-element serialized form: id, userId, unreadCount and
 * lastRead. Both directions use the same element indices, 0 to 3, that the descriptor declares.
 * The lastRead Date is encoded with the serializer held at Participant.lazySerializers[3], and
 * that value may be null. Decoding builds a bit mask of the elements it actually read and passes
 * it to the Participant constructor together with the decoded values.
 */
package zendesk.conversationkit.android.model

import java.util.Date
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object ParticipantSerializer : GeneratedSerializer<Participant> {
    /**
     * Elements are registered in index order, and the second argument false marks each one as not
     * optional; childSerializers and both codec methods rely on these positions.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.model.Participant", this, 4).apply {
            addElement("id", false)
            addElement("userId", false)
            addElement("unreadCount", false)
            addElement("lastRead", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer(),
            Int.serializer(),
            (Participant.lazySerializers[3].value as KSerializer<Date>).nullable
        )

    @Suppress("CyclomaticComplexMethod")
    override fun deserialize(decoder: Decoder): Participant {
        val dec = decoder.beginStructure(descriptor)
        // Each element that is read sets its own bit: 0x1 for id, 0x2 for userId, 0x4 for
        // unreadCount and 0x8 for lastRead. For example, input holding only id and unreadCount
        // leaves the mask at 0x1 or 0x4, which is 0x5.
        var bitMask1 = 0
        var local0: String? = null
        var local1: String? = null
        var local2 = 0
        var local3: Date? = null
        var endOfInput = true
        while (endOfInput) {
            // Elements can arrive in any order, and the loop stops only at DECODE_DONE. An index
            // outside 0 to 3 throws UnknownFieldException.
            when (val elementIndex = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> endOfInput = false
                0 -> {
                    local0 = dec.decodeStringElement(descriptor, elementIndex)
                    bitMask1 = bitMask1 or 0x1
                }
                1 -> {
                    local1 = dec.decodeStringElement(descriptor, elementIndex)
                    bitMask1 = bitMask1 or 0x2
                }
                2 -> {
                    local2 = dec.decodeIntElement(descriptor, elementIndex)
                    bitMask1 = bitMask1 or 0x4
                }
                3 -> {
                    local3 =
                        dec.decodeNullableSerializableElement(
                            descriptor,
                            elementIndex,
                            Participant.lazySerializers[3].value as KSerializer<Date>,
                            local3
                        )
                    bitMask1 = bitMask1 or 0x8
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        dec.endStructure(descriptor)
        // If a field was absent, its local stays null (or 0 for unreadCount), and only the mask
        // shows that it was never read.
        return Participant(bitMask1, local0, local1, local2, local3)
    }

    override fun serialize(encoder: Encoder, value: Participant) {
        val output = encoder.beginStructure(descriptor)
        // Every element is written on each call, in descriptor order, and lastRead goes through
        // the nullable element encoder.
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.userId)
        output.encodeIntElement(descriptor, 2, value.unreadCount)
        output.encodeNullableSerializableElement(
            descriptor, 3, Participant.lazySerializers[3].value as KSerializer<Date>, value.lastRead
        )
        output.endStructure(descriptor)
    }
}
