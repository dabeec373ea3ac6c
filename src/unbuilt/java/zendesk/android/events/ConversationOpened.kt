package zendesk.android.events

/**
 * Event fired when a conversation is opened
 */
data class ConversationOpened(
    override val id: String,
    override val timestamp: Long,
    val conversationId: String?
) : ZendeskEvent() {

    // String form and hash list the fields as id, conversationId, timestamp
    override fun toString(): String =
        "ConversationOpened(id=$id, conversationId=$conversationId, timestamp=$timestamp)"

    /**
     * Mixes id, conversationId, timestamp with factor 31 in toString's order; a null
     * conversationId counts as 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (conversationId?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        return result
    }
}
