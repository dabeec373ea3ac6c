/*
 * Two purchase states for a buy action, serialized under their constant names.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.Serializable

@Serializable
internal enum class MessageActionBuyState {
    OFFERED,
    PAID,
}
