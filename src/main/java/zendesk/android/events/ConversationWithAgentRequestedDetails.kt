/*
 * Data class holding one conversation id string, compared and hashed by value.
 */
package zendesk.android.events

internal data class ConversationWithAgentRequestedDetails(
    val conversationId: String
)
