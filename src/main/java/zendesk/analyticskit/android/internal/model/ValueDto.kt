/*
 * Serializable holder for one analytics event's value fields. Decoding fails when any of the nine
 * fields without a default is missing, while the five nullable ones fall back to null.
 */
package zendesk.analyticskit.android.internal.model

import kotlinx.serialization.Serializable

@Serializable
data class ValueDto(
    val valueType: String,
    val operatingSystemVersion: String,
    val channelName: String,
    val multiConvoEnabled: Boolean,
    val canUserCreateMoreConversations: Boolean,
    val canUserSeeConversationList: Boolean,
    val device: String,
    val userType: String,
    val source: String,
    val launchType: String? = null,
    val size: String? = null,
    val senderType: String? = null,
    val elementChanged: String? = null,
    val exitAction: String? = null
)
