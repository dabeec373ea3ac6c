/*
 * Hand-written kotlinx serializer for FileContent under the serial name "file", which maps its
 * eight properties to descriptor indices 0 to 7. serialize writes the six required elements in
 * order. It writes sourceType and blockChatInput only when they differ from their defaults or the
 * format asks for defaults. deserialize accepts elements in any order the decoder yields them,
 * records each one in a bit mask, and fails if any of the first six is absent. childSerializers
 * lists serializers in the same index order as the descriptor.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.serializer

@OptIn(InternalSerializationApi::class)
object FileSerializer : GeneratedSerializer<FileContent> {
    /**
     * Built on first use; in PUBLICATION mode several threads may each compute it, but only the
     * first result is kept.
     */
    private val sourceTypeSerializer: KSerializer<SourceType> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        serializer<SourceType>()
    }

    /**
     * Element order fixes the indices used by serialize, deserialize and childSerializers, so all
     * four must change together.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("file") {
        element<String>("text")
        element<String>("altText")
        element<String>("mediaUrl")
        element<String>("mediaType")
        element<Long>("mediaSize")
        element<String?>("attachmentId")
        // Indices 6 and 7 are optional, and the mask check in deserialize requires only indices 0
        // to 5.
        element("sourceType", sourceTypeSerializer.descriptor, isOptional = true)
        element<Boolean?>("blockChatInput", isOptional = true)
    }

    override fun serialize(encoder: Encoder, obj: FileContent) {
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, obj.text)
            encodeStringElement(descriptor, 1, obj.altText)
            encodeStringElement(descriptor, 2, obj.mediaUrl)
            encodeStringElement(descriptor, 3, obj.mediaType)
            encodeLongElement(descriptor, 4, obj.mediaSize)
            // attachmentId is always written, even when it is null.
            encodeNullableSerializableElement(descriptor, 5, String.serializer().nullable, obj.attachmentId)
            // BOT is skipped because deserialize falls back to it; for example, a BOT file with
            // default settings omits this key entirely.
            if (shouldEncodeElementDefault(descriptor, 6) || obj.sourceType != SourceType.BOT) {
                encodeSerializableElement(descriptor, 6, sourceTypeSerializer, obj.sourceType)
            }
            // Written only when the value is true or null, because false is the default that
            // deserialize starts from.
            if (shouldEncodeElementDefault(descriptor, 7) || obj.blockChatInput != false) {
                encodeNullableSerializableElement(descriptor, 7, Boolean.serializer().nullable, obj.blockChatInput)
            }
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): FileContent = decoder.beginStructure(descriptor).run {
        // One bit per element read; the first six elements are required
        var seen = 0
        var text: String? = null
        var altText: String? = null
        var mediaUrl: String? = null
        var mediaType: String? = null
        // Index 4 is required, so the mask check guarantees this value has been replaced by a
        // decoded one before use.
        var mediaSize: Long = 0
        var attachmentId: String? = null
        // These start at the same defaults that serialize omits, so a missing key round-trips to
        // the same value.
        var sourceType = SourceType.BOT
        var blockChatInput: Boolean? = false

        // Elements may arrive in any order or be absent; DECODE_DONE ends the loop.
        loop@ while (true) {
            when (val i = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    text = decodeStringElement(descriptor, 0)
                    seen = seen or 0x1
                }

                1 -> {
                    altText = decodeStringElement(descriptor, 1)
                    seen = seen or 0x2
                }

                2 -> {
                    mediaUrl = decodeStringElement(descriptor, 2)
                    seen = seen or 0x4
                }

                3 -> {
                    mediaType = decodeStringElement(descriptor, 3)
                    seen = seen or 0x8
                }

                4 -> {
                    mediaSize = decodeLongElement(descriptor, 4)
                    seen = seen or 0x10
                }

                5 -> {
                    // The current value is passed in as the previous value the decoder may build
                    // on.
                    attachmentId = decodeNullableSerializableElement(
                        descriptor,
                        5,
                        String.serializer().nullable,
                        attachmentId
                    )
                    seen = seen or 0x20
                }

                6 -> {
                    sourceType =
                        decodeSerializableElement(descriptor, 6, sourceTypeSerializer, sourceType)
                    seen = seen or 0x40
                }

                7 -> {
                    blockChatInput = decodeNullableSerializableElement(
                        descriptor,
                        7,
                        Boolean.serializer().nullable,
                        blockChatInput
                    )
                    seen = seen or 0x80
                }
                else -> throw SerializationException("Unknown index $i")
            }
        }

        endStructure(descriptor)

        // 0x3f covers indices 0 to 5; for example, input without mediaType leaves seen at 0x37,
        // and the exception names that field.
        if ((seen and 0x3f) != 0x3f) {
            throwMissingFieldException(seen, 0x3f, descriptor)
        }

        // The !! assertions hold because the mask check guarantees every required string was
        // assigned.
        FileContent(
            text!!,
            altText!!,
            mediaUrl!!,
            mediaType!!,
            mediaSize,
            attachmentId,
            sourceType,
            blockChatInput
        )
    }

    /**
     * Entries must follow descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Long.serializer(),
            String.serializer().nullable,
            sourceTypeSerializer,
            Boolean.serializer().nullable
        )
    }
}
