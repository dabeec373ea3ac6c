/*
 * Represents message content of the UNSUPPORTED content type, serialized under the "unsupported"
 * class name. Its equality and hash rest on id alone.
 */
package zendesk.conversationkit.android.model

import java.util.UUID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("unsupported")
class Unsupported internal constructor(
    internal val id: String = UUID.randomUUID().toString()
) : MessageContent(ContentType.UNSUPPORTED) {
    override fun toString(): String {
        return "Unsupported(id=$id)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Unsupported) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
