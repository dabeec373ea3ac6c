/*
 * Serializable response bundling settings, conversations with their pagination, the app user,
 * other app users kept as raw JSON objects keyed by string, and a nullable session token.
 */
package zendesk.conversationkit.android.internal.rest.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
internal data class AppUserResponseDto(
    val settings: SettingsDto,
    val conversations: List<ConversationDto>,
    val conversationsPagination: ConversationsPaginationDto,
    val appUser: AppUserDto,
    val appUsers: Map<String, JsonObject>,
    val sessionToken: String?,
)
