/*
 * A finished attachment download, with the stored file and the file, message and conversation it
 * belongs to.
 */
package zendesk.conversationkit.android.model.attachments

import java.io.File

internal data class DownloadAttachmentSuccess(
    val file: File,
    val fileName: String,
    val messageId: String,
    val conversationId: String,
) : AttachmentAction()
