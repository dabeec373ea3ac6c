/*
 * Holds native messaging settings decoded with kotlinx.serialization.
 */
package zendesk.android.settings.internal.model

import kotlinx.serialization.Serializable

/**
 * Only enabled must be present in the input, and any other field that is absent defaults to null.
 */
@Serializable
internal data class NativeMessagingDto(
    val integrationId: String? = null,
    val platform: String? = null,
    val enabled: Boolean,
    val brand: BrandDto? = null,
    val title: String? = null,
    val description: String? = null,
    val logoUrl: String? = null,
)
