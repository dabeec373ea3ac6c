/*
 * Serializable carousel message content named "carousel", holding a list of items, a source type
 * that defaults to BOT and a nullable chat-input flag that defaults to false.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("carousel")
data class CarouselContent(
    val items: List<MessageItem>,
    val sourceType: SourceType = SourceType.BOT,
    val blockChatInput: Boolean? = false
) : MessageContent(
    ContentType.CAROUSEL
) {
    /**
     * Returns the blockChatInput value unchanged, so it can be null as well as true or false.
     */
    override fun isSupported(): Boolean? = blockChatInput

    override fun toString(): String =
        "Carousel(items=$items, sourceType=$sourceType, blockChatInput=$blockChatInput)"

    companion object
}
