package zendesk.android.events

/**
 * Event fired when an Article is clicked
 */
data class ArticleClicked(
    override val id: String,
    override val timestamp: Long,
    override val data: ArticleData
) : ZendeskEvent()
