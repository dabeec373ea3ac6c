/*
 * Sends a SentContent message for an attachment whose download succeeded, then pairs the
 * attachment id with the id of the conversation the server returns.
 */
package zendesk.conversationkit.android.internal.user

import com.caverock.androidsvg.Q0
import zendesk.conversationkit.android.internal.AttachmentMessage
import zendesk.conversationkit.android.internal.AttachmentResult
import zendesk.conversationkit.android.internal.user.data.UserDataSource
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.SentContent
import zendesk.conversationkit.android.model.attachments.DownloadAttachmentSuccess

private suspend fun Q0.attachmentUploadLambda(upload: AttachmentMessage): AttachmentResult {
    // Throws ClassCastException unless the download is a DownloadAttachmentSuccess, so only
    // successful downloads may reach this function.
    val attachment = upload.download as DownloadAttachmentSuccess
    val conversation: Conversation = (b_4 as UserDataSource).restClient.sendMessage(
        attachment.conversationId,
        SentContent(),
        attachment.userId,
        attachment.clientId
    )
    // The conversation id comes from the sendMessage response, not from the attachment.
    return AttachmentResult((upload.download as DownloadAttachmentSuccess).attachmentId, conversation.id)
}
