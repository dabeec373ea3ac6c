/*
 * Holds one message in REST form, and the serialization plugin generates its serializer from this
 * declaration; only id, authorId, role, received and type are non-null.
 */
package zendesk.conversationkit.android.internal.rest.model

import kotlinx.serialization.Serializable

/**
 * No property has a default, so each key is required, and nullable ones may carry null but not be
 * absent.
 */
@Serializable
internal data class MessageDto(
    val id: String,
    val authorId: String,
    val role: String,
    val subroles: List<String>?,
    val name: String?,
    val avatarUrl: String?,
    val received: Double,
    val type: String,
    val text: String?,
    val textFallback: String?,
    val altText: String?,
    val payload: String?,
    val metadata: Map<String, String>?,
    val mediaUrl: String?,
    val mediaType: String?,
    val mediaSize: Long?,
    val coordinates: CoordinatesDto?,
    val location: LocationDto?,
    val actions: List<ActionDto>?,
    val items: List<ItemDto>?,
    val displaySettings: DisplaySettingsDto?,
    val blockChatInput: Boolean?,
    val fields: List<FormResponse>?,
    val quotedMessageId: String?,
    val source: MessageSourceDto?,
    val attachmentId: String?,
    val htmlText: String?
)
