/*
 * Pending message status serialized under "pending", whose id defaults to "PENDING" when none is
 * given.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("pending")
data class PendingMessage(val id: String = "PENDING") : ErrorModel(StatusType.PENDING) {
    override fun toString(): String = "Pending(id=$id)"
}
