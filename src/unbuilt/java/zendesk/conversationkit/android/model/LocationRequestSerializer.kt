/*
 * Encodes and decodes LocationRequest2 as a four-element structure named locationRequest: action
 * type, id, metadata and text. Serializers for the non-primitive elements are taken from
 * LocationRequest2.lazySerializers at the same indices the descriptor declares, so the two must
 * stay in step. Decoding accepts elements in whatever order the format reports them. It then
 * builds the request, failing on a missing action type, id or text and using an empty map when
 * metadata is absent.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object LocationRequestSerializer : KSerializer<LocationRequest2> {

    /**
     * Element order fixes the indices used below: 0 messageActionType, 1 id, 2 metadata, 3 text.
     * Only metadata is marked optional.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("locationRequest") {
            element("messageActionType", LocationRequest2.lazySerializers[0]!!.value.descriptor)
            element<String>("id")
            element("metadata", LocationRequest2.lazySerializers[2]!!.value.descriptor, isOptional = true)
            element<String>("text")
        }

    override fun serialize(encoder: Encoder, value: LocationRequest2) {
        encoder.encodeStructure(descriptor) {
            // The unchecked casts rely on slot 0 holding MessageActionTypeSerializer and slot 2
            // holding a String-to-String map serializer.
            encodeSerializableElement(
                descriptor,
                0,
                LocationRequest2.lazySerializers[0]!!.value as KSerializer<MessageActionType>,
                value.actionType
            )
            encodeStringElement(descriptor, 1, value.id)

            // Metadata is optional and left out when it holds the default empty map
            if (shouldEncodeElementDefault(descriptor, 2) || value.metadata != emptyMap<String, String>())
            encodeSerializableElement(
                descriptor,
                2,
                LocationRequest2.lazySerializers[2]!!.value as KSerializer<Map<String, String>>,
                value.metadata
            )

            encodeStringElement(descriptor, 3, value.text)

        }
    }

    override fun deserialize(decoder: Decoder): LocationRequest2 {
        return decoder.decodeStructure(descriptor) {
            var actionType: MessageActionType? = null
            var id: String? = null
            var metadata: Map<String, String>? = null
            var text: String? = null

            loop@ while (true) {
                // Valid indices are 0 to 3 from the descriptor, so any other value except
                // DECODE_DONE is rejected.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        break@loop
                    }
                    0 -> {
                        actionType = decodeSerializableElement(
                            descriptor,
                            index,
                            LocationRequest2.lazySerializers[0]!!.value as KSerializer<MessageActionType>,
                            actionType
                        )
                    }
                    1 -> {
                        id = decodeStringElement(descriptor, index)
                    }
                    2 -> {
                        // Passing the earlier map as the previous value lets the map serializer
                        // merge a repeated metadata element into it rather than replace it.
                        metadata = decodeSerializableElement(
                            descriptor,
                            index,
                            LocationRequest2.lazySerializers[2]!!.value as KSerializer<Map<String, String>>,
                            metadata
                        )
                    }
                    3 -> {
                        text = decodeStringElement(descriptor, index)
                    }
                    else -> throw SerializationException("Unknown index $index")
                }
            }

            // Arguments follow the primary constructor, so text comes before metadata even though
            // the descriptor lists metadata first. For example, a payload with only
            // messageActionType, id and text decodes with metadata set to an empty map.
            return@decodeStructure LocationRequest2(
                actionType ?: throw SerializationException("Missing field messageActionType"),
                id ?: throw SerializationException("Missing field id"),
                text ?: throw SerializationException("Missing field text"),
                metadata ?: emptyMap<String, String>()
            )
        }
    }
}
