/*
 * Failed message status carrying a FailureReason; serializes under "failed" and prints as
 * Failed(failure=...).
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("failed")
data class FailedStatus(val failure: FailureReason) : ErrorModel(StatusType.FAILED) {
    override fun toString(): String = "Failed(failure=$failure)"
}
