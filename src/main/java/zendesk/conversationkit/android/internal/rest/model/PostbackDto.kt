/*
 * Serializable body with one required actionId: decoding fails if that field is missing.
 */
package zendesk.conversationkit.android.internal.rest.model

import kotlinx.serialization.Serializable

@Serializable
internal data class PostbackDto(
    val actionId: String
)
