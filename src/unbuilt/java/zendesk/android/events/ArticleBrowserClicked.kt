package zendesk.android.events

/**
 * Event fired when an Article browser is clicked
 */
data class ArticleBrowserClicked(
    override val id: String,
    override val timestamp: Long,
    override val data: ArticleBrowserData
) : ZendeskEvent()
