/*
 * Serializable body that pairs a nullable push token with a nullable integrationId.
 */
package zendesk.conversationkit.android.internal.rest.model

import kotlinx.serialization.Serializable

@Serializable
internal data class UpdatePushTokenDto(
    val pushNotificationToken: String?,
    val integrationId: String?
)
