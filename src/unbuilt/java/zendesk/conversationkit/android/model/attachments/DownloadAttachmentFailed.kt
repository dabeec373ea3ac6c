/*
 * Identifies a failed attachment download by its file, message and conversation.
 */
package zendesk.conversationkit.android.model.attachments

internal data class DownloadAttachmentFailed(
    val fileName: String,
    val messageId: String,
    val conversationId: String,
) : AttachmentAction()
