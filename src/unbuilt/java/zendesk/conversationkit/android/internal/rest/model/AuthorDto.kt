/*
 * Describes a message author for serialization: app user id, role, client details and an optional
 * session id.
 */
package zendesk.conversationkit.android.internal.rest.model

import kotlinx.serialization.Serializable

@Serializable
internal data class AuthorDto(
    val appUserId: String,
    val role: String,
    val client: ClientDto,
    val sessionId: String? = null
) {
    /**
     * Takes sessionId before client and forwards to the primary order; sessionId has no default
     * here.
     */
    constructor(appUserId: String, role: String, sessionId: String?, client: ClientDto) : this(
        appUserId,
        role,
        client,
        sessionId
    )
}
