/*
 * Serializable response that bundles a conversation, its nullable messages list and hasPrevious
 * flag, the appUser and a string-keyed appUsers map.
 */
package zendesk.conversationkit.android.internal.rest.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ConversationResponseDto(
    val conversation: ConversationDto,
    val messages: List<MessageDto>?,
    val hasPrevious: Boolean?,
    val appUser: AppUserDto,
    val appUsers: Map<String, AppUserDto>
)
