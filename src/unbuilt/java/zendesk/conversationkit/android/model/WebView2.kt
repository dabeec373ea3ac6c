/*
 * A serializable button action of type WEBVIEW, tagged "webview", that holds a uri, display text,
 * a fallback, a size, a source type and two flags. Its label is simply its id. Equality, hashing
 * and toString each cover all nine constructor properties, so a new property has to be added to
 * all three to keep them consistent.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("webview")
public class WebView(
    override val id: String,
    public val metadata: Map<String, String>? = emptyMap(),
    public val text: String?,
    public val uri: String?,
    public val fallback: String?,
    @SerialName("default")
    public val isDefault: Boolean,
    public val openOnReceive: Boolean,
    public val size: MessageActionSize,
    public val sourceType: SourceType
) :
    ButtonAction(MessageActionType.WEBVIEW) {
    /**
     * Two actions with the same id therefore share a label even when their text differs.
     */
    override val label: String
        get() = id
    override fun hashCode(): Int {
        var result = id.hashCode()
        // Metadata defaults to an empty map but can be set to null; a null value hashes as 0,
        // while equals still treats null and an empty map as different.
        result = 31 * result + (metadata?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (uri?.hashCode() ?: 0)
        result = 31 * result + (fallback?.hashCode() ?: 0)
        result = 31 * result + isDefault.hashCode()
        result = 31 * result + openOnReceive.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + sourceType.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebView) return false

        if (id != other.id) return false
        if (metadata != other.metadata) return false
        if (text != other.text) return false
        if (uri != other.uri) return false
        if (fallback != other.fallback) return false
        if (isDefault != other.isDefault) return false
        if (openOnReceive != other.openOnReceive) return false
        if (size != other.size) return false
        if (sourceType != other.sourceType) return false

        return true
    }

    override fun toString(): String {
        // isDefault is printed as "default", the same name used when it is serialized.
        return "WebView(id=$id, metadata=$metadata, text=$text, uri=$uri, fallback=$fallback, default=$isDefault, openOnReceive=$openOnReceive, size=$size, sourceType=$sourceType)"
    }
}
