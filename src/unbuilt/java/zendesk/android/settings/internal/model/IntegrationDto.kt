/*
 * Serializable integration settings: a required id, two conversation permission flags and a
 * nullable wait configuration.
 */
package zendesk.android.settings.internal.model

import kotlinx.serialization.Serializable

@Serializable
internal data class IntegrationDto(
    val id: String,
    val canUserCreateMoreConversations: Boolean,
    val canUserSeeConversationList: Boolean,
    val waitConfig: WaitConfigDto?
)
