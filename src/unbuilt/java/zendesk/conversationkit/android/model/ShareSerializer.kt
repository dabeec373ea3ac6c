/*
 * Converts Share to and from kotlinx.serialization structures under the serial name "share", with
 * three elements: messageActionType, id and metadata. Deserialize reads elements in whatever order
 * the decoder reports them and records in a bit mask which ones were present. It then passes that
 * mask and the values to the Share constructor. Serialize writes the action type through
 * ButtonAction.writeSelf, then id, then metadata only when needed. The serializers for elements 0
 * and 2 come from Share.serializers, whose entries at those positions must be non-null or the !!
 * calls throw.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
public object ShareSerializer : GeneratedSerializer<Share> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("share", this, 3).apply {
            addElement("messageActionType", false)
            addElement("id", false)
            // Metadata is marked optional, so input may omit it; its bit is then missing from the
            // mask.
            addElement("metadata", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val polymorphicArgs: Array<Lazy<KSerializer<Any?>>?> = Share.serializers
        return arrayOf(
            polymorphicArgs[0]!!.value,
            String.serializer(),
            polymorphicArgs[2]!!.value,
        )
    }

    override fun deserialize(decoder: Decoder): Share {
        val output = decoder.beginStructure(descriptor)
        val polymorphicArgs: Array<Lazy<KSerializer<Any?>>?> = Share.serializers

        var loop = true
        var index: Int
        // Bit mask of the elements that were read.
        var seen = 0
        var type: MessageActionType? = null
        var id: String? = null
        var metadata: Map<String, String>? = null

        while (loop) {
            // index keeps the returned position so the else branch can report it.
            when (output.decodeElementIndex(descriptor).also { index = it }) {
                DECODE_DONE -> {
                    loop = false
                }

                0 -> {
                    type =
                        output.decodeSerializableElement(
                            descriptor,
                            0,
                            polymorphicArgs[0]!!.value,
                            type,
                        ) as MessageActionType?
                    seen = seen or 1
                }

                1 -> {
                    id = output.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }

                2 -> {
                    @Suppress("UNCHECKED_CAST")
                    metadata =
                        output.decodeSerializableElement(
                            descriptor,
                            2,
                            polymorphicArgs[2]!!.value,
                            metadata,
                        ) as Map<String, String>?
                    seen = seen or 4
                }

                else -> {
                    // Any index other than 0, 1 or 2 aborts decoding.
                    throw UnknownFieldException(index)
                }
            }
        }

        output.endStructure(descriptor)

        // If only type and id were read, seen is 1 or 2 = 3 and metadata is still null here.
        return Share(seen, type, id, metadata)
    }

    override fun serialize(encoder: Encoder, value: Share) {
        val output = encoder.beginStructure(descriptor)
        // Element 0 is written by ButtonAction.writeSelf, not in this method.
        ButtonAction.writeSelf(value, output, descriptor)
        output.encodeStringElement(descriptor, 1, value.id)
        // An empty metadata map is left out unless the encoder asks for default values to be
        // encoded.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.metadata != emptyMap<String, String>()) {
            output.encodeSerializableElement(descriptor, 2, Share.serializers[2]!!.value, value.metadata)
        }
        output.endStructure(descriptor)
    }

}
