package zendesk.android.events

/**
 * Event fired when a conversation extension is opened
 */
data class ConversationExtensionOpened(
    override val id: String,
    override val timestamp: Long,
    override val data: ExtensionOpenedData
) : ZendeskEvent()
