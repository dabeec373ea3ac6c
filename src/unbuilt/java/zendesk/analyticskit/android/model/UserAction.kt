/*
 * Serializable record of one user action: category, action and label strings plus a nested Value.
 */
package zendesk.analyticskit.android.model

import kotlinx.serialization.Serializable

@Serializable
internal data class UserAction(
    val category: String,
    val action: String,
    val label: String,
    val value: Value
)
