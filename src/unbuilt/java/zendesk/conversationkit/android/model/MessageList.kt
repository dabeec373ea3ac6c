/*
 * Holds a serializable list of message contents with nullable hasPrevious and hasNext flags.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.Serializable

@Serializable
data class MessageList(val messages: List<MessageContent>, val hasPrevious: Boolean?, val hasNext: Boolean?)
