/*
 * Reports a failed attachment download by sending a DownloadFailed message to the attachment's
 * conversation and wrapping the returned conversation in a SendResult.
 */
package zendesk.conversationkit.android.internal.user

import com.caverock.androidsvg.Q0
import zendesk.conversationkit.android.ConversationResult
import zendesk.conversationkit.android.internal.AttachmentMessage
import zendesk.conversationkit.android.internal.SendResult
import zendesk.conversationkit.android.internal.user.data.UserDataSource
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.DownloadFailed
import zendesk.conversationkit.android.model.attachments.DownloadAttachmentFailed

private suspend fun Q0.messageSendLambda(upload: AttachmentMessage): SendResult {
    // Throws ClassCastException for any download that is not a DownloadAttachmentFailed.
    val attachment = upload.download as DownloadAttachmentFailed
    val conversation: Conversation = (b_4 as UserDataSource).restClient.sendMessage(
        attachment.conversationId,
        DownloadFailed(),
        attachment.userId,
        attachment.clientId
    )
    // The returned conversation is wrapped in ConversationResult, and false and null fill the
    // remaining SendResult fields.
    return SendResult(ConversationResult(conversation), false, null)
}
