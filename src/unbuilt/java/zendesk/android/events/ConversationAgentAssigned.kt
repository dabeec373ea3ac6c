package zendesk.android.events

/**
 * Event fired when agent assigned data is fired
 */
data class ConversationAgentAssigned(
    override val id: String,
    override val timestamp: Long,
    override val data: AgentAssignedData
) : ZendeskEvent()
