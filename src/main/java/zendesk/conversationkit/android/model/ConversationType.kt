/*
 * Enumerates conversation kinds, serialized as "personal" for PERSONAL and "sdkGroup" for GROUP.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class ConversationType {
    @SerialName("personal")
    PERSONAL,

    @SerialName("sdkGroup")
    GROUP,
}
