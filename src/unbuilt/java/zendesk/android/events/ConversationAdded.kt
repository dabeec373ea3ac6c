package zendesk.android.events

/**
 * Event fired when a conversation is added
 */
data class ConversationAdded(val conversationId: String) : ZendeskEvent()
