/*
 * Models a link button action that is serialized under the "link" class name, with text, a uri, a
 * default flag and a source type. Its parent is given MessageActionType.LINK, and equals and
 * hashCode both span all six properties.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("link")
class Link internal constructor(
    override val id: String,
    val metadata: Map<String, String> = emptyMap(),
    val text: String,
    val uri: String,
    @SerialName("default")
    val isDefault: Boolean,
    val sourceType: SourceType
) : ButtonAction(MessageActionType.LINK) {
    override fun toString(): String {
        return "Link(" +
            "id=$id, " +
            "metadata=$metadata, " +
            "text=$text, " +
            "uri=$uri, " +
            "default=$isDefault, " +
            "sourceType=$sourceType)"
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + metadata.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + uri.hashCode()
        result = 31 * result + isDefault.hashCode()
        result = 31 * result + sourceType.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Link) return false
        return id == other.id &&
            metadata == other.metadata &&
            text == other.text &&
            uri == other.uri &&
            isDefault == other.isDefault &&
            sourceType == other.sourceType
    }
}
