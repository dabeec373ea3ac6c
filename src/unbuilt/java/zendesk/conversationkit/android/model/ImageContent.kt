/*
 * Serializable image content for a message, written under the type name "image", carrying the
 * media URL, optional local URI, media type and size, an optional attachment id, optional actions,
 * HTML text and alt text. The source type defaults to BOT and blockChatInput defaults to false.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Content type for a Message.
 *
 * @param altText - A description of the image
 */
@Serializable
@SerialName("image")
data class ImageContent (
    val text: String,
    val mediaUrl: String,
    val localUri: String?,
    val mediaType: String,
    val mediaSize: Long,
    val actions: List<Action>? = null,
    val attachmentId: String?,
    val htmlText: String? = null,
    val altText: String? = null,
    val sourceType: SourceType = SourceType.BOT,
    override val blockChatInput: Boolean? = false
) : MessageContent(ContentType.IMAGE) {

    /**
     * Replaces the generated data-class string so it starts with "Image(" instead of
     * "ImageContent(" and lists every constructor property in declaration order.
     */
    override fun toString():String {
            return "Image(text=$text, mediaUrl=$mediaUrl, localUri=$localUri, mediaType=$mediaType, mediaSize=$mediaSize, " +
                    "actions=$actions, attachmentId=$attachmentId, htmlText=$htmlText, altText=$altText, sourceType=$sourceType, " +
                    "blockChatInput=$blockChatInput)"
    }
}
