/*
 * Serializable details attached to a UserAction: OS version, channel, device, user type,
 * conversation permission flags, source and a ValueType.
 */
package zendesk.analyticskit.android.model

import kotlinx.serialization.Serializable

@Serializable
internal data class Value(
    val operatingSystemVersion: String,
    val channelName: String,
    val multiConvoEnabled: Boolean,
    val canUserCreateMoreConversations: Boolean,
    val canUserSeeConversationList: Boolean,
    val device: String,
    val userType: String,
    val source: String,
    val valueType: ValueType
)
