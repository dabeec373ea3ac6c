/*
 * Serializable record with a required type and an id that defaults to null when absent.
 */
package zendesk.android.settings.internal.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ChannelIntegrationDto(
    val id: String? = null,
    val type: String
)
