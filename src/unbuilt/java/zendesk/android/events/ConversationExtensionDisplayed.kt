package zendesk.android.events

/**
 * Event fired when a conversation extension is displayed
 */
data class ConversationExtensionDisplayed(
    override val id: String,
    override val timestamp: Long,
    override val data: ExtensionDisplayedData
) : ZendeskEvent()
