/*
 * Serializable model pairing a required name with a required label, both strings.
 */
package zendesk.conversationkit.android.internal.rest.model

import kotlinx.serialization.Serializable

@Serializable
internal data class SendFieldSelectDto(
    val name: String,
    val label: String,
)
