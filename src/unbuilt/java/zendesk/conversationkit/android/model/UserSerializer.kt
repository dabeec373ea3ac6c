/*
 * Converts User objects to and from kotlinx.serialization formats, element by element, using a
 * descriptor of thirteen named elements whose indices link all three methods. childSerializers
 * gives one serializer per index, in descriptor order. deserialize reads indices until the decoder
 * reports the end, keeps each value in a local, and records which indices it saw in a bit mask
 * passed to User as seen0. serialize writes the ten required elements in index order and the last
 * three only when they differ from their defaults or defaults are requested. The conversations
 * serializer comes from User.lazySerializers at index 7 in every method.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object UserSerializer : GeneratedSerializer<User> {
    /**
     * The count 13 must match the number of addElement calls. The true flag marks sessionToken,
     * jwt and hasMore as optional, so input may leave them out; the other ten are required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.model.User", this, 13).apply {
        addElement("id", false)
        addElement("externalId", false)
        addElement("givenName", false)
        addElement("surname", false)
        addElement("email", false)
        addElement("locale", false)
        addElement("signedUpAt", false)
        addElement("conversations", false)
        addElement("realtimeSettings", false)
        addElement("typingSettings", false)
        addElement("sessionToken", true)
        addElement("jwt", true)
        addElement("hasMore", true)
    }

    /**
     * The array order must follow the descriptor indices, because position n is taken as the
     * serializer for element n.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = User.lazySerializers;
        return arrayOf(
            StringSerializer,
            com.google.firebase.firestore.util.a.x(StringSerializer),
            com.google.firebase.firestore.util.a.x(StringSerializer),
            com.google.firebase.firestore.util.a.x(StringSerializer),
            com.google.firebase.firestore.util.a.x(StringSerializer),
            com.google.firebase.firestore.util.a.x(StringSerializer),
            com.google.firebase.firestore.util.a.x(StringSerializer),
            lazySerializers[7].value,
            RealtimeSettingsSerializer,
            TypingSettingsSerializer,
            com.google.firebase.firestore.util.a.x(StringSerializer),
            com.google.firebase.firestore.util.a.x(StringSerializer),
            BooleanSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): User {
        val descriptor = descriptor
        val c = decoder.beginStructure(descriptor)
        val lazySerializers = User.lazySerializers

        var id: String? = null
        var externalId: String? = null
        var givenName: String? = null
        var surname: String? = null
        var email: String? = null
        var locale: String? = null
        var signedUpAt: String? = null
        var conversations: List<Conversation>? = null
        var realtimeSettings: RealtimeSettings? = null
        var typingSettings: TypingSettings? = null
        var sessionToken: String? = null
        var jwt: String? = null
        // hasMore starts as false, so if the element is absent it keeps that value; every other
        // local starts as null.
        var hasMore: Boolean = false

        // Bit mask of the elements that were present in the input
        var i = 0
        var loop = true
        while (loop) {
            // decodeElementIndex returns -1 (CompositeDecoder.DECODE_DONE) once the structure has
            // no more elements, which ends the loop.
            val decodeElementIndex = c.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> loop = false
                // Each branch sets bit 1 shl index. For example, input holding only id,
                // conversations and hasMore gives 1 + 128 + 4096 = 4225.
                0 -> {
                    id = c.decodeStringElement(descriptor, 0)
                    i = i or 1
                }

                1 -> {
                    // The local's current value goes in as previousValue, so if a key repeats, the
                    // decoder receives what was read before.
                    externalId = c.decodeNullableSerializableElement(descriptor, 1, StringSerializer, externalId)
                    i = i or 2
                }

                2 -> {
                    givenName = c.decodeNullableSerializableElement(descriptor, 2, StringSerializer, givenName)
                    i = i or 4
                }

                3 -> {
                    surname = c.decodeNullableSerializableElement(descriptor, 3, StringSerializer, surname)
                    i = i or 8
                }

                4 -> {
                    email = c.decodeNullableSerializableElement(descriptor, 4, StringSerializer, email)
                    i = i or 16
                }

                5 -> {
                    locale = c.decodeNullableSerializableElement(descriptor, 5, StringSerializer, locale)
                    i = i or 32
                }

                6 -> {
                    signedUpAt = c.decodeNullableSerializableElement(descriptor, 6, StringSerializer, signedUpAt)
                    i = i or 64
                }

                7 -> {
                    conversations = c.decodeSerializableElement(descriptor, 7, lazySerializers[7].value, conversations)
                    i = i or 128
                }

                8 -> {
                    // realtimeSettings and typingSettings are read with their own serializers
                    // through the non-nullable decode call.
                    realtimeSettings = c.decodeSerializableElement(descriptor, 8, RealtimeSettingsSerializer, realtimeSettings)
                    i = i or 256
                }

                9 -> {
                    typingSettings = c.decodeSerializableElement(descriptor, 9, TypingSettingsSerializer, typingSettings)
                    i = i or 512
                }

                10 -> {
                    sessionToken = c.decodeNullableSerializableElement(descriptor, 10, StringSerializer, sessionToken)
                    i = i or 1024
                }

                11 -> {
                    jwt = c.decodeNullableSerializableElement(descriptor, 11, StringSerializer, jwt)
                    i = i or 2048
                }

                12 -> {
                    // Primitive elements are read directly, so no previous value is passed.
                    hasMore = c.decodeBooleanElement(descriptor, 12)
                    i = i or 4096
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }

        // endStructure closes the object opened by beginStructure and must run after the last
        // element has been read.
        c.endStructure(descriptor)

        // Required elements are not checked here. The mask goes in as seen0, next to every local,
        // including ones that were never set.
        return User(
            seen0 = i,
            id = id,
            externalId = externalId,
            givenName = givenName,
            surname = surname,
            email = email,
            locale = locale,
            signedUpAt = signedUpAt,
            conversations = conversations,
            realtimeSettings = realtimeSettings,
            typingSettings = typingSettings,
            sessionToken = sessionToken,
            jwt = jwt,
            hasMore = hasMore
        )
    }

    override fun serialize(encoder: Encoder, value: User) {
        val descriptor = descriptor
        val c = encoder.beginStructure(descriptor)
        // Elements 0 to 9 are always written, in index order. The nullable ones go through
        // encodeNullableSerializableElement, which writes an explicit null when the value is
        // absent.
        c.encodeStringElement(descriptor, 0, value.id)
        c.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.externalId)
        c.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.givenName)
        c.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.surname)
        c.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.email)
        c.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.locale)
        c.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.signedUpAt)
        c.encodeSerializableElement(descriptor, 7, User.lazySerializers[7].value, value.conversations)
        c.encodeSerializableElement(descriptor, 8, RealtimeSettingsSerializer, value.realtimeSettings)
        c.encodeSerializableElement(descriptor, 9, TypingSettingsSerializer, value.typingSettings)

        // Optional elements are written only when non-default or when defaults are to be encoded
        if (c.shouldEncodeElementDefault(descriptor, 10) || value.sessionToken != null) {
            c.encodeNullableSerializableElement(descriptor, 10, StringSerializer, value.sessionToken)
        }

        if (c.shouldEncodeElementDefault(descriptor, 11) || value.jwt != null) {
            c.encodeNullableSerializableElement(descriptor, 11, StringSerializer, value.jwt)
        }

        // For this element the default is false, so hasMore is written when it is true or when the
        // encoder asks for defaults.
        if (c.shouldEncodeElementDefault(descriptor, 12) || value.hasMore) {
            c.encodeBooleanElement(descriptor, 12, value.hasMore)
        }

        // Closes the structure begun by beginStructure, after any optional elements have been
        // written.
        c.endStructure(descriptor)
    }


}
