package zendesk.conversationkit.android.model

import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Specifies the conversation descriptor for the message destination
 *
 * @param id uuid for the actual conversation
 * @param displayName specifies the display name
 * @param description specifies the description
 * @param iconUrl url to the icon representing the conversation
 * @param type specifies the conversation type. See [ConversationType]
 * @param isDefault specifies if the tenant has the default conversation flow
 * @param business holds business details
 * @param businessLastRead holds the timestamp of business lastRead
 * @param myself specifies myself in the participants
 * @param participants gives the list of conversation participants
 * @param messages contains the actual conversation messages. See [Message]
 * @param hasPrevious specifies if there are older messages that are not yet reterieved
 * @param status specifies the conversation status. See [ConversationStatus]
 * @param metadata specifies the json metadata for the conversation
 * @param routingStatus specifies the current conversation routing status
 * @param createdAt specifies the saved conversation creation timestamp.
 */
@Serializable
data class Conversation(
    val id: String,
    val displayName: String?,
    val description: String?,
    val iconUrl: String?,
    val type: ConversationType,
    val isDefault: Boolean,
    val business: List<@Serializable(with = DoubleStringTimestampToDateSerializer::class) Date>,
    @Contextual
    val businessLastRead: Date?,
    val lastUpdatedAt: Double?,
    val myself: Participant?,
    val participants: List<Participant>,
    val messages: List<Message>,
    val hasPrevious: Boolean,
    val status: ConversationStatus,
    val metadata: Map<String, @Contextual Any?>?,
    val routingStatus: RoutingStatus = RoutingStatus.UNKNOWN,
    @Contextual
    val createdAt: Date?
)
