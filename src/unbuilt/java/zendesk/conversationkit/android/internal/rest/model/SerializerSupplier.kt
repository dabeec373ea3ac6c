/*
 * Maps an integer index to a serializer when invoked. It covers enum, list, map, contextual and
 * sealed-class serializers. Because it implements () -> KSerializer<*>, an instance can be handed
 * wherever a serializer factory function is expected, and nothing is built until invoke is called.
 */
package zendesk.conversationkit.android.internal.rest.model

import java.util.Date
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import zendesk.conversationkit.android.internal.rest.model.AuthorDtoSerializer
import zendesk.conversationkit.android.model.AuthorSubtype
import zendesk.conversationkit.android.model.AuthorType
import zendesk.conversationkit.android.model.ConversationStatus
import zendesk.conversationkit.android.model.ConversationType
import zendesk.conversationkit.android.model.Email
import zendesk.conversationkit.android.model.EmailSerializer
import zendesk.conversationkit.android.model.ErrorModel
import zendesk.conversationkit.android.model.Field
import zendesk.conversationkit.android.model.FieldOptionSerializer
import zendesk.conversationkit.android.model.FieldType
import zendesk.conversationkit.android.model.MessageContent
import zendesk.conversationkit.android.model.MessageSerializer
import zendesk.conversationkit.android.model.ParticipantSerializer
import zendesk.conversationkit.android.model.SelectContent
import zendesk.conversationkit.android.model.SelectSerializer
import zendesk.conversationkit.android.model.TextInput
import zendesk.conversationkit.android.model.TextInputSerializer

/** Lazily supplies the serializer selected by [index]. */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal class SerializerSupplier(@JvmField val index: Int) : () -> KSerializer<*> {
    /**
     * Each call builds a new instance for the wrapping serializers such as ListSerializer or
     * MapSerializer. Several indices yield equivalent serializers: 2 and 13; 9, 14, 27 and 28; 18,
     * 20, 21 and 24; 22 and 23.
     */
    override fun invoke(): KSerializer<*> = when (index) {
        0 -> PolymorphicDto.serializer()
        1 -> ListSerializer(DateDtoSerializer)
        // A contextual serializer for Any with no fallback and no type arguments looks up a
        // serializer for the runtime value in the format's serializers module. It fails with a
        // SerializationException if none is registered.
        2 -> MapSerializer(String.serializer(), ContextualSerializer(Any::class, null, emptyArray()))
        3 -> AuthorType.serializer()
        4 -> ListSerializer(AuthorSubtype.serializer())
        5 -> AuthorSubtype.createSerializer()
        6 -> AuthorType.createSerializer()
        7 -> ConversationType.serializer()
        8 -> ListSerializer(String.serializer())
        // The Date serializer also has no fallback, so the serializers module in use must provide
        // one for Date.
        9 -> ContextualSerializer(Date::class, null, emptyArray())
        10 -> ListSerializer(ParticipantSerializer)
        11 -> ListSerializer(MessageSerializer)
        12 -> ConversationStatus.serializer()
        13 -> MapSerializer(String.serializer(), ContextualSerializer(Any::class, null, emptyArray()))
        14 -> ContextualSerializer(Date::class, null, emptyArray())
        15 -> ConversationStatus.createSerializer()
        16 -> ConversationType.createSerializer()
        17 -> ListSerializer(AuthorDtoSerializer)
        18 -> FieldType.serializer()
        // Subclasses and serializers are paired by position: Email uses EmailSerializer,
        // SelectContent uses SelectSerializer and TextInput uses TextInputSerializer. Reordering
        // one array without the other mismatches them.
        19 -> SealedClassSerializer(
            "zendesk.conversationkit.android.model.Field",
            Field::class,
            arrayOf(Email::class, SelectContent::class, TextInput::class),
            arrayOf(EmailSerializer, SelectSerializer, TextInputSerializer)
        )
        20 -> FieldType.serializer()
        21 -> FieldType.serializer()
        22 -> ListSerializer(FieldOptionSerializer)
        23 -> ListSerializer(FieldOptionSerializer)
        24 -> FieldType.serializer()
        // Indices 25, 15, 16, 5 and 6 call createSerializer rather than serializer on their types.
        25 -> FieldType.createSerializer()
        // Any index outside 0 to 28, including negative ones, falls through to the MessageContent
        // serializer below.
        26 -> ErrorModel.serializer()
        27 -> ContextualSerializer(Date::class, null, emptyArray())
        28 -> ContextualSerializer(Date::class, null, emptyArray())
        else -> MessageContent.serializer()
    }
}
