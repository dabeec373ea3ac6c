package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A representation of a file upload content type.
 *
 * @param uri Uri of the file to upload.
 * @param sourceType Indicates which stakeholder type sent this message.
 */
@Serializable
@SerialName("file_upload")
data class FileUpload(
    val uri: String,
    val name: String,
    val size: Long,
    val mimeType: String,
    val sourceType: SourceType = SourceType.BOT
) : MessageContent(ContentType.FILE_UPLOAD)
