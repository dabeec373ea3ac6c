/*
 * Carries an attachment chosen in the article viewer; equality, hash and string form depend only
 * on the attachment, and handleAction passes it to openAttachmentContinuation.
 */
package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

import zendesk.ui.android.conversation.articleviewer.articleattachmentcarousel.ArticleAttachmentItem

internal class OpenAttachment(
    internal val attachment: ArticleAttachmentItem,
) : GuideArticleViewerEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenAttachment) return false

        if (attachment != other.attachment) return false

        return true
    }

    override fun hashCode(): Int {
        return attachment.hashCode()
    }

    override fun toString(): String {
        return "OpenAttachment(attachment=$attachment)"
    }
}
