/*
 * Serializable enum whose constants are written and read as the strings in their SerialName
 * annotations rather than their Kotlin names.
 */
package zendesk.conversationkit.android.internal.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class Intent {
    @SerialName(value = "conversation:start") CONVERSATION_START,

    @SerialName(value = "proactiveMessaging") PROACTIVE,
}
