/*
 * Serializable field kinds, each holding a lowercase string value.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.Serializable

@Serializable
enum class FieldType(internal val value: String) {
    TEXT("text"),
    EMAIL("email"),
    SELECT("select")
}
