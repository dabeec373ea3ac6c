/*
 * Hand-written serializer for CarouselContent that maps it to a three-element structure: a
 * required items list, an optional sourceType that defaults to BOT, and an optional nullable
 * blockChatInput that defaults to false. serialize always writes items and skips the other two
 * when they hold their defaults, unless the format asks for defaults to be encoded. deserialize
 * walks the element indices the decoder reports, records which ones appeared in a bit mask, fails
 * if items never appeared, and fills the defaults for anything left absent, so a round trip
 * restores the omitted values.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object CarouselSerializer : GeneratedSerializer<CarouselContent> {
    private val itemsSerializer: KSerializer<List<Item>> = ListSerializer(Item.serializer())
    private val sourceTypeSerializer: KSerializer<SourceType> = SourceType.serializer()

    /**
     * Element order fixes the indices 0, 1 and 2 used in serialize, deserialize and
     * childSerializers, so all four must change together.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("carousel") {
        element("items", itemsSerializer.descriptor, isOptional = false)
        element("sourceType", sourceTypeSerializer.descriptor, isOptional = true)
        element("blockChatInput", Boolean.serializer().nullable.descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: CarouselContent) {
        encoder.beginStructure(descriptor).run {
            encodeSerializableElement(descriptor, 0, itemsSerializer, value.items)
            // Omitted when BOT unless defaults are encoded; a BOT value written this way reads
            // back as BOT through the fallback in deserialize.
            if (shouldEncodeElementDefault(descriptor, 1) || value.sourceType != SourceType.BOT)
                encodeSerializableElement(descriptor, 1, sourceTypeSerializer, value.sourceType)
            // False is skipped, but true and null are both written, so an explicit null survives
            // the round trip.
            if (shouldEncodeElementDefault(descriptor, 2) || value.blockChatInput != false)
                encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.blockChatInput)
            endStructure(descriptor)
        }
    }

    /**
     * Must list the element serializers in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        itemsSerializer,
        sourceTypeSerializer,
        Boolean.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): CarouselContent  = decoder.run {
        decodeStructure(descriptor) {
            // Bit mask of the elements present in the input
            var seen = 0
            var items: List<Item>? = null
            var sourceType: SourceType? = null
            var blockChatInput: Boolean? = null
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        items = decodeSerializableElement(descriptor, 0, deserializer = itemsSerializer, previousValue = items)
                        // Bits: 1 for items, 2 for sourceType, 4 for blockChatInput.
                        seen = seen or 1
                    }
                    1 -> {
                        sourceType = decodeSerializableElement(descriptor, 1, deserializer = sourceTypeSerializer, previousValue = sourceType)
                        seen = seen or 2
                    }
                    2 -> {
                        blockChatInput = decodeNullableSerializableElement(descriptor, 2, deserializer = Boolean.serializer(), previousValue = blockChatInput)
                        seen = seen or 4
                    }
                    // Any index other than 0 to 2 or DECODE_DONE is rejected, so an unexpected
                    // element aborts decoding.
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
            // Only items is required; passing the seen mask with required mask 1 lets the
            // exception report which field is missing.
            if ((seen and 1) != 1) {
                throwMissingFieldException(seen, 1, descriptor)
            }
            // Input holding only items yields sourceType BOT and blockChatInput false; input with
            // blockChatInput set to null keeps null because bit 4 is set.
            CarouselContent(
                items = items!!,
                sourceType = sourceType ?: SourceType.BOT,
                blockChatInput = if ((seen and 4) == 0) false else blockChatInput
            )
        }
    }
}
