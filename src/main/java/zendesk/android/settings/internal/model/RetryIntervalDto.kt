/*
 * Serializable pair of integer intervals; both must be present when decoding.
 */
package zendesk.android.settings.internal.model

import kotlinx.serialization.Serializable

@Serializable
internal data class RetryIntervalDto(
    val regular: Int,
    val aggressive: Int,
)
