/*
 * Serializable response whose only field is a list of messages.
 */
package zendesk.conversationkit.android.internal.rest.model

import kotlinx.serialization.Serializable

@Serializable
internal data class SendMessageResponseDto(
    val messages: List<MessageDto>,
)
