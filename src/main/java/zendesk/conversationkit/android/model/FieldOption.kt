/*
 * Serializable option that pairs a name with a label.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.Serializable

@Serializable
internal data class FieldOption(val name: String, val label: String)
