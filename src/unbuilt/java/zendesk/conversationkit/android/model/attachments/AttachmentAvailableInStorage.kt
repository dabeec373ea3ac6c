/*
 * A loading result that holds a file already present in storage.
 */
package zendesk.conversationkit.android.model.attachments

import java.io.File

internal data class AttachmentAvailableInStorage(
    val file: File,
) : GetAttachmentLoading()
