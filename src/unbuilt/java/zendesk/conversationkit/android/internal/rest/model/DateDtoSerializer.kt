/*
 * Converts MessageDto to and from any kotlinx.serialization format by hand, using the element
 * layout a plugin-generated serializer would have. The descriptor fixes 27 element names and their
 * indices, childSerializers lists one serializer per index in that same order, and deserialize and
 * serialize walk those indices through a composite decoder or encoder. Five elements (subroles,
 * metadata, actions, items, fields) take their serializers from MessageDto.lazySerializers at
 * their own index, so that array and these indices must stay aligned. Each call opens a structure
 * on the descriptor before touching elements and closes it afterwards.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package zendesk.conversationkit.android.internal.rest.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Typed as GeneratedSerializer so the library can ask it for childSerializers; the file-level
 * suppressions and opt-ins let it reference internal library declarations such as StringSerializer
 * and PluginGeneratedSerialDescriptor directly.
 */
internal object DateDtoSerializer : GeneratedSerializer<MessageDto> {
    /**
     * The serial name is MessageDto's qualified name, not this object's, so formats treat the data
     * as a MessageDto; 27 is the element count and must equal the number of addElement calls below
     * and the length of childSerializers.
     */
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.MessageDto", DateDtoSerializer, 27) {
        init {
            // Each addElement call takes the next index, starting at 0 for the key _id (which
            // fills the id property), and passes false for isOptional, so every element is marked
            // required in the descriptor even though most are nullable.
            addElement("_id", false)
            addElement("authorId", false)
            addElement("role", false)
            addElement("subroles", false)
            addElement("name", false)
            addElement("avatarUrl", false)
            addElement("received", false)
            addElement("type", false)
            addElement("text", false)
            addElement("textFallback", false)
            addElement("altText", false)
            addElement("payload", false)
            addElement("metadata", false)
            addElement("mediaUrl", false)
            addElement("mediaType", false)
            addElement("mediaSize", false)
            addElement("coordinates", false)
            addElement("location", false)
            addElement("actions", false)
            addElement("items", false)
            addElement("displaySettings", false)
            addElement("blockChatInput", false)
            addElement("fields", false)
            addElement("quotedMessageId", false)
            addElement("source", false)
            addElement("attachmentId", false)
            // htmlText takes index 26, the last; a new element must be appended here, in
            // childSerializers, and in both the decode branches and the encode calls under the
            // same index.
            addElement("htmlText", false)
        }
    }

    /**
     * Position i of the array is the serializer for element i, wrapped with .nullable wherever the
     * property may be null; indices 0, 1, 2, 6 and 7 are the only non-nullable ones.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // The casts to KSerializer<Any> give the lazySerializers entries a concrete type parameter
        // so .nullable can be applied to them.
        return arrayOf(StringSerializer, StringSerializer, StringSerializer, (MessageDto.lazySerializers[3].value as KSerializer<Any>).nullable, StringSerializer.nullable, StringSerializer.nullable, DoubleSerializer, StringSerializer, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, (MessageDto.lazySerializers[12].value as KSerializer<Any>).nullable, StringSerializer.nullable, StringSerializer.nullable, LongSerializer.nullable, CoordinatesDtoSerializer.nullable, LocationDtoSerializer.nullable, (MessageDto.lazySerializers[18].value as KSerializer<Any>).nullable, (MessageDto.lazySerializers[19].value as KSerializer<Any>).nullable, DisplaySettingsDtoSerializer.nullable, BooleanSerializer.nullable, (MessageDto.lazySerializers[22].value as KSerializer<Any>).nullable, StringSerializer.nullable, MessageSourceDtoSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable)
    }

    /**
     * Reads elements in whatever order the decoder reports them, storing each in a local and
     * recording its presence, then builds MessageDto from all locals once the decoder signals the
     * end.
     */
    override fun deserialize(decoder: Decoder): MessageDto {
        val local = descriptor
        // One bit per element index that was present in the input
        var bitMask0 = 0
        // Must be matched by endStructure after the loop; every element read goes through this
        // composite decoder, not the outer one.
        val composite = decoder.beginStructure(local)
        // Locals start as null (received as 0.0) and keep that value if their element never
        // appears, so an absent required string reaches the MessageDto constructor as null with
        // its mask bit clear.
        var id: String? = null
        var authorId: String? = null
        var role: String? = null
        var subroles: kotlin.collections.List<String>? = null
        var name: String? = null
        var avatarUrl: String? = null
        var received = 0.0
        var type: String? = null
        var text: String? = null
        var textFallback: String? = null
        var altText: String? = null
        var payload: String? = null
        var metadata: kotlin.collections.Map<String, Any>? = null
        var mediaUrl: String? = null
        var mediaType: String? = null
        var mediaSize: Long? = null
        var coordinates: CoordinatesDto? = null
        var location: LocationDto? = null
        var actions: kotlin.collections.List<PostbackActionDto?>? = null
        var items: kotlin.collections.List<QuickReplyDto?>? = null
        var displaySettings: DisplaySettingsDto? = null
        var blockChatInput: Boolean? = null
        var fields: kotlin.collections.List<MessageFieldDto?>? = null
        var quotedMessageId: String? = null
        var source: MessageSourceDto? = null
        var attachmentId: String? = null
        var htmlText: String? = null
        var input: Int
        while (true) {
            // Returns the index of the next element found, or -1 (the library's DECODE_DONE) when
            // the structure is exhausted; indices come from matching input keys against the
            // descriptor names, so the key _id yields 0.
            input = composite.decodeElementIndex(local)
            when (input) {
                -1 -> break
                0 -> {
                    id = composite.decodeStringElement(local, 0)
                    // Bit i of the mask is 1 shl i: _id sets 1, authorId 2, role 4, and so on, so
                    // the finished mask has a 1 at every index whose element was decoded.
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    authorId = composite.decodeStringElement(local, 1)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    role = composite.decodeStringElement(local, 2)
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    // The value read so far is passed back as the previous value, so a repeated
                    // key is decoded with the earlier result available; the Any result is cast
                    // back to the list type.
                    subroles = composite.decodeNullableSerializableElement(local, 3, MessageDto.lazySerializers[3].value as KSerializer<Any>, subroles) as kotlin.collections.List<String>?
                    bitMask0 = bitMask0 or 8
                }
                4 -> {
                    name = composite.decodeNullableSerializableElement(local, 4, StringSerializer, name)
                    bitMask0 = bitMask0 or 16
                }
                5 -> {
                    avatarUrl = composite.decodeNullableSerializableElement(local, 5, StringSerializer, avatarUrl)
                    bitMask0 = bitMask0 or 32
                }
                6 -> {
                    received = composite.decodeDoubleElement(local, 6)
                    // received is index 6, so it sets 64; if only _id, type and received appear,
                    // the mask ends as 1 + 128 + 64 = 193.
                    bitMask0 = bitMask0 or 64
                }
                7 -> {
                    type = composite.decodeStringElement(local, 7)
                    bitMask0 = bitMask0 or 128
                }
                8 -> {
                    text = composite.decodeNullableSerializableElement(local, 8, StringSerializer, text)
                    bitMask0 = bitMask0 or 256
                }
                9 -> {
                    textFallback = composite.decodeNullableSerializableElement(local, 9, StringSerializer, textFallback)
                    bitMask0 = bitMask0 or 512
                }
                10 -> {
                    altText = composite.decodeNullableSerializableElement(local, 10, StringSerializer, altText)
                    bitMask0 = bitMask0 or 1024
                }
                11 -> {
                    payload = composite.decodeNullableSerializableElement(local, 11, StringSerializer, payload)
                    bitMask0 = bitMask0 or 2048
                }
                12 -> {
                    metadata = composite.decodeNullableSerializableElement(local, 12, MessageDto.lazySerializers[12].value as KSerializer<Any>, metadata) as kotlin.collections.Map<String, Any>?
                    bitMask0 = bitMask0 or 4096
                }
                13 -> {
                    mediaUrl = composite.decodeNullableSerializableElement(local, 13, StringSerializer, mediaUrl)
                    bitMask0 = bitMask0 or 8192
                }
                14 -> {
                    mediaType = composite.decodeNullableSerializableElement(local, 14, StringSerializer, mediaType)
                    bitMask0 = bitMask0 or 16384
                }
                15 -> {
                    mediaSize = composite.decodeNullableSerializableElement(local, 15, LongSerializer, mediaSize)
                    bitMask0 = bitMask0 or 32768
                }
                16 -> {
                    coordinates = composite.decodeNullableSerializableElement(local, 16, CoordinatesDtoSerializer, coordinates)
                    bitMask0 = bitMask0 or 65536
                }
                17 -> {
                    location = composite.decodeNullableSerializableElement(local, 17, LocationDtoSerializer, location)
                    bitMask0 = bitMask0 or 131072
                }
                18 -> {
                    actions = composite.decodeNullableSerializableElement(local, 18, MessageDto.lazySerializers[18].value as KSerializer<Any>, actions) as kotlin.collections.List<PostbackActionDto?>?
                    bitMask0 = bitMask0 or 262144
                }
                19 -> {
                    items = composite.decodeNullableSerializableElement(local, 19, MessageDto.lazySerializers[19].value as KSerializer<Any>, items) as kotlin.collections.List<QuickReplyDto?>?
                    bitMask0 = bitMask0 or 524288
                }
                20 -> {
                    displaySettings = composite.decodeNullableSerializableElement(local, 20, DisplaySettingsDtoSerializer, displaySettings)
                    bitMask0 = bitMask0 or 1048576
                }
                21 -> {
                    blockChatInput = composite.decodeNullableSerializableElement(local, 21, BooleanSerializer, blockChatInput)
                    bitMask0 = bitMask0 or 2097152
                }
                22 -> {
                    fields = composite.decodeNullableSerializableElement(local, 22, MessageDto.lazySerializers[22].value as KSerializer<Any>, fields) as kotlin.collections.List<MessageFieldDto?>?
                    bitMask0 = bitMask0 or 4194304
                }
                23 -> {
                    quotedMessageId = composite.decodeNullableSerializableElement(local, 23, StringSerializer, quotedMessageId)
                    bitMask0 = bitMask0 or 8388608
                }
                24 -> {
                    source = composite.decodeNullableSerializableElement(local, 24, MessageSourceDtoSerializer, source)
                    bitMask0 = bitMask0 or 16777216
                }
                25 -> {
                    attachmentId = composite.decodeNullableSerializableElement(local, 25, StringSerializer, attachmentId)
                    bitMask0 = bitMask0 or 33554432
                }
                26 -> {
                    htmlText = composite.decodeNullableSerializableElement(local, 26, StringSerializer, htmlText)
                    // htmlText holds the highest bit, 1 shl 26 = 67108864, so all 27 elements
                    // present gives 2^27 - 1 = 134217727, which still fits in one Int.
                    bitMask0 = bitMask0 or 67108864
                }
                else -> throw UnknownFieldException(input)
            }
        }
        composite.endStructure(local)
        // The mask goes first, then the 27 values in element-index order; the order must match
        // that constructor's parameters exactly, since many neighbours share the type String?.
        return MessageDto(bitMask0, id, authorId, role, subroles, name, avatarUrl, received, type, text, textFallback, altText, payload, metadata, mediaUrl, mediaType, mediaSize, coordinates, location, actions, items, displaySettings, blockChatInput, fields, quotedMessageId, source, attachmentId, htmlText)
    }

    /**
     * Writes every element in index order 0 to 26 with no look at presence or defaults, so null
     * properties are still handed to the encoder as nulls through
     * encodeNullableSerializableElement.
     */
    override fun serialize(encoder: Encoder, value: MessageDto) {
        val local = descriptor
        val composite = encoder.beginStructure(local)
        // Indices 0, 1, 2 and 7 use encodeStringElement and 6 uses encodeDoubleElement, mirroring
        // the primitive decode calls for the same non-nullable fields.
        composite.encodeStringElement(local, 0, value.id)
        composite.encodeStringElement(local, 1, value.authorId)
        composite.encodeStringElement(local, 2, value.role)
        composite.encodeNullableSerializableElement(local, 3, MessageDto.lazySerializers[3].value as KSerializer<Any>, value.subroles)
        composite.encodeNullableSerializableElement(local, 4, StringSerializer, value.name)
        composite.encodeNullableSerializableElement(local, 5, StringSerializer, value.avatarUrl)
        composite.encodeDoubleElement(local, 6, value.received)
        composite.encodeStringElement(local, 7, value.type)
        composite.encodeNullableSerializableElement(local, 8, StringSerializer, value.text)
        composite.encodeNullableSerializableElement(local, 9, StringSerializer, value.textFallback)
        composite.encodeNullableSerializableElement(local, 10, StringSerializer, value.altText)
        composite.encodeNullableSerializableElement(local, 11, StringSerializer, value.payload)
        composite.encodeNullableSerializableElement(local, 12, MessageDto.lazySerializers[12].value as KSerializer<Any>, value.metadata)
        composite.encodeNullableSerializableElement(local, 13, StringSerializer, value.mediaUrl)
        composite.encodeNullableSerializableElement(local, 14, StringSerializer, value.mediaType)
        composite.encodeNullableSerializableElement(local, 15, LongSerializer, value.mediaSize)
        composite.encodeNullableSerializableElement(local, 16, CoordinatesDtoSerializer, value.coordinates)
        composite.encodeNullableSerializableElement(local, 17, LocationDtoSerializer, value.location)
        composite.encodeNullableSerializableElement(local, 18, MessageDto.lazySerializers[18].value as KSerializer<Any>, value.actions)
        composite.encodeNullableSerializableElement(local, 19, MessageDto.lazySerializers[19].value as KSerializer<Any>, value.items)
        composite.encodeNullableSerializableElement(local, 20, DisplaySettingsDtoSerializer, value.displaySettings)
        composite.encodeNullableSerializableElement(local, 21, BooleanSerializer, value.blockChatInput)
        composite.encodeNullableSerializableElement(local, 22, MessageDto.lazySerializers[22].value as KSerializer<Any>, value.fields)
        composite.encodeNullableSerializableElement(local, 23, StringSerializer, value.quotedMessageId)
        composite.encodeNullableSerializableElement(local, 24, MessageSourceDtoSerializer, value.source)
        composite.encodeNullableSerializableElement(local, 25, StringSerializer, value.attachmentId)
        composite.encodeNullableSerializableElement(local, 26, StringSerializer, value.htmlText)
        // Closes the structure opened by beginStructure and must come after the last element.
        composite.endStructure(local)
    }
}
