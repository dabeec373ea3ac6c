/*
 * Enumerates a conversation's status, serialized as the lowercase names "active" and "idle".
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class ConversationStatus {
    @SerialName("active")
    ACTIVE,
    @SerialName("idle")
    IDLE
}
