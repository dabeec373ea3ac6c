package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A representation of a file content type.
 *
 * @param text Caption for the file.
 * @param altText Alternate text for the file.
 * @param mediaUrl Url to access the file.
 * @param mediaType Media type for the file.
 * @param mediaSize Size of the file.
 * @param attachmentId Id of the attachment, if any.
 * @param sourceType Indicates which stakeholder type sent this message.
 * @param blockChatInput Flags if the input field should be blocked.
 */
@Serializable
@SerialName("file")
data class FileContent(
    val text: String,
    val altText: String,
    val mediaUrl: String,
    val mediaType: String,
    val mediaSize: Long,
    val attachmentId: String?,
    val sourceType: SourceType = SourceType.BOT,
    val blockChatInput: Boolean? = false
) : MessageContent(ContentType.FILE) {
    override fun isSupported(): Boolean? = blockChatInput
}
