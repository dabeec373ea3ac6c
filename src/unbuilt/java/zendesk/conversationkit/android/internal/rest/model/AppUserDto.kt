/*
 * A serializable app-user record with a required id, nullable profile fields, lists of clients and
 * pending clients, and a properties map whose values go through a contextual serializer.
 */
package zendesk.conversationkit.android.internal.rest.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
internal data class AppUserDto(
    val id: String,
    val userId: String?,
    val givenName: String?,
    val surname: String?,
    val email: String?,
    val locale: String?,
    val signedUpAt: String?,
    val clients: List<ClientDto>,
    val pendingClients: List<ClientDto>,
    val properties: Map<String, @Contextual Any>
)
