/*
 * Defines a serializable author subtype whose only value, AI, is written as "AI".
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
enum class AuthorSubtype {
    @SerialName("AI")
    AI,
}
