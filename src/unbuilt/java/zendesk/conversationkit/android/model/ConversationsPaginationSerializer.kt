/*
 * Implements a kotlinx serializer that reads and writes a ConversationsPagination as a two-element
 * structure, with a list of Conversation objects at index 0 and a hasMore flag at index 1. The
 * descriptor fixes those indices, so serialize, deserialize and childSerializers must all use the
 * same order and element serializers. Decoding accepts the elements in whatever order the format
 * yields them and records each one in a bitmask before building the object.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object ConversationsPaginationSerializer : GeneratedSerializer<ConversationsPagination> {
    /**
     * The element names added here become the keys in the encoded form, and their insertion order
     * defines indices 0 and 1.
     */
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.model.ConversationsPagination", ConversationsPaginationSerializer, 2) {
        init {
            addElement("conversations", isOptional = false)
            addElement("hasMore", isOptional = false)
        }
    }

    override fun serialize(encoder: Encoder, value: ConversationsPagination) {
        encoder.beginStructure(descriptor).run {
            encodeSerializableElement(descriptor, 0, ListSerializer(Conversation.serializer()), value.conversations)
            encodeBooleanElement(descriptor, 1, value.hasMore)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): ConversationsPagination {
        var conversations: List<Conversation>? = null
        var hasMore: Boolean? = null
        // Bit 1 marks conversations as read and bit 2 marks hasMore, so both present gives 3; for
        // example, input holding only hasMore leaves 2 and fails the check below.
        var seen = 0

        decoder.beginStructure(descriptor).run {
            var notYet = true
            while (notYet) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> notYet = false
                    0 -> {
                        // The earlier value is passed back to the decoder in case the key repeats;
                        // on first sight it is null.
                        conversations = decodeSerializableElement(descriptor, 0, ListSerializer(Conversation.serializer()), conversations)
                        seen = seen or 1
                    }
                    1 -> {
                        hasMore = decodeBooleanElement(descriptor, 1)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(i)
                }
            }

            endStructure(descriptor)
        }

        // both elements are required
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)

        // The mask check has already thrown if either element was absent, so neither assertion can
        // fail here.
        return ConversationsPagination(conversations!!, hasMore!!)
    }

    /**
     * Element serializers are listed in the same index order as the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<out Any?>> {
        return arrayOf(
                ListSerializer(Conversation.serializer()),
                Boolean.serializer()
        )
    }
}
