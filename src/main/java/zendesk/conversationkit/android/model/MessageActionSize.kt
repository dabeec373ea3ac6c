/*
 * Serializable enum of three sizes a message action can take.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.Serializable

@Serializable
enum class MessageActionSize {
    FULL,
    TALL,
    COMPACT
}
