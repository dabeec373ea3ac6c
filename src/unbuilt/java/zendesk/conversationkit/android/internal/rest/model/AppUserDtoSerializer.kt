/*
 * Converts AppUserDto to and from a structured format by hand, in the shape the serialization
 * plugin generates. The descriptor fixes ten element indices, and childSerializers, deserialize
 * and serialize all address elements by those same indices. They take the three collection
 * serializers from AppUserDto.lazySerializers at slots 7 to 9. Decoding accepts keys in any order,
 * records each one in a bit mask, and builds the object only when all ten were seen; encoding
 * writes them back in index order.
 */
package zendesk.conversationkit.android.internal.rest.model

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
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for [AppUserDto]; the serializers of the collection properties come from
 * [AppUserDto.lazySerializers].
 */
@OptIn(InternalSerializationApi::class)
internal object AppUserDtoSerializer : GeneratedSerializer<AppUserDto> {

    /**
     * Element order here defines the indices and mask bits used everywhere below, so reordering or
     * inserting an element means changing every index and bit in this object.
     */
    @OptIn(InternalSerializationApi::class)
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.AppUserDto", this, 10).apply {
            // The wire key is "_id", while the Kotlin property it fills is id.
            addElement("_id", isOptional = false)
            // Not optional but nullable: the key must be present, though its value may be null.
            addElement("userId", isOptional = false)
            addElement("givenName", isOptional = false)
            addElement("surname", isOptional = false)
            addElement("email", isOptional = false)
            addElement("locale", isOptional = false)
            addElement("signedUpAt", isOptional = false)
            addElement("clients", isOptional = false)
            addElement("pendingClients", isOptional = false)
            addElement("properties", isOptional = false)
        }

    @OptIn(ExperimentalSerializationApi::class)
    override fun childSerializers(): Array<KSerializer<*>> {
        // Each serializer's position in the returned array must equal its element index, so slots
        // 7 to 9 of lazySerializers line up with clients, pendingClients and properties.
        val s = AppUserDto.lazySerializers
        return arrayOf(
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,       // locale
            String.serializer().nullable,       // signedUpAt
            s[7].value,                         // clients
            s[8].value,                         // pendingClients
            s[9].value                          // properties
        )
    }

    @Suppress("UNCHECKED_CAST", "LongMethod")
    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): AppUserDto {
        // Every element read must happen between this beginStructure and the endStructure call
        // after the loop.
        val dec = decoder.beginStructure(descriptor)
        val s = AppUserDto.lazySerializers
        var id: String? = null
        var userId: String? = null
        var givenName: String? = null
        var surname: String? = null
        var email: String? = null
        var locale: String? = null
        var signedUpAt: String? = null
        var clients: List<ClientDto>? = null
        var pendingClients: List<ClientDto>? = null
        var properties: Map<String, Any>? = null
        // One bit per element that was read
        var seen = 0
        // Keys arrive in whatever order the input holds them, and the loop ends only when the
        // decoder reports DECODE_DONE.
        loop@ while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> { id = dec.decodeStringElement(descriptor, 0); seen = seen or 0x1 }
                // The current value is passed as the previous value, and a key seen twice is
                // decoded again with its bit set again, so it does not count twice.
                1 -> { userId = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), userId); seen = seen or 0x2 }
                2 -> { givenName = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer(), givenName); seen = seen or 0x4 }
                3 -> { surname = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer(), surname); seen = seen or 0x8 }
                4 -> { email = dec.decodeNullableSerializableElement(descriptor, 4, String.serializer(), email); seen = seen or 0x10 }
                5 -> { locale = dec.decodeNullableSerializableElement(descriptor, 5, String.serializer(), locale); seen = seen or 0x20 }
                6 -> { signedUpAt = dec.decodeNullableSerializableElement(descriptor, 6, String.serializer(), signedUpAt); seen = seen or 0x40 }
                // The unchecked cast assumes the serializer in slot 7 produces List<ClientDto>; any
                // other type surfaces later as a ClassCastException.
                7 -> { clients = dec.decodeSerializableElement(descriptor, 7, s[7].value as KSerializer<List<ClientDto>>, clients); seen = seen or 0x80 }
                8 -> { pendingClients = dec.decodeSerializableElement(descriptor, 8, s[8].value as KSerializer<List<ClientDto>>, pendingClients); seen = seen or 0x100 }
                9 -> { properties = dec.decodeSerializableElement(descriptor, 9, s[9].value as KSerializer<Map<String, Any>>, properties); seen = seen or 0x200 }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // Every element is required
        if (seen and 0x3ff != 0x3ff) {
            // For example, input lacking email leaves seen at 0x3ef, so bit 0x10 is clear and the
            // exception names that element.
            throwMissingFieldException(seen, 0x3ff, descriptor)
        }
        // This point is reached only with all ten bits set, so every variable was assigned before
        // the !! conversions.
        return AppUserDto(
            id = id!!,
            userId = userId,
            givenName = givenName,
            surname = surname,
            email = email,
            locale = locale,
            signedUpAt = signedUpAt,
            clients = clients!!,
            pendingClients = pendingClients!!,
            properties = properties!!
        )
    }

    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: AppUserDto) {
        // All ten elements are written in index order, and the nullable strings go through the
        // nullable encoder so that a null value is passed to the format as null.
        val enc = encoder.beginStructure(descriptor)
        val s = AppUserDto.lazySerializers
        enc.encodeStringElement(descriptor, 0, value.id)
        enc.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.userId)
        enc.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.givenName)
        enc.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.surname)
        enc.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.email)
        enc.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.locale)
        enc.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.signedUpAt)
        // The serializer taken from slot 7 must match the element's declared type, as it must in
        // deserialize.
        enc.encodeSerializableElement(descriptor, 7, s[7].value as KSerializer<List<ClientDto>?>, value.clients)
        enc.encodeSerializableElement(descriptor, 8, s[8].value as KSerializer<List<ClientDto>?>, value.pendingClients)
        enc.encodeSerializableElement(descriptor, 9, s[9].value as KSerializer<Map<String, Any>?>, value.properties)
        // Closing the structure lets the format finish the object after its last element.
        enc.endStructure(descriptor)
    }
}
