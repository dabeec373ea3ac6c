/*
 * Serializable model with one required imageAspectRatio string; decoding fails without it.
 */
package zendesk.conversationkit.android.internal.rest.model

import kotlinx.serialization.Serializable

@Serializable
internal data class DisplaySettingsDto(
    val imageAspectRatio: String,
)
