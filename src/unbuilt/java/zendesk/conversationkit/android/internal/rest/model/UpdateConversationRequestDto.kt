/*
 * Serializable update body with a required client and string-to-string metadata that defaults to
 * null.
 */
package zendesk.conversationkit.android.internal.rest.model

import kotlinx.serialization.Serializable

@Serializable
internal data class UpdateConversationRequestDto(
    val client: ClientDto,
    val metadata: Map<String, String>? = null
)
