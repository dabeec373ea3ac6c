/*
 * Serializable "sent" status model whose id defaults to "SENT" and which prints as Sent(id=...).
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("sent")
data class SentContent(val id: String = "SENT") : ErrorModel(StatusType.SENT) {
    override fun toString(): String = "Sent(id=$id)"

    companion object
}
