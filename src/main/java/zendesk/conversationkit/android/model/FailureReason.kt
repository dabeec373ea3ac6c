/*
 * Enum of message failure reasons, serialized under an explicit qualified serial name.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.model.MessageStatus.Failure")
enum class FailureReason { GENERAL, CONTENT_TOO_LARGE }
