/*
 * Serializable carrier for a single activity type string, with no defaults.
 */
package zendesk.conversationkit.android.internal.rest.model

import kotlinx.serialization.Serializable

@Serializable
data class ActivityDataDto(
    val type: String
)
