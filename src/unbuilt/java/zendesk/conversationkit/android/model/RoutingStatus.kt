/*
 * Lists routing states, with queued and assigned as serial names, UNKNOWN as Conversation's
 * default, and encoding through UnknownSafeEnumSerializer.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = UnknownSafeEnumSerializer::class)
enum class RoutingStatus {
    @SerialName("queued")
    QUEUED,

    @SerialName("assigned")
    ASSIGNED,

    UNKNOWN;

    companion object
}
