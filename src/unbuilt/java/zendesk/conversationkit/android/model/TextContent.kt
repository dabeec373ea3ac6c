/*
 * Text message content serialized under the type name text, carrying the text plus optional
 * actions, an HTML form, a source type and an input-blocking flag.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("text")
class TextContent(
    val text: String,
    val actions: List<*>? = null,
    val htmlText: String? = null,
    val sourceType: SourceType = SourceType.BOT,
    val blockChatInput: Boolean? = false
) : MessageContent(ContentType.TEXT) {
    /**
     * Returns the blockChatInput value itself, so content left at the default reports false and
     * content built with null reports null.
     */
    override fun isSupported() = blockChatInput
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextContent) return false

        if (text != other.text) return false
        if (actions != other.actions) return false
        if (htmlText != other.htmlText) return false
        if (sourceType != other.sourceType) return false
        if (blockChatInput != other.blockChatInput) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + (actions?.hashCode() ?: 0)
        result = 31 * result + (htmlText?.hashCode() ?: 0)
        result = 31 * result + sourceType.hashCode()
        result = 31 * result + (blockChatInput?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Labels the output Text rather than the class name.
        return "Text(text=$text, actions=$actions, htmlText=$htmlText, sourceType=$sourceType, blockChatInput=$blockChatInput)"
    }
}
